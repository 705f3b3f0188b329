/*
 * Drives a phone-number login screen with three panels: phone entry for an SMS code, code entry,
 * and password login. A code login first checks the account, may ask the user to confirm, then
 * runs a Geetest captcha. The captcha's own server calls (RequestAPI1, then RequestAPI2) must pass
 * before toSendCode asks for the SMS. A password login checks the account, then calls
 * loginWithPwd. Both paths end in getCurrentInfo, which saves the login, loads the profile, starts
 * IM login and picks the next screen. Shared flags (isSend, sendPhone, isRegister, isPhoneTrue,
 * isPwdTrue) carry state between these asynchronous callbacks.
 */
package com.telvonor.b.ui.activity.login;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.app.App;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CheckPhoneBean;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.http.HttpConstants;
import com.telvonor.b.im.ImLoginHelper;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.g3.HttpUtils;
import com.telvonor.base.utils.AndroidUtil;
import com.telvonor.base.utils.RegTool;
import com.telvonor.base.widget.button.PButton;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.telvonor.base.widget.ver.VerificationCodeEditText;

import java.util.List;

import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BActivity {

    /**
     * 前面一步
     */
    private static final String captchaURL = HttpConstants.HOST + HttpConstants.GET_G3_API1_B;

    /**
     * 后面一步
     */
    private static final String validateURL = HttpConstants.HOST + HttpConstants.GET_G3_API2_B;
    /**
     * Rebuilt on every startG3 call; RequestAPI1 later writes its server response into it, so the
     * captcha flow must always begin through startG3.
     */
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Created once in initView via initG3 and released in onDestroy; onConfigurationChanged also
     * uses it, so it must exist before any rotation.
     */
    private GT3GeetestUtils gt3GeetestUtils;

    @BindView(R.id.view_phone)
    View diPhone;

    @BindView(R.id.di_phone_2)
    View diPhone2;

    @BindView(R.id.di_pwd)
    View diPwd;

    @BindView(R.id.et_phone_1)
    EditText etPhone1;

    @BindView(R.id.et_phone_2)
    EditText etPhone2;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.iv_clear_phone_1)
    ImageView ivClearPhone1;
    @BindView(R.id.iv_clear_phone_2)
    ImageView ivClearPhone2;
    @BindView(R.id.iv_pwd_visible)
    ImageView ivPwdVisible;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;

    @BindView(R.id.ll_send_code)
    LinearLayout llSendCode;

    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.pb_login)
    PButton pBLogin;

    @BindView(R.id.pb_send_code)
    PButton pBSendCode;

    @BindView(R.id.tv_apply)
    TextView tvApply;

    @BindView(R.id.tv_again_get_code)
    TextView tvGetCode;

    @BindView(R.id.tv_login_title)
    TextView tvLoginText;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_pwd_apply)
    TextView tvPwdApply;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ver_code)
    VerificationCodeEditText verCode;
    /**
     * Set only by the password-panel phone watcher when the formatted number reaches 13
     * characters; together with isPwdTrue it enables the login button.
     */
    private boolean isPhoneTrue = false;
    private boolean isPwdTrue = false;
    private boolean showPwd = false;
    /**
     * isSend and sendPhone together let isNeedSend skip a second SMS for the same number until the
     * countdown's onFinish clears isSend.
     */
    private boolean isSend = false;
    /**
     * Derived in sendCode from the account's role list and passed to the code-login request, so
     * sendCode must run before login(2).
     */
    private boolean isRegister = false;
    private boolean isNeedG3 = true;
    /**
     * Holds the single running resend countdown; startTime cancels any previous one and onDestroy
     * cancels it so no callback touches views afterwards.
     */
    public CountDownTimer timer;
    private String sendPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        initG3();
        // Restores a stored number into the first panel, formatted with spaces at positions 3 and
        // 8, e.g. "13812345678" becomes "138 1234 5678".
        String email = InfoSaveUtil.getStr(App.applicationContext, "login_phone");
        if (email != null && !email.isEmpty()) {
            etPhone1.setText((email.substring(0, 3) + " " + email.substring(3, 7) + " " + email.substring(7)));
            pBSendCode.setStatus(1);
            ivClearPhone1.setVisibility(View.VISIBLE);
        }

        tvApply.setText(Html.fromHtml("<font color=\"#999999\">注册或登录即视为你已同意</font><strong><font color=\"#507db0\">《速聘网用户协议》</font></strong>"));
        tvPwdApply.setText(Html.fromHtml("<font color=\"#999999\">注册或登录即视为你已同意</font><strong><font color=\"#507db0\">《速聘网用户协议》</font></strong>"));
        // 129 is the hidden-text input type; showOrHiddenPwdWithInputType toggles between this
        // value and 145, so both places must stay in step.
        etPwd.setInputType(129);
        // Both buttons route through checkP, which tells the two phone fields apart by identity to
        // choose between sending a code and a password login.
        pBSendCode.setPbCallBack((view, successful) -> checkP(etPhone1));
        pBLogin.setPbCallBack((view, successful) -> checkP(etPhone2));
        initPhone(etPhone1, pBSendCode, ivClearPhone1);
        initPhone(etPhone2, pBLogin, ivClearPhone2);
        AndroidUtil.setEtUnCut(etPhone1);
        AndroidUtil.setEtUnCut(etPhone2);
    }

    /**
     * Builds a fresh captcha config with a listener, initialises the SDK with it and starts the
     * custom flow. The SDK then calls onButtonClick, which fetches the first-step parameters; the
     * user's answer arrives in onDialogResult for server verification.
     */
    private void startG3() {
        gt3ConfigBean = new GT3ConfigBean();
        //设置验证模式
        gt3ConfigBean.setPattern(1);
        //设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        //设置语言
        gt3ConfigBean.setLang(null);
        //设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        //设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        //设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * 验证码加载完成
             * @param code 加载结果
             */
            @Override
            public void onReceiveCaptchaCode(int code) {
            }

            /**
             * 验证结果，交给后端二次校验
             * @param result 验证结果
             */
            @Override
            public void onDialogResult(String result) {
                // Hands the captcha answer to the second-step server check; only a "success"
                // status from it leads on to toSendCode.
                new RequestAPI2().execute(result);
            }

            /**
             * 统计信息
             * @param result
             */
            @Override
            public void onStatistics(String result) {
            }

            /**
             * 验证码被关闭
             * @param num 关闭方式
             */
            @Override
            public void onClosed(int num) {
                // Closing the captcha re-enables the send and resend controls, so the user can try
                // again.
                setBtnClick();
            }

            /**
             * 验证成功回调
             * @param result
             */
            @Override
            public void onSuccess(String result) {
            }

            /**
             * 验证失败回调
             * @param errorBean 错误信息
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                setBtnClick();
            }

            /**
             * 请求API1获取验证参数
             */
            @Override
            public void onButtonClick() {
                // Runs the first-step request off the main thread; its onPostExecute feeds the
                // result back to the SDK.
                RequestAPI1 api1 = new RequestAPI1();
                api1.execute();
            }
        });
        // init must come before startCustomFlow, because the flow reads the listener and timeouts
        // from this config.
        gt3GeetestUtils.init(gt3ConfigBean);

        //自定义流程，开始验证
        gt3GeetestUtils.startCustomFlow();
    }

    private void initG3() {
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    /**
     * Called on captcha close or failure and after every SMS request completes, so the send
     * controls never stay disabled after a failed attempt.
     */
    private void setBtnClick() {
        pBSendCode.setStatus(1);
        tvGetCode.setEnabled(true);
    }

    @Override
    protected void initData() {
        tvLoginText.setText(R.string.employer_login);
        // The default title stays unless the "intent_type" extra is exactly "消息"; "管理", null or
        // any other value keeps the employer-login title.
        if (!"管理".equals(getIntent().getStringExtra("intent_type"))) {
            if ("消息".equals(getIntent().getStringExtra("intent_type"))) {
                tvLoginText.setText(R.string.view_message_after_login);
            }
        }
    }

    /**
     * Validates the number with spaces removed, so "138 1234 5678" is checked as "13812345678"; an
     * invalid number shows a toast and leaves the button status unchanged.
     */
    private void checkP(EditText view) {
        if (!RegTool.isMobile(view.getText().toString().replace(" ", ""))) {
            toast(getString(R.string.please_input_current_phone));
            return;
        }

        if (view == etPhone1) {
            pBSendCode.setStatus(2);
            isNeedSend();
        } else if (view == etPhone2) {
            pBLogin.setStatus(2);
            login(1);
        }
    }

    /**
     * Attaches a formatter that keeps the number in "3 4 4" groups, and after each edit updates
     * the button state and the clear icon for that field.
     */
    private void initPhone(EditText et, PButton pb, ImageView iv) {
        et.setSelection(et.getText().toString().length());
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field needs no formatting; returning early also avoids sb.charAt(start)
                // on an empty builder below.
                if (s == null || s.length() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Characters at positions 3 and 8 are kept whatever they are, and spaces elsewhere
                // are dropped; a space is inserted whenever the builder reaches 4 or 9 characters
                // with a non-space last.
                for (int i = 0; i < s.length(); i++) {
                    //第3和第8是空格符
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }

                // Moves the cursor past inserted spaces. Typing the 4th digit: s="1381", start=3,
                // before=0, sb="138 1", sb.charAt(3) is a space, so index becomes 5. Deleting
                // index 4 of "138 1234 5678": before=1, sb.charAt(4) is '2', so index becomes 4.
                if (!sb.toString().equals(s.toString())) {
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    // setText fires this watcher again, but the second pass rebuilds the same
                    // string, so the equality check stops the recursion.
                    et.setText(sb.toString());
                    et.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 characters is 11 digits plus 2 spaces. On the password panel a full number
                // moves focus to the password field; on the SMS panel it only sets the send button
                // status.
                if (pb == pBLogin) {
                    if (s.length() == 13) {
                        isPhoneTrue = true;
                        etPwd.requestFocus();
                    } else {
                        isPhoneTrue = false;
                    }

                    isLoginPwdClick();
                } else if (pb == pBSendCode) {
                    if (s.length() == 13) {
                        pb.setStatus(1);
                    } else {
                        pb.setStatus(0);
                    }
                }

                // The clear icon is hidden with INVISIBLE, not GONE, so the row keeps its layout.
                if (s.length() > 0) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    // 2:验证码登录，1 ：密码登录
    private void login(int type) {
        // Type 1 first checks the account. An unregistered number gets the register prompt, one
        // flagged with hasWorkable gets the confirm dialog, and any other number logs in with the
        // password. Type 2 sends the typed code together with the stored verification time and
        // isRegister.
        hideSoftKeyboard();
        switch (type) {
            case 1:
                String phone = etPhone2.getText().toString().replace(" ", "");
                ApiUtil.checkAccountIsExit(phone).enqueue(new BSaveCallBack<BaseBean<CheckPhoneBean>>() {
                    @Override
                    public void onSuccessful(BaseBean<CheckPhoneBean> response) {
                        if (response.getresult().isValue()) {

                            if (response.getresult().isHasWorkable()) {
                                showCloseResume(1, phone);
                            } else {
                                loginWithPwd(phone);
                            }
                        } else {
                            showNoRegDialog();
                        }
                    }

                    // Resets the login button whatever the result, but only while the activity is
                    // alive, because the callback can arrive after finish.
                    @Override
                    public void onComplete() {
                        if (!isDestroyed()) {
                            pBLogin.setStatus(1);
                        }
                    }
                });
                break;


            case 2:
                showLoading();
                String codePhone = etPhone1.getText().toString().replace(" ", "");
                String code = verCode.getText().toString();
                // Read from storage rather than kept in this class, so a code login relies on
                // InfoSaveUtil having saved the time elsewhere.
                long verTime = InfoSaveUtil.getVerTime(getActivity());

                ApiUtil.loginWithCode(verTime, codePhone, code, isRegister).enqueue(new BSaveCallBack<BaseBean<LoginBean>>() {
                    @Override
                    public void onSuccessful(BaseBean<LoginBean> response) {
                        getCurrentInfo(type, response.getresult());
                    }

                    @Override
                    public void onComplete() {
                        showComplete();
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Reads the password at call time, so a confirm from showCloseResume uses whatever is in the
     * field when the user taps it.
     */
    private void loginWithPwd(String phone) {
        ApiUtil.loginWithPwd(phone, etPwd.getText().toString()).enqueue(new BSaveCallBack<BaseBean<LoginBean>>() {
            @Override
            public void onSuccessful(BaseBean<LoginBean> response) {
                getCurrentInfo(1, response.getresult());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Type 1 resumes the password login and type 2 resumes the SMS path (captcha or direct send);
     * cancelling finishes the whole activity rather than just closing the dialog.
     */
    public void showCloseResume(int type, String phone) {

        new MessageDialog.Builder(this)
                .setTitle("系统检测到您有在求职的简历，登录速聘APP将关闭您的求职")
                .setConfirm("继续登录")
                .setCancel("取消登录")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                        if (type == 1) {
                            loginWithPwd(phone);

                        } else if (type == 2) {
                            if (isNeedG3) {
                                startG3();
                            } else {
                                toSendCode();
                            }
                        }

                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        finish();
                    }
                }).show();
    }

    /**
     * Shows the digits without spaces; confirming switches to the phone panel, which copies this
     * number across, and clears the password.
     */
    private void showNoRegDialog() {
        String message = "手机号" + etPhone2.getText().toString().replace(" ", "") + "未注册，请使用短信验证码注册。";
        new MessageDialog.Builder(this).setTitle(message)
                .setConfirm("确定").setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        setView(1);
                        etPwd.setText("");
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /*
     * 判断是否发送验证码，
     *  1. 没有发送
     *  2. 发送了，当时手机号和发送短信手机号一致
     * */
    private void isNeedSend() {
        String phone = etPhone1.getText().toString().replace(" ", "");
        // Reuses the earlier SMS only when the number matches sendPhone exactly and the countdown
        // hasn't finished; otherwise a new account check and send begin.
        if (isSend && phone.equals(sendPhone)) {
            setView(2);
            verCode.setText("");
            AndroidUtil.setEtFocusable(getActivity(), verCode);
            pBSendCode.setStatus(1);
        } else {
            sendCode(phone);
        }
    }

    /*发送验证码*/
    private void sendCode(String phone) {
        // The loading indicator is cleared in onComplete, whichever branch onSuccessful takes.
        showLoading();
        ApiUtil.checkAccountIsExit(phone).enqueue(new BSaveCallBack<BaseBean<CheckPhoneBean>>() {
            @Override
            public void onSuccessful(BaseBean<CheckPhoneBean> response) {
                List<String> roleList = response.getresult().getRoleList();
                // A null or empty role list marks the number as new, so the later code login also
                // registers it.
                isRegister = roleList == null || roleList.isEmpty();
                if (response.getresult().isHasWorkable()) {
                    showCloseResume(2, phone);
                } else {
                    if (isNeedG3) {
                        startG3();
                    } else {
                        toSendCode();
                    }
                }
            }

            @Override
            public void onComplete() {
                showComplete();
            }
        });
    }

    /**
     * Sends the SMS and, on a true result, records the number, switches to the code panel and
     * starts the 60 s countdown.
     */
    private void toSendCode() {
        String phone = etPhone1.getText().toString().replace(" ", "");

        // On the code panel the phone row is GONE, so a resend takes the number shown in tvPhone
        // instead of the input field.
        if (llPhone.getVisibility() == View.GONE) {
            phone = tvPhone.getText().toString().replace(" ", "");
        }
        // Disabled while the request runs; setBtnClick in onComplete enables it again.
        tvGetCode.setEnabled(false);
        // phone is reassigned above, so the anonymous callback needs this separate variable that
        // is never reassigned.
        String phone1 = phone;
        ApiUtil.getCode(phone).enqueue(new BSaveCallBack<BaseBean<Boolean>>() {
            @Override
            public void onSuccessful(BaseBean<Boolean> response) {
                if (response.getresult()) {
                    sendPhone = phone1;
                    isSend = true;
                    tvPhone.setText(sendPhone);
                    showSuccessIconToast("短信验证码发送成功");
                    setView(2);
                    startTime();
                    AndroidUtil.setEtFocusable(getActivity(), verCode);
                }
            }

            @Override
            public void onComplete() {
                setBtnClick();
            }
        });
    }

    @OnTextChanged(R.id.ver_code)
    void onTextChanged4(CharSequence s) {
        // Submitting on the sixth character means the code field needs no login button; login(2)
        // reads the full text from verCode.
        if (s.toString().length() == 6) {
            hideSoftKeyboard();
            login(2);
        }
    }

    @OnTextChanged(R.id.et_pwd)
    void onTextChanged3(CharSequence s) {
        // Six or more characters counts as a usable password, e.g. "abc123" passes and "abc12"
        // doesn't.
        if (s.toString().length() >= 6) {
            isPwdTrue = true;
        } else {
            isPwdTrue = false;
        }
        isLoginPwdClick();
    }

    /**
     * Both flags are updated by different watchers, so each watcher calls this to recompute the
     * login button.
     */
    private void isLoginPwdClick() {
        if (isPwdTrue && isPhoneTrue) {
            pBLogin.setStatus(1);
        } else {
            pBLogin.setStatus(0);
        }
    }

    @OnFocusChange({R.id.et_phone_1, R.id.et_phone_2, R.id.et_pwd})
    void onPasswordFocusChange(View view, boolean focus) {
        switch (view.getId()) {
            case R.id.et_phone_1:
                setDiStatus(diPhone, focus);
                break;
            case R.id.et_phone_2:
                setDiStatus(diPhone2, focus);
                break;
            case R.id.et_pwd:
                setDiStatus(diPwd, focus);
                break;
        }
    }

    /**
     * Colours the divider under the focused field with the accent colour and returns it to the
     * plain colour on blur.
     */
    private void setDiStatus(View v, boolean focus) {
        if (focus) {
            v.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            v.setBackgroundColor(getResources().getColor(R.color.cl_3d8));
        }
    }

    @OnClick({R.id.fl_back, R.id.fl_close, R.id.fl_close1, R.id.tv_f_pwd, R.id.tv_login_code,
            R.id.iv_pwd_visible, R.id.tv_again_get_code, R.id.tv_login_pwd, R.id.iv_clear_phone_1,
            R.id.iv_clear_phone_2, R.id.tv_ys, R.id.tv_ys2, R.id.tv_apply, R.id.tv_pwd_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_pwd:
                setView(3);
                break;

            case R.id.fl_back:
            case R.id.tv_login_code:
                // 回到验证码登录，输入手机号
                setView(1);
                hideSoftKeyboard();
                verCode.setText("");
                break;
            case R.id.tv_again_get_code:
                // Uses the number shown on the code panel and repeats the full check-then-send
                // path, including the captcha.
                String phone = tvPhone.getText().toString().replace(" ", "");
                sendCode(phone);
                break;
            case R.id.tv_f_pwd:
                forward(ForgetPwdActivity.class, "LoginActivity");
                break;
            case R.id.fl_close:
            case R.id.fl_close1:
                finish();
                break;
            case R.id.iv_pwd_visible:
                // 显示密码
                showOrHiddenPwdWithInputType();
                break;

            case R.id.iv_clear_phone_1:
                etPhone1.setText("");
                ivClearPhone1.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_clear_phone_2:
                etPhone2.setText("");
                isPhoneTrue = false;
                ivClearPhone2.setVisibility(View.INVISIBLE);
                break;

            case R.id.tv_apply:
            case R.id.tv_pwd_apply:
                forward(WebActivity.class, "https://jobapp.example/static/webApp/agreement.html");
                break;
            case R.id.tv_ys:
            case R.id.tv_ys2:
                forward(WebActivity.class, "https://jobapp.example/static/webApp/privacy.html");
                break;
        }
    }

    /**
     * Flips showPwd and swaps the icon and input type together.
     */
    private void showOrHiddenPwdWithInputType() {

        if (!showPwd) {
            showPwd = true;
            ivPwdVisible.setImageResource(R.drawable.ic_pwd_visible);
            etPwd.setInputType(145);
        } else {
            showPwd = false;
            ivPwdVisible.setImageResource(R.drawable.ic_pwd_invisible);
            etPwd.setInputType(129);
        }

        // Puts the cursor back at the end after the input type change.
        etPwd.setSelection(etPwd.getText().toString().length());

    }

    // 1：手机号输入界面
    // 2：验证码输入界面
    // 3：密码登录界面
    private void setView(int viewType) {

        // Switching panels copies the number into the target panel's field when the source isn't
        // empty. That setText also runs the target field's watcher, which recomputes its button
        // state.
        switch (viewType) {
            case 1:
                String phone = etPhone2.getText().toString();
                if (!phone.isEmpty()) {
                    etPhone1.setText(phone);
                }
                llPhone.setVisibility(View.VISIBLE);
                llSendCode.setVisibility(View.GONE);
                llPwd.setVisibility(View.GONE);
                break;
            case 2:
                llSendCode.setVisibility(View.VISIBLE);
                llPwd.setVisibility(View.GONE);
                llPhone.setVisibility(View.GONE);
                break;
            case 3:
                String phone2 = etPhone1.getText().toString();
                if (!phone2.isEmpty()) {
                    etPhone2.setText(phone2);
                }
                llPhone.setVisibility(View.GONE);
                llSendCode.setVisibility(View.GONE);
                llPwd.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

    /**
     * Restarts a 60-second countdown that shows the remaining seconds in place of the resend link.
     */
    private void startTime() {
        if (timer != null) {
            timer.cancel();
        }

        timer = new CountDownTimer(60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59500 ms remaining shows as "59".
                tvTime.setText(millisUntilFinished / 1000 + "");
                llTime.setVisibility(View.VISIBLE);
                tvGetCode.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                // Clearing isSend forces the next request for any number, even the same one, to
                // send a new SMS.
                isSend = false;
                llTime.setVisibility(View.GONE);
                tvGetCode.setVisibility(View.VISIBLE);
            }
        };

        timer.start();

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and releases the captcha utilities before calling the superclass.
        if (null != timer) {
            timer.cancel();
        }

        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration config) {
        super.onConfigurationChanged(config);
        //切换横竖屏切换并改变验证弹框内容
        gt3GeetestUtils.changeDialogLayout();
    }

    /**
     * First captcha step: fetches the parameters in the background and hands them to the SDK on
     * the main thread.
     */
    class RequestAPI1 extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            JSONObject jsonObject = null;
            // The current time in milliseconds is appended as "t", so each request URL differs.
            String res = HttpUtils.requestGet(captchaURL + "?t=" + System.currentTimeMillis());
            log("doInBackground: " + res);
            try {
                // If the response doesn't parse as JSON, the exception is printed and null is
                // returned to onPostExecute.
                jsonObject = new JSONObject(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            log("RequestAPI1-->onPostExecute: " + result);
            // The parameters must be stored in the config before getGeetest asks the SDK to show
            // the captcha.
            gt3ConfigBean.setApi1Json(result);
            gt3GeetestUtils.getGeetest();
        }
    }

    /**
     * Second captcha step: posts the SDK's answer to the server and maps the reply to the SDK's
     * success or failure dialog.
     */
    class RequestAPI2 extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String result = null;
            // An empty answer skips the request; the null result then leads to the failed dialog
            // in onPostExecute.
            if (!TextUtils.isEmpty(params[0])) {
                result = HttpUtils.requestPost(validateURL, params[0]);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            log("RequestAPI2-->onPostExecute: " + result);
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject res_json = new JSONObject(result);
                    String status = res_json.optString("status");
                    // Accepts the outcome under "status" or, when that key is missing or empty,
                    // under "result".
                    if (TextUtils.isEmpty(status)) {
                        status = res_json.optString("result");
                    }

                    // Only the exact string "success" sends the SMS; any other value, or a parse
                    // error, shows the failed dialog.
                    if ("success".equals(status)) {
                        gt3GeetestUtils.showSuccessDialog();
                        toSendCode();
                    } else {
                        gt3GeetestUtils.showFailedDialog();
                    }
                } catch (Exception e) {
                    gt3GeetestUtils.showFailedDialog();
                    e.printStackTrace();
                }
            } else {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    }

    /**
     * Saves the login result as JSON before fetching the profile, which is then used for IM login
     * and to choose the next screen.
     */
    private void getCurrentInfo(int type, LoginBean loginBean) {

        InfoSaveUtil.saveLoginInfo(getActivity(), new Gson().toJson(loginBean));

        ApiUtil.getMyInfo().enqueue(new BSaveCallBack<BaseBean<MyInfo>>() {
            @Override
            public void onSuccessful(BaseBean<MyInfo> response) {
                ImLoginHelper.get(LoginActivity.this).doImLogin(response.getresult());
                startAct(response.getresult(), type);
            }

            @Override
            public void onComplete() {
                if (!isDestroyed()) {
                    // The login button is re-enabled 3 seconds later, even if the profile request
                    // fails.
                    postDelayed(() -> {
                        pBLogin.setStatus(1);
                    }, 3000);
                }
            }
        });
    }

    /**
     * Type 1 (password) goes to the main screen with forwardFinish. Type 2 (code) goes to
     * SetPwdActivity with forward when getIsChangedPwd() is 0, and otherwise to the main screen
     * with forwardFinish.
     */
    private void startAct(MyInfo myInfo, int type) {
        switch (type) {
            case 1:
                forwardFinish(MainActivity.class, "login_success_use_pwd");
                break;
            case 2:
                if (myInfo.getIsChangedPwd() == 0) {
                    forward(SetPwdActivity.class, "set_pwd_login_code");
                } else {
                    forwardFinish(MainActivity.class, "login_success_use_code");
                }
                break;
        }
    }

}
