/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id and
 * writes it into the activity's fields. It also attaches listeners that send focus changes to
 * onPasswordFocusChange, text edits to onTextChanged3 and onTextChanged4, and clicks on many views
 * to one onClick. Views that carry a listener are also kept in this object's own fields, so unbind
 * can later detach exactly those listeners. The object must be built after the activity's content
 * view exists, and unbind may be called only once; after it, both the activity's view fields and
 * this object's references are null.
 */
package com.telvonor.b.ui.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.button.PButton;
import com.telvonor.base.widget.ver.VerificationCodeEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the focus listener set on this view; the activity's own
   * etPhone1 field is cleared separately.
   */
  private View viewEtPhone1;

  private View viewEtPhone2;

  private View viewIvClearPhone1;

  private View viewIvClearPhone2;

  private View viewEtPwd;

  /**
   * removeTextChangedListener needs the same instance that was added, so the watcher is stored
   * here rather than recreated in unbind.
   */
  private TextWatcher viewEtPwdTextWatcher;

  private View viewIvPwdVisible;

  private View viewTvApply;

  private View viewTvPwdApply;

  private View viewTvAgainGetCode;

  private View viewVerCode;

  private TextWatcher viewVerCodeTextWatcher;

  private View viewTvLoginPwd;

  private View viewTvLoginCode;

  private View viewTvFPwd;

  private View viewFlClose1;

  private View viewFlClose;

  private View viewFlBack;

  private View viewTvYs;

  private View viewTvYs2;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. If the content view is not yet set, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field when the id is missing from the layout or
    // the view is not a PButton. A layout change therefore shows up at bind time rather than as a
    // later null.
    target.pBSendCode = Utils.findRequiredViewAsType(source, R.id.pb_send_code, "field 'pBSendCode'", PButton.class);
    // The view is fetched untyped first because it serves both as the EditText field and as the
    // listener host. The description lists every binding tied to this id for use in the error
    // message.
    view = Utils.findRequiredView(source, R.id.et_phone_1, "field 'etPhone1' and method 'onPasswordFocusChange'");
    target.etPhone1 = Utils.castView(view, R.id.et_phone_1, "field 'etPhone1'", EditText.class);
    viewEtPhone1 = view;
    // The anonymous listener captures target, which is why unbind must detach it before the
    // activity can be released.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordFocusChange(v, hasFocus);
      }
    });
    // Both phone fields share onPasswordFocusChange, and the handler gets the view so it can tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.et_phone_2, "field 'etPhone2' and method 'onPasswordFocusChange'");
    target.etPhone2 = Utils.castView(view, R.id.et_phone_2, "field 'etPhone2'", EditText.class);
    viewEtPhone2 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_1, "field 'ivClearPhone1' and method 'onClick'");
    target.ivClearPhone1 = Utils.castView(view, R.id.iv_clear_phone_1, "field 'ivClearPhone1'", ImageView.class);
    viewIvClearPhone1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_2, "field 'ivClearPhone2' and method 'onClick'");
    target.ivClearPhone2 = Utils.castView(view, R.id.iv_clear_phone_2, "field 'ivClearPhone2'", ImageView.class);
    viewIvClearPhone2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener and so no field in this class; unbind only nulls them on
    // the activity.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLoginText = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginText'", TextView.class);
    // diPhone and diPhone2 are bound as plain View, with no type check.
    target.diPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'diPhone'");
    target.diPhone2 = Utils.findRequiredView(source, R.id.di_phone_2, "field 'diPhone2'");
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llSendCode = Utils.findRequiredViewAsType(source, R.id.ll_send_code, "field 'llSendCode'", LinearLayout.class);
    // et_pwd carries both a focus listener and a text watcher on the same view, and unbind removes
    // both.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd', method 'onPasswordFocusChange', and method 'onTextChanged3'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    viewEtPwd = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged forwards, and it passes the whole current text rather than the changed
    // range. After a fifth character is typed, onTextChanged3 sees all five characters, for
    // example "12345".
    viewEtPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged3(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_pwd_visible, "field 'ivPwdVisible' and method 'onClick'");
    target.ivPwdVisible = Utils.castView(view, R.id.iv_pwd_visible, "field 'ivPwdVisible'", ImageView.class);
    viewIvPwdVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.diPwd = Utils.findRequiredView(source, R.id.di_pwd, "field 'diPwd'");
    target.pBLogin = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pBLogin'", PButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_apply, "field 'tvPwdApply' and method 'onClick'");
    target.tvPwdApply = Utils.castView(view, R.id.tv_pwd_apply, "field 'tvPwdApply'", TextView.class);
    viewTvPwdApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_again_get_code, "field 'tvGetCode'", TextView.class);
    viewTvAgainGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // verCode has only a text watcher. Like et_pwd, it forwards the full current text to
    // onTextChanged4 on every edit.
    view = Utils.findRequiredView(source, R.id.ver_code, "field 'verCode' and method 'onTextChanged4'");
    target.verCode = Utils.castView(view, R.id.ver_code, "field 'verCode'", VerificationCodeEditText.class);
    viewVerCode = view;
    viewVerCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged4(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewVerCodeTextWatcher);
    // These views have no activity field and are bound only for clicks. They all go to the same
    // onClick, which must branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onClick'");
    viewTvLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_code, "method 'onClick'");
    viewTvLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_f_pwd, "method 'onClick'");
    viewTvFPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fl_close1 and fl_close are separate ids, and both are routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.fl_close1, "method 'onClick'");
    viewFlClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    viewFlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "method 'onClick'");
    viewTvYs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys2, "method 'onClick'");
    viewTvYs2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Order matters: target is taken and cleared first, then the activity's fields are nulled, then
   * listeners are removed from the views this object kept.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulled the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any reset, so this object already counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity instance
    // lives on. Any activity code that runs after unbind sees null in these fields.
    target.pBSendCode = null;
    target.etPhone1 = null;
    target.etPhone2 = null;
    target.ivClearPhone1 = null;
    target.ivClearPhone2 = null;
    target.tvPhone = null;
    target.tvLoginText = null;
    target.diPhone = null;
    target.diPhone2 = null;
    target.llPwd = null;
    target.llPhone = null;
    target.llSendCode = null;
    target.etPwd = null;
    target.ivPwdVisible = null;
    target.diPwd = null;
    target.pBLogin = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvApply = null;
    target.tvPwdApply = null;
    target.tvGetCode = null;
    target.verCode = null;

    // Listeners are removed from the views themselves because the anonymous listeners hold target;
    // if left in place, the activity would stay reachable from the view tree.
    viewEtPhone1.setOnFocusChangeListener(null);
    viewEtPhone1 = null;
    viewEtPhone2.setOnFocusChangeListener(null);
    viewEtPhone2 = null;
    viewIvClearPhone1.setOnClickListener(null);
    viewIvClearPhone1 = null;
    viewIvClearPhone2.setOnClickListener(null);
    viewIvClearPhone2 = null;
    // The text watcher is removed before its reference is dropped, since removal needs that same
    // instance.
    viewEtPwd.setOnFocusChangeListener(null);
    ((TextView) viewEtPwd).removeTextChangedListener(viewEtPwdTextWatcher);
    viewEtPwdTextWatcher = null;
    viewEtPwd = null;
    viewIvPwdVisible.setOnClickListener(null);
    viewIvPwdVisible = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewTvPwdApply.setOnClickListener(null);
    viewTvPwdApply = null;
    viewTvAgainGetCode.setOnClickListener(null);
    viewTvAgainGetCode = null;
    ((TextView) viewVerCode).removeTextChangedListener(viewVerCodeTextWatcher);
    // verCode had only a text watcher, so there is no focus listener to clear.
    viewVerCodeTextWatcher = null;
    viewVerCode = null;
    viewTvLoginPwd.setOnClickListener(null);
    viewTvLoginPwd = null;
    viewTvLoginCode.setOnClickListener(null);
    viewTvLoginCode = null;
    viewTvFPwd.setOnClickListener(null);
    viewTvFPwd = null;
    viewFlClose1.setOnClickListener(null);
    viewFlClose1 = null;
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewTvYs.setOnClickListener(null);
    viewTvYs = null;
    viewTvYs2.setOnClickListener(null);
    viewTvYs2 = null;
  }
}
