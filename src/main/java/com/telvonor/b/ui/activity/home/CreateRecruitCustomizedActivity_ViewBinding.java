/*
 * Binds the customized recruit screen's layout views into fields of the activity and forwards
 * their events to its handlers. The constructor looks up each view by id, where a missing view or
 * wrong type throws, and stores it in a target field. It adds a TextWatcher to four EditTexts
 * whose onTextChanged calls onChange1, onChange2, onChange4 and onChange3. It also puts click
 * listeners on up and next that both call onViewClicked. The views that got listeners are kept
 * here so that unbind can detach exactly those listeners; unbind may run only once and leaves
 * every bound activity field null.
 */
package com.telvonor.b.ui.activity.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.SwitchButton;
import com.telvonor.base.widget.tag.TagFlowToastLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CreateRecruitCustomizedActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null to mark the binding as cleared.
   */
  private CreateRecruitCustomizedActivity target;

  /**
   * Each bound view is paired with the watcher added to it, so unbind can remove that same watcher
   * instance.
   */
  private View boundPage1EtTitle;

  private TextWatcher page1EtTitleWatcher;

  private View boundPage3EtPrice1;

  private TextWatcher page3EtPrice1Watcher;

  private View boundPage3EtPrice2;

  private TextWatcher page3EtPrice2Watcher;

  private View boundPage3EtDesc;

  private TextWatcher page3EtDescWatcher;

  /**
   * Views with click listeners are kept only so unbind can clear those listeners.
   */
  private View boundUp;

  private View boundNext;

  /**
   * Binds against the activity's decor view, so every id is searched across the whole window.
   */
  @UiThread
  public CreateRecruitCustomizedActivity_ViewBinding(CreateRecruitCustomizedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRecruitCustomizedActivity_ViewBinding(final CreateRecruitCustomizedActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivTitleBg'", ImageView.class);
    // The view is first looked up untyped so the same reference can be both cast into the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.page1_et_title, "field 'page1EtTitle' and method 'onChange1'");
    target.page1EtTitle = Utils.castView(view, R.id.page1_et_title, "field 'page1EtTitle'", EditText.class);
    boundPage1EtTitle = view;
    // Only onTextChanged forwards to the activity, passing the whole current text; the before and
    // after callbacks are empty.
    page1EtTitleWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange1(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(page1EtTitleWatcher);
    // Plain view lookups with no listener are only assigned, so unbind just nulls their fields.
    target.page1TitleLength = Utils.findRequiredViewAsType(source, R.id.page1_title_length, "field 'page1TitleLength'", TextView.class);
    target.page1Tf1 = Utils.findRequiredViewAsType(source, R.id.page1_tf1, "field 'page1Tf1'", RecyclerView.class);
    target.page3Tf1 = Utils.findRequiredViewAsType(source, R.id.page3_tf1, "field 'page3Tf1'", TagFlowLayout.class);
    target.page3Tf3 = Utils.findRequiredViewAsType(source, R.id.page3_tf3, "field 'page3Tf3'", TagFlowLayout.class);
    target.tfPage12 = Utils.findRequiredViewAsType(source, R.id.tf_page1_2, "field 'tfPage12'", TagFlowToastLayout.class);
    view = Utils.findRequiredView(source, R.id.page3_et_price1, "field 'page3EtPrice1' and method 'onChange2'");
    target.page3EtPrice1 = Utils.castView(view, R.id.page3_et_price1, "field 'page3EtPrice1'", EditText.class);
    boundPage3EtPrice1 = view;
    page3EtPrice1Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange2(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(page3EtPrice1Watcher);
    // The second price field is routed to onChange4, not onChange3; the description field below
    // goes to onChange3.
    view = Utils.findRequiredView(source, R.id.page3_et_price2, "field 'page3EtPrice2' and method 'onChange4'");
    target.page3EtPrice2 = Utils.castView(view, R.id.page3_et_price2, "field 'page3EtPrice2'", EditText.class);
    boundPage3EtPrice2 = view;
    page3EtPrice2Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange4(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(page3EtPrice2Watcher);
    view = Utils.findRequiredView(source, R.id.page3_et_desc, "field 'page3EtDesc' and method 'onChange3'");
    target.page3EtDesc = Utils.castView(view, R.id.page3_et_desc, "field 'page3EtDesc'", EditText.class);
    boundPage3EtDesc = view;
    page3EtDescWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange3(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(page3EtDescWatcher);
    target.page2TvDescLength = Utils.findRequiredViewAsType(source, R.id.page2_tv_desc_length, "field 'page2TvDescLength'", TextView.class);
    target.page5Et2 = Utils.findRequiredViewAsType(source, R.id.page5_et2, "field 'page5Et2'", EditText.class);
    target.page5Hint = Utils.findRequiredViewAsType(source, R.id.page5_hint, "field 'page5Hint'", TextView.class);
    target.page5Sb = Utils.findRequiredViewAsType(source, R.id.page5_sb, "field 'page5Sb'", SwitchButton.class);
    target.mNes = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mNes'", NestedScrollView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // Both up and next share onViewClicked, which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onViewClicked'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", TextView.class);
    boundUp = view;
    // ButterKnife's debouncing listener drops a click that follows another one too quickly, which
    // keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    boundNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.rcvDefault = Utils.findRequiredViewAsType(source, R.id.rcv_tag_default, "field 'rcvDefault'", RecyclerView.class);
    target.rcvTags = Utils.findRequiredViewAsType(source, R.id.rcv_tags, "field 'rcvTags'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRecruitCustomizedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout that is going away.
    target.ivTitleBg = null;
    target.page1EtTitle = null;
    target.page1TitleLength = null;
    target.page1Tf1 = null;
    target.page3Tf1 = null;
    target.page3Tf3 = null;
    target.tfPage12 = null;
    target.page3EtPrice1 = null;
    target.page3EtPrice2 = null;
    target.page3EtDesc = null;
    target.page2TvDescLength = null;
    target.page5Et2 = null;
    target.page5Hint = null;
    target.page5Sb = null;
    target.mNes = null;
    target.tbTitle = null;
    target.up = null;
    target.next = null;
    target.llBottomBtn = null;
    target.rcvDefault = null;
    target.rcvTags = null;
    target.tvCount = null;

    ((TextView) boundPage1EtTitle).removeTextChangedListener(page1EtTitleWatcher);
    page1EtTitleWatcher = null;
    boundPage1EtTitle = null;
    ((TextView) boundPage3EtPrice1).removeTextChangedListener(page3EtPrice1Watcher);
    page3EtPrice1Watcher = null;
    boundPage3EtPrice1 = null;
    ((TextView) boundPage3EtPrice2).removeTextChangedListener(page3EtPrice2Watcher);
    page3EtPrice2Watcher = null;
    boundPage3EtPrice2 = null;
    ((TextView) boundPage3EtDesc).removeTextChangedListener(page3EtDescWatcher);
    page3EtDescWatcher = null;
    boundPage3EtDesc = null;

    // Clearing the click listeners drops the inner objects that reference the activity.
    boundUp.setOnClickListener(null);
    boundUp = null;
    boundNext.setOnClickListener(null);
    boundNext = null;
  }
}
