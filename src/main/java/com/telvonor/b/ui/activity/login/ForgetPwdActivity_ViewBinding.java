/*
 * Connects ForgetPwdActivity to its layout. It finds each annotated view, assigns it to the
 * activity field, and installs listeners that forward events to the activity's annotated methods.
 * References to views that carry listeners are kept so that unbind can detach them and null every
 * field.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ForgetPwdActivity target;

  /**
   * These views are held only so that unbind can remove their listeners.
   */
  private View etPhoneView;

  private View ivClearPhone1View;

  private View tvGetCodeView;

  private TextWatcher verCodeTextWatcher;

  private View verCodeView;

  private View flCloseView;

  private View flBackView;

  /**
   * Binds against the window decor view, so every id is looked up in the whole activity layout.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Finding a view by a required id throws when that id is missing from the layout; the message
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onPasswordFocusChange'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPasswordFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_1, "field 'ivClearPhone1' and method 'onClick'");
    target.ivClearPhone1 = Utils.castView(view, R.id.iv_clear_phone_1, "field 'ivClearPhone1'", ImageView.class);
    ivClearPhone1View = view;
    // ButterKnife's debouncing listener drops further clicks posted right after one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_forget_phone, "field 'llPhone'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_send_code, "field 'llCode'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.pBNext = Utils.findRequiredViewAsType(source, R.id.pb_next, "field 'pBNext'", PButton.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_again_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver_code, "field 'verCode' and method 'onTextChanged4'");
    target.verCode = Utils.castView(view, R.id.ver_code, "field 'verCode'", VerificationCodeEditText.class);
    verCodeView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty.
    verCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged4(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(verCodeTextWatcher);
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    // fl_close1 and fl_back have no fields in the activity; they are bound here only so their
    // clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.fl_close1, "method 'onClick'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, because a second call throws. Subclasses that override it must
   * call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated call fails fast at the check above.
    this.target = null;

    target.tvPhone = null;
    target.etPhone = null;
    target.ivClearPhone1 = null;
    target.llPhone = null;
    target.llCode = null;
    target.tvTime = null;
    target.pBNext = null;
    target.llTime = null;
    target.tvGetCode = null;
    target.verCode = null;
    target.viewPhone = null;

    // Detaches each listener before dropping the reference so that the views no longer forward
    // events to the activity.
    etPhoneView.setOnFocusChangeListener(null);
    etPhoneView = null;
    ivClearPhone1View.setOnClickListener(null);
    ivClearPhone1View = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ((TextView) verCodeView).removeTextChangedListener(verCodeTextWatcher);
    verCodeTextWatcher = null;
    verCodeView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
