/*
 * Collects a recruiter's name, company or store name, industry and recruitment intent, then sends
 * them through ApiUtil.updateInfo and opens MainActivity when the call succeeds. initData fills
 * the bars from the locally stored MyInfo and locks the name when the account is certified,
 * recording that in isName so that realname is left out of the request. The industry comes back
 * from CategoryChooseActivity through onActivityResult into ca. The recruitment intent is edited
 * in RecruitmentSetActivity and re-read from the server in onResume once isChangePo is set. The
 * hardware back key is swallowed; the back view instead clears stored login and IM state and
 * returns to MainActivity.
 */
package com.telvonor.b.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.netease.nim.uikit.api.NimUIKit;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.bean.local.TagChooseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.ui.activity.my.CategoryChooseActivity;
import com.telvonor.b.ui.activity.my.RecruitmentSetActivity;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.helper.ActivityStackManager;
import com.telvonor.base.utils.StringUtil;
import com.telvonor.base.widget.TvAndEtBar;
import com.telvonor.base.widget.TvAndEtBar2;
import com.telvonor.base.widget.TwoTvBar;

import java.util.HashMap;

public class BindCompanyActivity extends BActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.tb_name)
    TvAndEtBar tbName;
    @BindView(R.id.tb_company_name)
    TvAndEtBar2 tbCName;
    @BindView(R.id.tb_hy)
    TwoTvBar tbHy;
    @BindView(R.id.tb_rti)
    TwoTvBar tbRti;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Each flag is true while its EditText holds at least one character; updateBtn reads both
     * flags.
     */
    private boolean isFlag1 = false;
    private boolean isFlag2 = false;

    @OnTextChanged({R.id.et_1})
    void onChange1(CharSequence s) {
        isFlag1 = s.toString().length() > 0;
    }

    @OnTextChanged({R.id.et_2})
    void onChange2(CharSequence s) {
        isFlag2 = s.toString().length() > 0;
    }

    private void updateBtn() {
        // Send is enabled only when both fields are non-empty, e.g. "a" and "" gives false.
        tvSend.setEnabled(isFlag1 && isFlag2);

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * NEW_TASK lets this be started from a non-Activity context; SINGLE_TOP reuses an instance
     * already on top instead of stacking a second one.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BindCompanyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_company;
    }

    @Override
    protected void initView() {

    }

    /**
     * True only for a certified account; bindInfo then omits realname from the update.
     */
    private boolean isName = false;

    @Override
    protected void initData() {
        MyInfo myInfo = InfoSaveUtil.getMyInfo(this);
        // Only isCertification == 1 locks the name; a null MyInfo leaves the fields editable and
        // empty.
        if (null != myInfo && myInfo.getIsCertification() == 1) {
            et1.setEnabled(false);
            et1.setText(myInfo.getRealname());
            tbName.getRightView().setEnabled(false);
            isName = true;
        } else {
            isName = false;
            et1.setEnabled(true);
            tbName.getRightView().setEnabled(true);
        }
        // The stored values are shown whether or not the name is locked.
        if (myInfo != null) {
            tbName.setRightText(myInfo.getRealname());
            tbCName.setRightText(myInfo.getCompanyName());
            tbHy.setRightText(myInfo.getCategoryName());
            tbRti.setRightText(myInfo.getPositionName());

        }
    }

    /**
     * Checks name, company, industry and intent in that order and stops at the first failure with
     * a toast, so nothing is sent unless all four are filled.
     */
    private void bindInfo() {
        // The name comes from the tbName bar, not from et1.
        String name = tbName.getRightText().toString();
        String compName = tbCName.getRightText().toString();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        // An exception from the name check is only printed, and validation then goes on to the
        // company check.
        try {
            // Length is tested first, so an 11-character name is rejected before the pattern is
            // tried.
            if (name.length() > 10 || !StringUtil.getNameMatch(name)) {
                toast("姓名只支持10字以内中英文");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(compName)) {
            toast("请输入公司/店铺名称");
            return;
        }
        if (TextUtils.isEmpty(tbHy.getRightText().toString())) {
            toast("请选择所属行业");
            return;
        }
        if (TextUtils.isEmpty(tbRti.getRightText().toString())) {
            toast("请选择招聘意向");
            return;
        }
        // The loading state is ended in the callback's onComplete.
        showLoading("加载中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyName", compName);
        if (!isName) {
            params.put("realname", name);
        }
        // ca is set only by a pick made on this screen, so an industry shown from stored info
        // sends no goodAt.
        if (null != ca) {
            params.put("goodAt", ca.getId());
        }
        // needRoleId is always sent as 1.
        params.put("needRoleId", 1);
        // positionType is added only when mTagRti is non-null.
        if (null != mTagRti) {
            params.put("positionType", mTagRti.getId());
        }
        // On success MainActivity is started with intent_type "login_success_use_code"; this
        // activity does not finish itself here.
        ApiUtil.updateInfo(params).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> data) {
                Intent intent = new Intent();
                intent.putExtra("intent_type", "login_success_use_code");
                MainActivity.start(BindCompanyActivity.this, intent);
            }

            @Override
            public void onComplete() {
                showComplete();
            }
        });
    }

    /**
     * ca is the category picked in CategoryChooseActivity; mTagRti is the selected intent tag.
     */
    private DicBean.DictionaryVosBean.CategoryBean ca;
    private TagChooseBean mTagRti;

    @OnClick({R.id.tv_back, R.id.tb_hy, R.id.tb_rti, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Clears saved user info, logs out of IM and empties ImCache before going to
                // MainActivity, then has ActivityStackManager finish activities with
                // MainActivity.class as its argument.
                InfoSaveUtil.clearAllInfo(getActivity());
                // 退出IM
                NimUIKit.logout();
                ImCache.clear();
                forward(MainActivity.class, "");
                ActivityStackManager.getInstance().finishAllActivities(MainActivity.class);
                break;
            case R.id.tb_hy:
                Intent intent2 = new Intent();
                // The current industry text is handed to the chooser; its reply arrives in
                // onActivityResult under request code 5003.
                intent2.putExtra("person_industry_category", tbHy.getRightText().toString());
                forwardWithResult(CategoryChooseActivity.class, "PersonalDataActivity", intent2, 5003);
                break;
            case R.id.tb_rti:
                // Set before leaving so onResume reloads the intent from the server on return.
                isChangePo = true;
                forward(RecruitmentSetActivity.class, "bind");
                break;
            case R.id.tv_send:
                bindInfo();
                break;
        }
    }

    private boolean isChangePo = false;

    @Override
    protected void onResume() {
        super.onResume();
        // isChangePo is never reset, so after the first visit to RecruitmentSetActivity every
        // resume refetches the profile.
        if (isChangePo) {
            ApiUtil.getMyInfo().enqueue(new BSaveCallBack<BaseBean<MyInfo>>() {
                @Override
                public void onSuccessful(BaseBean<MyInfo> data) {
                    tbRti.setRightText(data.getresult().getPositionName());
                }

                @Override
                public void onComplete() {
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Only request 5003 with result 5004 and non-null data is read; anything else goes
        // straight to super.
        if (5003 == requestCode && resultCode == 5004 && intent != null) {
            ca = (DicBean.DictionaryVosBean.CategoryBean) intent.getSerializableExtra("category_info");
            // A missing category_info extra leaves ca null and the bar unchanged.
            if (ca != null) {
                tbHy.setRightText(ca.getDicValue());
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键，其余按键不处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
