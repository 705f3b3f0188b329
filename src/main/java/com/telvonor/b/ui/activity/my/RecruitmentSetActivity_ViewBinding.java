/*
 * Finds RecruitmentSetActivity's five views by id in a root view, checks each one's type and
 * stores it in the activity's fields, throwing if any is missing. No listeners are attached;
 * unbind clears the five fields and throws if called a second time.
 */
package com.telvonor.b.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.SwitchButton;

public class RecruitmentSetActivity_ViewBinding implements Unbinder {
    private RecruitmentSetActivity target;

    @UiThread
    public RecruitmentSetActivity_ViewBinding(RecruitmentSetActivity target) {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitmentSetActivity_ViewBinding(RecruitmentSetActivity target, View source) {
        this.target = target;

        target.page1Tf1 = Utils.findRequiredViewAsType(source, R.id.page1_tf1, "field 'page1Tf1'", RecyclerView.class);
        target.sbOpen = Utils.findRequiredViewAsType(source, R.id.sb_open, "field 'sbOpen'", SwitchButton.class);
        target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_choose_open, "field 'llOpen'", LinearLayout.class);
        target.llChoose2 = Utils.findRequiredViewAsType(source, R.id.ll_choose2, "field 'llChoose2'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitmentSetActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind hit the check above.
        this.target = null;

        target.page1Tf1 = null;
        target.sbOpen = null;
        target.llOpen = null;
        target.llChoose2 = null;
        target.tvTip = null;
    }
}
