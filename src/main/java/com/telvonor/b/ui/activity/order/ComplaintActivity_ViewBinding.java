/*
 * Binds ComplaintActivity's views by id. Clicks on the reason row and the submit button go to
 * onViewClicked, and each text change in the description field goes to onChange. The clicked
 * views, the description view and its watcher are kept in fields so unbind can detach exactly
 * those listeners. unbind may run only once: it clears the target, nulls every view field, then
 * removes the listeners so the views no longer call into the activity.
 */
package com.telvonor.b.ui.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.TwoTvBar;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Kept apart from target.tbTime1 because unbind nulls the activity's field before it removes
   * this view's click listener.
   */
  private View tbTime1View;

  private View etDescView;

  private TextWatcher etDescWatcher;

  private View tvSubmitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // findRequiredView then castView keeps the plain View for listener setup; the description
    // names both field and method for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tb_time1, "field 'tbTime1' and method 'onViewClicked'");
    target.tbTime1 = Utils.castView(view, R.id.tb_time1, "field 'tbTime1'", TwoTvBar.class);
    tbTime1View = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has moved on,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onChange'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
    etDescView = view;
    // Only onTextChanged forwards, passing the whole current text, so onChange sees the full
    // content rather than just the changed part.
    etDescWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etDescWatcher);
    target.tvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'tvDescLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAlias = null;
    target.tbTitle = null;
    target.tbTime1 = null;
    target.etDesc = null;
    target.tvDescLength = null;
    target.tvSubmit = null;

    tbTime1View.setOnClickListener(null);
    tbTime1View = null;
    ((TextView) etDescView).removeTextChangedListener(etDescWatcher);
    etDescWatcher = null;
    etDescView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
