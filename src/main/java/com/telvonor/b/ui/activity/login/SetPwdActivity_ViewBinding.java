/*
 * Connects SetPwdActivity to its layout. The constructor finds each required view by id and writes
 * it into the activity's fields. It sends clicks to onClick, focus changes to
 * onPasswordFocusChange, and edits on et_pwd to onTextChanged2. Views that hold listeners are also
 * kept here so unbind can detach them. A lookup throws when an id is missing or has the wrong
 * type, and unbind throws if called a second time.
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

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind uses this to detect the repeat call and throws.
   */
  private SetPwdActivity target;

  private View viewTvJump;

  private View viewEtPwd;

  private TextWatcher viewEtPwdTextWatcher;

  private View viewIvPwdVisible;

  private View viewPbComplete;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    viewTvJump = view;
    // Debounced, so rapid repeat taps on the skip link reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description lists every binding on et_pwd, so a missing id produces an error naming all
    // of them.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd', method 'onPasswordFocusChange', and method 'onTextChanged2'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    viewEtPwd = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordFocusChange(v, hasFocus);
      }
    });
    // Passes the full current text to onTextChanged2 on each edit; beforeTextChanged and
    // afterTextChanged do nothing.
    viewEtPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged2(s);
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
    // viewPwd is bound as a plain View with no type check.
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
    view = Utils.findRequiredView(source, R.id.pb_complete, "field 'pbComplete' and method 'onClick'");
    target.pbComplete = Utils.castView(view, R.id.pb_complete, "field 'pbComplete'", PButton.class);
    viewPbComplete = view;
    // pb_complete gets this click listener as well as the PButton callback set in initView. Clicks
    // arriving here reach onClick, whose branch for this id does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // Throws on a repeat call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity instance
    // outlives them.
    target.tvJump = null;
    target.tvTitle = null;
    target.etPwd = null;
    target.ivPwdVisible = null;
    target.viewPwd = null;
    target.pbComplete = null;
    target.llPwd = null;

    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
    // Both the focus listener and the stored text watcher are removed, because each captures
    // target.
    viewEtPwd.setOnFocusChangeListener(null);
    ((TextView) viewEtPwd).removeTextChangedListener(viewEtPwdTextWatcher);
    viewEtPwdTextWatcher = null;
    viewEtPwd = null;
    viewIvPwdVisible.setOnClickListener(null);
    viewIvPwdVisible = null;
    viewPbComplete.setOnClickListener(null);
    viewPbComplete = null;
  }
}
