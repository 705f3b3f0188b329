/*
 * Runs a two-step login by SMS code for a user who forgot their password, ending on the
 * set-password screen. Step 1 takes the phone number, formats it as 3-4-4 digits while typing, and
 * checks with the server whether it is registered. Step 2 shows the code entry, sends the SMS, and
 * starts a 60-second countdown. Typing six digits logs in with the code, stores the login info,
 * fetches the profile, logs into IM, and forwards. The fields isSend, sendPhone and timer are
 * shared across these steps, so going back and pressing Next again within the countdown does not
 * resend a code.
 */
package com.telvonor.b.ui.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CheckPhoneBean;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImLoginHelper;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.RegTool;
import com.telvonor.base.widget.button.PButton;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.telvonor.base.widget.ver.VerificationCodeEditText;

public class ForgetPwdActivity extends BActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone_1)
    ImageView ivClearPhone1;
    @BindView(R.id.ll_forget_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_send_code)
    LinearLayout llCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pb_next)
    PButton pBNext;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_again_get_code)
    TextView tvGetCode;
    @BindView(R.id.ver_code)
    VerificationCodeEditText verCode;
    @BindView(R.id.view_phone)
    View viewPhone;

    /**
     * True from a successful SMS send until the countdown finishes; isNeedSend reads it together
     * with sendPhone to decide whether a new code is needed.
     */
    private boolean isSend = false;
    /**
     * Space-free number of the last successful send, set when the server confirms the code was
     * sent.
     */
    private String sendPhone;

    /**
     * Only one countdown runs at a time: startTime cancels the previous one and onDestroy cancels
     * the last.
     */
    public CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The status argument is ignored; every press goes through checkP, which does its own
        // validation.
        pBNext.setPbCallBack((v, status) -> {
            checkP(etPhone);
        });
        initPhone();
    }

    /**
     * Strips the display spaces and validates the bare digits; an invalid number only shows a
     * toast and leaves the button status untouched.
     */
    private void checkP(EditText editPassword) {
        String str = editPassword.getText().toString().replace(" ", "");
        boolean is = RegTool.isMobile(str);
        if (!is) {
            toast(getString(R.string.please_input_current_phone));
            return;
        }
        // Status 2 is held while the registration check is in flight; checkPhone's onComplete puts
        // it back to 1 whether the call succeeds or not.
        pBNext.setStatus(2);
        checkPhone();
    }

    /**
     * Rebuilds the text on each change so spaces sit at indexes 3 and 8, and keeps the cursor next
     * to the character just typed or deleted.
     */
    private void initPhone() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Example: the user types "1381" with no spaces. The first three digits are
                // appended, then index 3 adds '1' to give "1381" of length 4, so a space is
                // inserted before it, giving "138 1".
                for (int i = 0; i < s.length(); i++) {
                    //第3和第8位是空格位置，其余位置只追加非空格字符
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText below fires this watcher again; on that pass the text is already
                // formatted, sb equals s, and the recursion stops here. For the "1381" example,
                // start is 3, so dex starts at 4, sb has a space at 3, before is 0, and dex
                // becomes 5, just after the new digit.
                if (!sb.toString().equals(s.toString())) {
                    //此位置实际位置+1（实际不算空格，看到的是带空格的）
                    int dex = start + 1;
                    if (sb.charAt(start) == ' ') {
                        //当新字符是空格的时候，dex在原有基础上+1
                        if (before == 0) {
                            //当前为输入（右边游标向后走）
                            dex++;
                        } else {//当前为删除
                            //走到空格位置，需要再向前一位（左边游标向前走）
                            dex--;
                        }
                    } else {
                        //新字符不是空格的时候
                        if (before == 1) {
                            //当前为删除
                            //走到非空格位置，需要向前一位（左边游标向前走）
                            dex--;
                        }
                    }
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(dex);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

                // 13 characters means 11 digits plus the two inserted spaces; any other length
                // disables Next.
                if (s.toString().length() == 13) {
                    pBNext.setStatus(1);//可点击
                } else {
                    pBNext.setStatus(0);//不可点击
                }
                if (s.toString().length() > 0) {
                    ivClearPhone1.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone1.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * A registered number goes to step 2, after a confirm dialog if the account has a workable
     * flag set. An unregistered number shows a dialog whose confirm still sends a code.
     */
    private void checkPhone() {
        ApiUtil.checkAccountIsExit(etPhone.getText().toString().replace(" ", ""))
                .enqueue(new BSaveCallBack<BaseBean<CheckPhoneBean>>() {
                    @Override
                    public void onSuccessful(BaseBean<CheckPhoneBean> baseBean) {
                        if (baseBean.getresult().isValue()) {//注册
                            if (baseBean.getresult().isHasWorkable()) {
                                showCloseResume();
                            } else {
                                isNeedSend();
                            }

                        } else {//未注册
                            showNoRegDialog();

                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs on both success and failure, so the button is never left at status
                        // 2.
                        pBNext.setStatus(1);//可点击
                    }
                });
    }

    /**
     * Confirming continues to the code step; cancelling closes the whole screen, not just the
     * dialog.
     */
    public void showCloseResume() {
        new MessageDialog.Builder(this)
                .setTitle("系统检测到您有在求职的简历，登录点雇APP将关闭您的求职")
                .setConfirm("继续登录")
                .setCancel("取消登录")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        isNeedSend();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Skips the resend only when a code sent to this same number is still inside its countdown. In
     * that case it reopens step 2 with an empty code box.
     */
    private void isNeedSend() {
        if (isSend && etPhone.getText().toString().replace(" ", "").equals(sendPhone)) {
            setView(2);
            verCode.setText("");
            setVerFocusable();
            pBNext.setStatus(1);
        } else {
            sendCode();
        }
    }

    /**
     * tvGetCode is disabled during the request so a second send cannot start; onComplete enables
     * it again either way.
     */
    private void sendCode() {
        tvGetCode.setEnabled(false);
        String str = etPhone.getText().toString().replace(" ", "");
        ApiUtil.getCode(str).enqueue(new BSaveCallBack<BaseBean<Boolean>>() {
            @Override
            public void onSuccessful(BaseBean<Boolean> booleanBaseBean) {
                boolean is = booleanBaseBean.getresult();
                // If the server answers false, nothing changes: the view stays on the current step
                // and no countdown starts.
                if (is) {
                    isSend = true;
                    sendPhone = str;
                    showSuccessIconToast("短信验证码发送成功");
                    setView(2);
                    startTime();
                    // tvPhone receives the formatted text, spaces included.
                    tvPhone.setText(etPhone.getText().toString());
                    setVerFocusable();
                }
            }

            @Override
            public void onComplete() {
                pBNext.setStatus(1);//可点击
                tvGetCode.setEnabled(true);
            }
        });
    }


    @OnFocusChange({R.id.et_phone})
    void onPasswordFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_phone:
                setDiStatus(viewPhone, hasFocus);
                break;
        }
    }

    /**
     * Login fires only at exactly six characters. Clearing the box with setText("") also passes
     * through here, but with length 0 it does nothing.
     */
    @OnTextChanged({R.id.ver_code})
    void onTextChanged4(CharSequence s) {
        if (s.toString().length() == 6) {
            hideSoftKeyboard();
            login();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_clear_phone_1, R.id.fl_close1, R.id.fl_back, R.id.tv_again_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone_1:
                etPhone.setText("");
                ivClearPhone1.setVisibility(View.INVISIBLE);
                break;
            case R.id.fl_close1:
                finish();
                break;
            case R.id.fl_back:
                // Going back keeps the countdown running, so isSend stays true and returning with
                // the same number skips the resend.
                setView(1);
                verCode.setText("");
                break;
            case R.id.tv_again_get_code:
                sendCode();
                break;
            default:
                break;
        }
    }

    private void setDiStatus(View bottomLine, boolean hasFocus) {
        Resources resources = getResources();
        if (hasFocus) {
            bottomLine.setBackgroundColor(resources.getColor(R.color.colorAccent));
        } else {
            bottomLine.setBackgroundColor(resources.getColor(R.color.cl_3d8));
        }
    }

    /**
     * Only steps 1 and 2 are handled; any other value leaves both panels unchanged.
     */
    private void setView(int step) {
        switch (step) {
            case 1:
                llPhone.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.GONE);
                break;
            case 2:
                llCode.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 60000 ms in 1000 ms ticks shows about 59 down to 0 seconds. The resend link stays hidden
     * until onFinish.
     */
    private void startTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText("" + millisUntilFinished / 1000);
                llTime.setVisibility(View.VISIBLE);
                tvGetCode.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                // Clearing isSend here makes the next Next press on step 1 send a fresh code.
                isSend = false;
                llTime.setVisibility(View.GONE);
                tvGetCode.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise update views after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Makes the code box focusable, focuses it, and forces the soft keyboard open so the user can
     * type immediately.
     */
    private void setVerFocusable() {
        verCode.setFocusable(true);
        verCode.setFocusableInTouchMode(true);
        verCode.requestFocus();
        verCode.findFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(verCode, InputMethodManager.SHOW_FORCED);
    }

    /**
     * The number in the title is shown without spaces. Cancelling does nothing and leaves the user
     * on step 1.
     */
    private void showNoRegDialog() {
        String str = "手机号" + etPhone.getText().toString().replace(" ", "") + "未注册，请使用短信验证码注册。";

        new MessageDialog.Builder(this)
                .setTitle(str)
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        sendCode();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }


    /**
     * The number and code are read at the moment the sixth digit is typed. The saved verification
     * time from InfoSaveUtil and a false flag are passed as given.
     */
    private void login() {


        String phone = etPhone.getText().toString().replace(" ", "");
        String str = verCode.getText().toString();

        ApiUtil.loginWithCode(InfoSaveUtil.getVerTime(getActivity()), phone, str, false).enqueue(new BSaveCallBack<BaseBean<LoginBean>>() {
            @Override
            public void onSuccessful(BaseBean<LoginBean> baseBean) {
                // Outcomes are chosen by exact message text; any other message shows no feedback.
                if (baseBean.getmessage().equals("操作成功")) {
                    getCurrentInfo(baseBean.getresult());
                } else if (baseBean.getmessage().equals("验证码错误")) {
                    showErrorIconToast("验证码错误");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getCurrentInfo(LoginBean result) {
        // The login result is stored as JSON before the profile request is made, so it is already
        // saved when that request runs.
        InfoSaveUtil.saveLoginInfo(getActivity(), new Gson().toJson(result));
        ApiUtil.getMyInfo().enqueue(new BSaveCallBack<BaseBean<MyInfo>>() {
            @Override
            public void onSuccessful(BaseBean<MyInfo> myInfoBaseBean) {

                ImLoginHelper.get(ForgetPwdActivity.this).doImLogin(myInfoBaseBean.getresult());
                // Forwarding happens only after the profile call succeeds; if it fails, the screen
                // stays on step 2.
                forward(SetPwdActivity.class, "set_pwd_update");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
