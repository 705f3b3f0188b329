/*
 * Shared text editor for either a company introduction or a work description, chosen by the
 * intent_type extra. initData picks the mode, loads the starting text, sets flag and maxLength and
 * installs a length filter. onChange keeps a counter and the title bar's right (save) button in
 * step with the text. Tapping save either posts the company text to the server and finishes with
 * code 5002, or returns the work text to the caller with RESULT_OK.
 */
package com.telvonor.b.ui.activity.my;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;

import java.util.HashMap;

/**
 * 编辑公司介绍、工作描述 共用的界面
 */
public class EditTextActivity extends BActivity {
    @BindView(R.id.tb_et_title)
    TitleBar tbTitle;
    @BindView(R.id.et_text)
    TextView etText;
    @BindView(R.id.tv_size_hint)
    TextView tvSizeHint;  // 字数限制

    /**
     * Used by both the input filter and the counter text; it stays 200 unless the work-description
     * branch raises it to 500.
     */
    private int maxLength = 200;

    @OnTextChanged(R.id.et_text)
    void onChange(CharSequence s) {
        String content = s.toString();
        if (content.length() > 0) {
            tvSizeHint.setVisibility(View.VISIBLE);
            tvSizeHint.setText(content.length() + "/" + (maxLength));
            // 设置 右边文字 即 保存 按钮 ，由不可用变成 可用 
            tbTitle.getRightView().setTextColor(getResources().getColor(R.color.colorAccent));
            tbTitle.getRightView().setEnabled(true);
        } else {
            tbTitle.getRightView().setTextColor(getResources().getColor(R.color.cl_69));
            tbTitle.getRightView().setEnabled(false);
            tvSizeHint.setVisibility(View.GONE);
        }
    }

    String mStr = "";
    // 判断是公司介绍 还是 工作描述 用什么方式保存？ 
    private int flag;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getIntent() != null && "PersonalDataActivity".equals(getIntent().getStringExtra("intent_type"))) {
            // 公司信息
            mStr = getIntent().getStringExtra("company_profile");
            etText.setText(mStr);
            maxLength = 200;
            flag = 1;

        } else if (getIntent() != null && "WorkDesc".equals(getIntent().getStringExtra("intent_type"))) {
            mStr = getIntent().getStringExtra("string");
            etText.setHint("请填写详细的工作内容");
            etText.setText(mStr);
            setTitle("工作内容");
            flag = 2;
            maxLength = 500;

        }

        // 限制输入长度
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        // Replaces any existing filters on the field with a single length limit of the chosen
        // maxLength.
        etText.setFilters(filters);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_text;
    }

    @Override
    public void onRightClick(View v) {
        // The text is sent exactly as typed; despite the variable name it is not trimmed.
        String trim = etText.getText().toString();
        if (flag == 1) {
            saveCompanyInfo(trim);

        } else if (flag == 2) {
            Intent intent = new Intent();
            intent.putExtra("string", trim);
            finishResult(RESULT_OK, intent);

        }

    }

    private void saveCompanyInfo(String text) {
        HashMap<String, Object> map = new HashMap<>();
        // The map holds only the companyIntroduce key.
        map.put("companyIntroduce", text);
        //修改企业基本信息接口
        ApiUtil.updateInfo(map).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> baseBean) {
                toast("公司介绍保存成功");
                Intent intent = new Intent();
                intent.putExtra("company_profile", text);
                // The saved text goes back under company_profile with result code 5002, not
                // RESULT_OK, so the caller must check for that code.
                finishResult(5002, intent);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected int getTitleId() {
        return R.id.tb_et_title;
    }

}
