/*
 * Binds the search screen's views to fields of a SearchEditActivity and routes their events to it,
 * then undoes all of that in unbind. The constructor looks up each view by id under a root view
 * and assigns it to the activity's field. For interactive views it also keeps a private reference,
 * so the listener can be detached later. Text edits in the content field reach onChange, while
 * taps on the clear, search, delete and back views all reach one onViewClicked, which must tell
 * them apart by the view passed in. The constructor needs the activity's layout already in place,
 * and unbind may run only once.
 */
package com.telvonor.b.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the binding as already released.
   */
  private SearchEditActivity target;

  private View viewIvClear;

  private View viewIvDelete;

  private View viewEtContent;

  /**
   * Kept so unbind can remove exactly the watcher that was added.
   */
  private TextWatcher viewEtContentTextWatcher;

  private View viewTvSearch;

  private View viewTvBack;

  @UiThread
  public SearchEditActivity_ViewBinding(SearchEditActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEditActivity_ViewBinding(final SearchEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the tree or the view is not of the
    // stated class, so a layout change fails here rather than leaving a null field for later.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    viewEtContent = view;
    // Only onTextChanged forwards anything, passing the field's full current text on every change,
    // including programmatic setText calls.
    viewEtContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // keeps a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.frSearch = Utils.findRequiredViewAsType(source, R.id.fr_search, "field 'frSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tfMoreTags = Utils.findRequiredViewAsType(source, R.id.tf_more_tags, "field 'tfMoreTags'", TagFlowLayout.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tfHistoryTags = Utils.findRequiredViewAsType(source, R.id.tf_history_tags, "field 'tfHistoryTags'", TagFlowLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    // The back view is not stored in any activity field; it is looked up only to route its click.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEditActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later unbind call trips the guard above.
    this.target = null;

    target.magicIndicator = null;
    target.etContent = null;
    target.ivClear = null;
    target.frSearch = null;
    target.tvSearch = null;
    target.tfMoreTags = null;
    target.tvHistoryTitle = null;
    target.ivDelete = null;
    target.tfHistoryTags = null;
    target.rlHistory = null;

    ((TextView) viewEtContent).removeTextChangedListener(viewEtContentTextWatcher);
    viewEtContentTextWatcher = null;
    viewEtContent = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
