/*
 * Looks up the views of a five-page recruitment-posting form inside one root view, stores them in
 * the activity's fields, and attaches text watchers and debounced click listeners that forward
 * events to the activity's handlers. The constructor does every lookup and registration in one
 * pass. unbind reverses that pass: it nulls the activity's fields and detaches each listener
 * through the view references kept here. The binding's own fields hold only the views and watchers
 * that unbind later needs to detach. A second unbind throws, so unbind can succeed only once per
 * binding.
 */
package com.telvonor.b.ui.activity.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.telvonor.base.widget.button.TitleWithBg;
import com.telvonor.base.widget.tag.TagFlowToastLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PostRecruitmentActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null is the marker that the bindings were already
	 * cleared.
	 */
	private PostRecruitmentActivity target;

	/**
	 * Views that got a listener are kept so unbind can reach them after the activity's fields are
	 * nulled.
	 */
	private View page1EtTitleView;
	/**
	 * Each watcher instance is kept because removeTextChangedListener needs the same object that
	 * was added.
	 */
	private TextWatcher page1EtTitleTextWatcher;
	private View page2EtDescView;
	private TextWatcher page2EtDescTextWatcher;
	/**
	 * Click-only views keep just the view, because unbind clears their listener by setting it to
	 * null.
	 */
	private View page4StartTimeView;
	private View page4EndTimeView;
	private View page5Et1View;
	private TextWatcher page5Et1TextWatcher;
	private View page5Et3View;
	private TextWatcher page5Et3TextWatcher;
	private View upView;
	private View nextView;
	private View page4WorkTimeView;

	/**
	 * Uses the activity window's decor view as the search root, so the content view must already
	 * be set, or the required lookups throw.
	 */
	@UiThread
	public PostRecruitmentActivity_ViewBinding(PostRecruitmentActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
	 * string names the field (and method) in that error.
	 */
	@UiThread
	public PostRecruitmentActivity_ViewBinding(final PostRecruitmentActivity target, View source) {
		this.target = target;

		// Scratch reference, reassigned for each view that needs both a field and a listener.
		View view;
		target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
		target.twb1 = Utils.findRequiredViewAsType(source, R.id.twb_1, "field 'twb1'", TitleWithBg.class);
		target.twb2 = Utils.findRequiredViewAsType(source, R.id.twb_2, "field 'twb2'", TitleWithBg.class);
		target.twb3 = Utils.findRequiredViewAsType(source, R.id.twb_3, "field 'twb3'", TitleWithBg.class);
		target.twb4 = Utils.findRequiredViewAsType(source, R.id.twb_4, "field 'twb4'", TitleWithBg.class);
		target.twb5 = Utils.findRequiredViewAsType(source, R.id.twb_5, "field 'twb5'", TitleWithBg.class);
		target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
		// Fetched as a plain View first so the same reference can be cast into the field, saved
		// for unbind and given a listener.
		view = Utils.findRequiredView(source, R.id.page1_et_title, "field 'page1EtTitle' and method 'onChange1'");
		target.page1EtTitle = Utils.castView(view, R.id.page1_et_title, "field 'page1EtTitle'", EditText.class);
		page1EtTitleView = view;
		// Only onTextChanged forwards, passing the whole current text rather than the changed
		// range. It also fires when the text is set from code, not only on typing.
		page1EtTitleTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.onChange1(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		((TextView) view).addTextChangedListener(page1EtTitleTextWatcher);
		target.page1Tf1 = Utils.findRequiredViewAsType(source, R.id.page1_tf1, "field 'page1Tf1'", RecyclerView.class);
		target.page1Tf2 = Utils.findRequiredViewAsType(source, R.id.tf_page1_2, "field 'page1Tf2'", TagFlowToastLayout.class);
		target.viewResume1 = Utils.findRequiredViewAsType(source, R.id.view_resume_1, "field 'viewResume1'", LinearLayout.class);
		// The description field forwards to onChange, not to a page-numbered handler like the
		// other fields.
		view = Utils.findRequiredView(source, R.id.page2_et_desc, "field 'page2EtDesc' and method 'onChange'");
		target.page2EtDesc = Utils.castView(view, R.id.page2_et_desc, "field 'page2EtDesc'", EditText.class);
		page2EtDescView = view;
		page2EtDescTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.onChange(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		((TextView) view).addTextChangedListener(page2EtDescTextWatcher);
		// Plain lookups like this one get no listener, so unbind only has to null their fields.
		target.page2Hint = Utils.findRequiredViewAsType(source, R.id.tv_page2_hint, "field 'page2Hint'", TextView.class);
		target.page2TvDescLength = Utils.findRequiredViewAsType(source, R.id.page2_tv_desc_length, "field 'page2TvDescLength'", TextView.class);
		target.viewResume5 = Utils.findRequiredViewAsType(source, R.id.view_resume_5, "field 'viewResume5'", LinearLayout.class);
		target.page3Tf1 = Utils.findRequiredViewAsType(source, R.id.page3_tf1, "field 'page3Tf1'", TagFlowLayout.class);
		target.page3Tf2 = Utils.findRequiredViewAsType(source, R.id.page3_tf2, "field 'page3Tf2'", TagFlowLayout.class);
		target.page3Tf3 = Utils.findRequiredViewAsType(source, R.id.page3_tf3, "field 'page3Tf3'", TagFlowLayout.class);
		target.viewResume2 = Utils.findRequiredViewAsType(source, R.id.view_resume_2, "field 'viewResume2'", LinearLayout.class);
		target.page4Tf1 = Utils.findRequiredViewAsType(source, R.id.page4_tf1, "field 'page4Tf1'", TagFlowLayout.class);
		view = Utils.findRequiredView(source, R.id.page4_start_time, "field 'page4StartTime' and method 'onViewClicked'");
		target.page4StartTime = Utils.castView(view, R.id.page4_start_time, "field 'page4StartTime'", TextView.class);
		page4StartTimeView = view;
		// ButterKnife's debouncing listener drops a click that arrives before the previous one has
		// been handled. That rule is shared across these listeners, so a fast tap on a second
		// bound view is dropped too.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All five click views call the same onViewClicked(v), so the activity must tell
				// them apart by v's id.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.page4_end_time, "field 'page4EndTime' and method 'onViewClicked'");
		target.page4EndTime = Utils.castView(view, R.id.page4_end_time, "field 'page4EndTime'", TextView.class);
		page4EndTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.viewResume3 = Utils.findRequiredViewAsType(source, R.id.view_resume_3, "field 'viewResume3'", LinearLayout.class);
		// Page five has three edit fields, but only the first and third get watchers.
		view = Utils.findRequiredView(source, R.id.page5_et1, "field 'page5Et1' and method 'onChange5_1'");
		target.page5Et1 = Utils.castView(view, R.id.page5_et1, "field 'page5Et1'", EditText.class);
		page5Et1View = view;
		page5Et1TextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.onChange5_1(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		((TextView) view).addTextChangedListener(page5Et1TextWatcher);
		// No watcher here: text in this field reaches the activity only when it reads page5Et2
		// itself.
		target.page5Et2 = Utils.findRequiredViewAsType(source, R.id.page5_et2, "field 'page5Et2'", EditText.class);
		view = Utils.findRequiredView(source, R.id.page5_et3, "field 'page5Et3' and method 'onChange5_3'");
		target.page5Et3 = Utils.castView(view, R.id.page5_et3, "field 'page5Et3'", EditText.class);
		page5Et3View = view;
		page5Et3TextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.onChange5_3(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		((TextView) view).addTextChangedListener(page5Et3TextWatcher);
		target.page5Hint = Utils.findRequiredViewAsType(source, R.id.page5_hint, "field 'page5Hint'", TextView.class);
		target.page5Sb = Utils.findRequiredViewAsType(source, R.id.page5_sb, "field 'page5Sb'", SwitchButton.class);
		target.viewResume4 = Utils.findRequiredViewAsType(source, R.id.view_resume_4, "field 'viewResume4'", LinearLayout.class);
		// The up and next controls use the same shared click handler as the time pickers on page
		// four.
		view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onViewClicked'");
		target.up = Utils.castView(view, R.id.up, "field 'up'", TextView.class);
		upView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
		target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mNes = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mNes'", NestedScrollView.class);
		// This binding runs after the navigation controls, but it follows the same pattern: a
		// required TextView, kept for unbind, with a debounced forward to onViewClicked.
		view = Utils.findRequiredView(source, R.id.page4_work_time, "field 'tvPage4WorkTime' and method 'onViewClicked'");
		target.tvPage4WorkTime = Utils.castView(view, R.id.page4_work_time, "field 'tvPage4WorkTime'", TextView.class);
		page4WorkTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The last three lookups have no listeners, so any taps or changes in these views are
		// handled elsewhere.
		target.rcvDefault = Utils.findRequiredViewAsType(source, R.id.rcv_tag_default, "field 'rcvDefault'", RecyclerView.class);
		target.rcvTags = Utils.findRequiredViewAsType(source, R.id.rcv_tags, "field 'rcvTags'", RecyclerView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCount'", TextView.class);
	}

	/**
	 * Call at most once, after the views are no longer used, since the activity's view fields
	 * become null.
	 */
	@Override
	@CallSuper
	public void unbind() {
		PostRecruitmentActivity target = this.target;
		// Because the target is already null after the first call, a repeated unbind fails here
		// instead of detaching listeners twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before any other step, so the binding counts as unbound from this point on.
		this.target = null;

		// Nulling the fields drops the activity's references to the views. Activity code that
		// reads them after unbind gets null.
		target.tbTitle = null;
		target.twb1 = null;
		target.twb2 = null;
		target.twb3 = null;
		target.twb4 = null;
		target.twb5 = null;
		target.llTitle = null;
		target.page1EtTitle = null;
		target.page1Tf1 = null;
		target.page1Tf2 = null;
		target.viewResume1 = null;
		target.page2EtDesc = null;
		target.page2Hint = null;
		target.page2TvDescLength = null;
		target.viewResume5 = null;
		target.page3Tf1 = null;
		target.page3Tf2 = null;
		target.page3Tf3 = null;
		target.viewResume2 = null;
		target.page4Tf1 = null;
		target.page4StartTime = null;
		target.page4EndTime = null;
		target.viewResume3 = null;
		target.page5Et1 = null;
		target.page5Et2 = null;
		target.page5Et3 = null;
		target.page5Hint = null;
		target.page5Sb = null;
		target.viewResume4 = null;
		target.up = null;
		target.next = null;
		target.mNes = null;
		target.tvPage4WorkTime = null;
		target.rcvDefault = null;
		target.rcvTags = null;
		target.tvCount = null;

		((TextView) page1EtTitleView).removeTextChangedListener(page1EtTitleTextWatcher);
		// The reference is dropped only after removal, since removal matches by the stored
		// instance.
		page1EtTitleTextWatcher = null;
		page1EtTitleView = null;
		((TextView) page2EtDescView).removeTextChangedListener(page2EtDescTextWatcher);
		page2EtDescTextWatcher = null;
		page2EtDescView = null;
		// Setting a null listener releases the anonymous listener, which holds a reference to the
		// activity through target.
		page4StartTimeView.setOnClickListener(null);
		page4StartTimeView = null;
		page4EndTimeView.setOnClickListener(null);
		page4EndTimeView = null;
		((TextView) page5Et1View).removeTextChangedListener(page5Et1TextWatcher);
		// Same removal as for the title and description: the stored watcher first, then the
		// references.
		page5Et1TextWatcher = null;
		page5Et1View = null;
		((TextView) page5Et3View).removeTextChangedListener(page5Et3TextWatcher);
		page5Et3TextWatcher = null;
		page5Et3View = null;
		// The navigation and work-time views are released the same way as the start and end time
		// views.
		upView.setOnClickListener(null);
		upView = null;
		nextView.setOnClickListener(null);
		nextView = null;
		page4WorkTimeView.setOnClickListener(null);
		page4WorkTimeView = null;
	}
}
