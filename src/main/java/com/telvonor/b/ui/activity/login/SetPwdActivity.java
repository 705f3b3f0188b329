/*
 * Screen where the user sets a password; its title depends on the "intent_type" extra. Typing into
 * the password field sets the complete button's status to 1 at six or more characters and 0 below
 * that. Pressing the button sends the text through ApiUtil.setPwd. On success it shows a toast
 * and, after 1.5 seconds, forwards to MainActivity and calls finishAllActivities. The skip link
 * goes straight to MainActivity without sending anything, and an eye icon toggles whether the
 * password is masked.
 */
package com.telvonor.b.ui.activity.login;

import android.content.Context;
import android.graphics.Paint;
import android.text.InputType;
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

import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.base.helper.ActivityStackManager;
import com.telvonor.base.widget.button.PButton;

public class SetPwdActivity extends BActivity {

  @BindView(R.id.tv_jump)
  TextView tvJump;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_pwd)
  EditText etPwd;
  @BindView(R.id.iv_pwd_visible)
  ImageView ivPwdVisible;
  @BindView(R.id.view_pwd)
  View viewPwd;
  @BindView(R.id.ll_pwd)
  LinearLayout llPwd;
  @BindView(R.id.pb_complete)
  PButton pbComplete;
  /**
   * Tracks whether the password is shown as plain text. It starts false to match the masked input
   * type set in initView.
   */
  private boolean showPwd = false;

  @Override
  protected int getTitleId() {
    return 0;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_set_pwd;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    // Sets masked input in code, so the field agrees with showPwd being false whatever the layout
    // says.
    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    // Only these two types change the title; any other or missing extra leaves the layout's title
    // text.
    String type = getIntent().getStringExtra("intent_type");
    if ("set_pwd_login_code".equals(type)) {
      tvTitle.setText(getString(R.string.set_login_pwd));
    } else if ("set_pwd_update".equals(type)) {
      tvTitle.setText(getString(R.string.set_new_pwd));
    }
    // Adds the underline flag to the paint's existing flags rather than replacing them.
    tvJump.getPaint().setFlags(tvJump.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    // The button's own callback drives submission: status 2 is set before the request is sent, and
    // onComplete sets it back to 1.
    pbComplete.setPbCallBack((view1, tag) -> {
      pbComplete.setStatus(2);
      updatePwd();
    });

    setVerFocusable();
  }

  /**
   * 设置焦点
   */
  private void setVerFocusable() {
    etPwd.setFocusable(true);
    etPwd.setFocusableInTouchMode(true);
    etPwd.requestFocus();
    etPwd.findFocus();
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Asks for the soft keyboard for etPwd right after the field has requested focus.
    imm.showSoftInput(etPwd, InputMethodManager.SHOW_FORCED);
  }

  /**
   * 修改密码
   */
  private void updatePwd() {
    // Sends the raw field text. Length is not rechecked here; the six-character rule exists only
    // in onTextChanged2.
    ApiUtil.setPwd(etPwd.getText().toString()).enqueue(new BSaveCallBack<BaseBean<Boolean>>() {
      @Override
      public void onSuccessful(BaseBean<Boolean> o) {
        //密码已修改成功
        showSuccessIconToast("密码设置成功");
        //成功后，跳到主界面
        postDelayed(() ->{
          // The 1500 ms delay keeps the success toast on screen before the app moves to
          // MainActivity.
          forward(MainActivity.class, "login_success_use_code");
          ActivityStackManager.getInstance().finishAllActivities(MainActivity.class);
        }, 1500);
      }

      @Override
      public void onComplete() {
        // pbComplete is null once bindings are cleared, so a response arriving after that must not
        // touch it.
        if (pbComplete != null) {
          pbComplete.setStatus(1);
        }
      }
    });
  }

  @OnFocusChange({R.id.et_pwd})
  void onPasswordFocusChange(View v, boolean hasFocus) {
    switch (v.getId()) {
      case R.id.et_pwd:
        setDiStatus(viewPwd, hasFocus);
        break;
    }
  }

  @OnTextChanged({R.id.et_pwd})
  void onTextChanged2(CharSequence s) {
    // For example, five characters give status 0 and six give status 1.
    if (s.toString().length() >= 6) {
      pbComplete.setStatus(1);
    } else {
      pbComplete.setStatus(0);
    }
  }

  @OnClick({R.id.iv_pwd_visible, R.id.pb_complete, R.id.tv_jump})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_pwd_visible:
        showOrHiddenPwdWithInputType();
        break;
      case R.id.tv_jump:
        forwardFinish(MainActivity.class, "login_success_use_code");
        break;
      case R.id.pb_complete:

        break;
    }
  }

  /**
   * Colors the line under the field: colorAccent while focused, cl_3d8 otherwise.
   */
  private void setDiStatus(View diView, boolean hasFocus) {
    if (hasFocus) {
      diView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    } else {
      diView.setBackgroundColor(getResources().getColor(R.color.cl_3d8));
    }
  }

  /**
   * 设置密码是否可见
   */
  private void showOrHiddenPwdWithInputType() {
    // Each call flips showPwd and swaps both the icon and the input type, so the icon always
    // matches the field's current masking.
    if (!showPwd) {
      showPwd = true;
      ivPwdVisible.setImageResource(R.drawable.ic_pwd_visible);
      //noinspection all
      etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    } else {
      showPwd = false;
      ivPwdVisible.setImageResource(R.drawable.ic_pwd_invisible);
      //noinspection all
      etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    // Puts the cursor after the last character once the input type changes; for "abc" the
    // selection becomes index 3.
    etPwd.setSelection(etPwd.getText().toString().length());
  }

}
