/*
 * Runs a real-name check through face recognition in Alipay. The face button is enabled only while
 * the name is non-empty and the ID has exactly 18 characters. Pressing it, when the Alipay package
 * is found, asks the server for a verification URL and opens it in Alipay; a successful launch
 * saves the name, ID and a "cer_ali" flag and sets isRequest, so the next onResume asks the server
 * for the outcome. Success calls finishResult after 2.5 seconds; failure clears the fields and the
 * saved values after the same delay. Without Alipay, a dialog offers its download page.
 */
package com.telvonor.b.ui.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.RegTool;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.telvonor.base.widget.dialog.ToastDialog;

import java.net.URLEncoder;

public class CertificationActivity extends BActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.iv_clear_name)
    ImageView ivName;
    @BindView(R.id.iv_clear_id)
    ImageView ivId;
    @BindView(R.id.tv_face)
    TextView mTvFace;

    String id, name, url;
    boolean mNameFlag = false, mIdFlag = false;
    /**
     * True from a successful Alipay launch until a result check completes; onResume polls only
     * while it is set.
     */
    boolean isRequest = false;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_certification_title;
    }

    @Override
    protected void initView() {
        context = this;
        // Stays disabled until isCerClick sees both flags set.
        mTvFace.setEnabled(false);

        String cer = InfoSaveUtil.getStr(this, "cer_ali");
        // Restores the saved name and ID and checks the result at once only when the saved flag is
        // "1" and the caller passed intent_type "FACE_ALI".
        if (cer != null && !cer.isEmpty() && "1".equals(cer)
                && "FACE_ALI".equals(getIntent().getStringExtra("intent_type"))) {
            String name = InfoSaveUtil.getStr(this, "cer_name");
            String id = InfoSaveUtil.getStr(this, "cer_id");
            etName.setText(name);
            etId.setText(id);
            getData();
        }
    }

    @Override
    protected void initData() {

    }

    private void getData() {

        ApiUtil.getCerCallBack().enqueue(new BSaveCallBack<BaseBean<Boolean>>() {
            @Override
            public void onSuccessful(BaseBean<Boolean> responseBody) {
                if (responseBody.getresult()) {
                    showToast(ToastDialog.Type.FINISH, "认证成功", CertificationActivity.this);
                    // The 2500 ms delay leaves the toast on screen before the activity finishes.
                    postDelayed(() -> finishResult(), 2500);
                } else {
                    showToast(ToastDialog.Type.ERROR, "认证失败", CertificationActivity.this);
                    postDelayed(() -> {
                        // Clearing the fields also fires the text listeners, which reset both
                        // flags and disable the face button.
                        etName.setText("");
                        etId.setText("");
                        InfoSaveUtil.saveStr(context, "", "cer_name");
                        InfoSaveUtil.saveStr(context, "", "cer_ali");
                        InfoSaveUtil.saveStr(context, "", "cer_id");
                    }, 2500);
                }
            }

            @Override
            public void onComplete() {
                // Skips the state change when the activity is already destroyed.
                if (isDestroyed()) return;
                // Cleared after every completed check, success or not, so later resumes do not ask
                // again.
                isRequest = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user comes back from Alipay, so the outcome is fetched without another
        // tap.
        if (isRequest) {
            getData();
        }
    }

    @OnTextChanged(R.id.et_name)
    void onTextChanged(CharSequence charSequence) {
        if (charSequence.length() > 0) {
            ivName.setVisibility(View.VISIBLE);
            mNameFlag = true;
        } else {
            ivName.setVisibility(View.GONE);
            mNameFlag = false;
        }
        isCerClick();
    }

    @OnTextChanged(R.id.et_id)
    void onTextChanged2(CharSequence charSequence) {
        if (charSequence.length() > 0) {
            ivId.setVisibility(View.VISIBLE);
        } else {
            ivId.setVisibility(View.GONE);
        }
        // The ID counts as complete only at exactly 18 characters, including any spaces, which
        // toCer trims; 17 or 19 leave the button disabled.
        if (charSequence.length() == 18) {
            mIdFlag = true;
        } else {
            mIdFlag = false;
        }
        isCerClick();
    }

    private void isCerClick() {
        if (mNameFlag && mIdFlag) {
            mTvFace.setEnabled(true);
            mTvFace.setBackgroundResource(R.drawable.bg_btn_cer_corner_clickable_2);
        } else {
            mTvFace.setEnabled(false);
            mTvFace.setBackgroundResource(R.drawable.bg_btn_cer_corner_default_2);
        }
    }


    @OnClick({R.id.tv_face, R.id.iv_clear_name, R.id.iv_clear_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_face:
                toCer();
                break;
            case R.id.iv_clear_name:
                // Setting empty text triggers onTextChanged, which also hides the icon and clears
                // the name flag.
                etName.setText("");
                ivName.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_id:
                etId.setText("");
                ivId.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void toCer() {
        // Trimmed values are kept in fields because openAli saves them after the launch.
        id = etId.getText().toString().trim();
        name = etName.getText().toString().trim();
        if (RegTool.isPackageExist(this, "com.eg.android.AlipayGphone")) {
            // Disabled while the URL request runs to block repeat presses; onComplete enables it
            // again.
            mTvFace.setEnabled(false);
            ApiUtil.getFaceUrl(id, name).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> responseBody) {

                    url = responseBody.getresult();
                    // openAli reports false when starting Alipay throws, and then the user is told
                    // to open it by hand.
                    if (openAli(CertificationActivity.this)) {
                        isRequest = true;
                    } else {
                        isRequest = false;
                        toast("未能打开支付宝，请手动打开");
                    }
                }

                @Override
                public void onComplete() {
                    mTvFace.setEnabled(true);
                }
            });
        } else {
            showDownLoadPop();
        }
    }


    public boolean openAli(Context context) {
        boolean isSuccess;
        try {
            openUri(context, url);
            isSuccess = true;
            // Saved only after the launch succeeds, so initView can restore the form when the
            // screen is opened again with intent_type "FACE_ALI".
            InfoSaveUtil.saveStr(this, "1", "cer_ali");
            InfoSaveUtil.saveStr(this, name, "cer_name");
            InfoSaveUtil.saveStr(this, id, "cer_id");
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    private static void openUri(Context context, String s) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String alipayqr = "alipays://platformapi/startapp?appId=20000067&url=";
        // The server URL is URL-encoded and appended as the url parameter of the alipays scheme
        // link.
        intent.setData(Uri.parse(alipayqr + URLEncoder.encode(s)));
        context.startActivity(intent);
    }

    private void showDownLoadPop() {
        new MessageDialog.Builder(this)
                .setTitle("人脸识别需安装支付宝客户端，确定下载安装吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Opens the download page through whatever app handles the https link.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ds.alipay.com/?from=mobileweb"));
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }
}
