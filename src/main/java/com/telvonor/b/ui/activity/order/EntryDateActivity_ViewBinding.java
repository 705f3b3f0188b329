/*
 * Binds the SlidingCalendarView with id scv into EntryDateActivity.scv and clears it again on
 * unbind; the one-argument constructor searches the activity's decor view.
 */
package com.telvonor.b.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.calendar.SlidingCalendarView;

public class EntryDateActivity_ViewBinding implements Unbinder {
    private EntryDateActivity target;

    @UiThread
    public EntryDateActivity_ViewBinding(EntryDateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntryDateActivity_ViewBinding(EntryDateActivity target, View source) {
        this.target = target;

        target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", SlidingCalendarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntryDateActivity target = this.target;
        // Throws on a second call, because the first call already set target to null, so each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scv = null;
    }
}
