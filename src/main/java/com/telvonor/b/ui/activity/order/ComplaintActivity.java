/*
 * Lets the user file a complaint about the person on the order passed in the intent extra "info".
 * initData shows that person's avatar, alias and real name. Tapping the reason row opens a bottom
 * menu of seven fixed reasons; the choice is stored as row text and as a 1-based reasonId. Submit
 * checks that a reason and a description are present, then sends content, parsed order id,
 * reasonId and a fixed 12. It closes the screen on success. Each text change updates a length
 * counter.
 */
package com.telvonor.b.ui.activity.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.order.bean.OrderDetailBean;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.widget.TwoTvBar;
import com.telvonor.base.widget.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_alias)
    TextView tvAlias;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tb_time1)
    TwoTvBar tbTime1;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_length)
    TextView tvDescLength;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private OrderDetailBean orderDetail;
    /**
     * -1 means no reason chosen yet; after a selection it runs from 1 to 7, the menu position plus
     * one.
     */
    private int reasonId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
        // A real name "A" is shown as "(A)"; a null name leaves the label empty.
        tvAlias.setText(orderDetail.getRealname() == null ? "" : "(" + orderDetail.getRealname() + ")");
        ImageUtils.loadCircleImage(getActivity(), ivHead, orderDetail.getAvatar());
        tvName.setText(orderDetail.getAlias() != null ? orderDetail.getAlias() : "");
    }

    @OnClick({R.id.tb_time1, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_time1:
                showSelect();
                break;
            case R.id.tv_submit:
                sendComplaint();
                break;
        }
    }

    private void sendComplaint() {
        // reasonId < 1 catches the initial -1 even if the row already shows some default text.
        if (TextUtils.isEmpty(tbTime1.getRightText().toString()) || reasonId < 1) {
            toast("请选择投诉原因");
            return;
        }
        String content = etDesc.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请输入投诉说明");
            return;
        }
        // The order id is held as a string and parsed here; a non-numeric id throws
        // NumberFormatException before any request is queued.
        ApiUtil.sendComplaint(content, Integer.parseInt(orderDetail.getOrderId()), reasonId, 12)
                .enqueue(new BSaveCallBack<BaseBean<String>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccessful(BaseBean<String> baseBean) {
                        toast("投诉已提交");
                        // finish runs only in onSuccessful; onComplete does nothing, so the screen
                        // stays open otherwise.
                        finish();
                    }
                });
    }

    private void showSelect() {
        // The list is rebuilt on every tap, and its order defines reasonId, so inserting or
        // reordering entries changes the ids sent with the complaint.
        List<String> data = new ArrayList<>();
        data.add("服务态度差");
        data.add("求职者失联");
        data.add("拖延项目进度");
        data.add("采用欺骗的手段");
        data.add("疑似他人代工");
        data.add("要求脱离平台交易");
        data.add("其他");
        new MenuDialog.Builder(this)
                .setCancel("取消")
                .setList(data)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String string) {
                        tbTime1.setRightText(string);
                        // Position 0 ("服务态度差") becomes 1, and the last entry "其他" at position 6
                        // becomes 7.
                        reasonId = position + 1;
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }

    @OnTextChanged(R.id.et_desc)
    void onChange(CharSequence s) {
        String content = s.toString();
        // Fifteen typed characters show "15/200"; this method only displays the count and does not
        // cut the text.
        tvDescLength.setText(content.length() + "/200");
    }

}
