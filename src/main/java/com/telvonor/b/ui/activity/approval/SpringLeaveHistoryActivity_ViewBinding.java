/*
 * Binds the indicator, pager and title bar of SpringLeaveHistoryActivity by id with ButterKnife,
 * casting each to its field type. unbind nulls them again and throws if called twice. No click
 * listeners are set, so unbind only has fields to clear.
 */
package com.telvonor.b.ui.activity.approval;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpringLeaveHistoryActivity_ViewBinding implements Unbinder {
  private SpringLeaveHistoryActivity target;

  @UiThread
  public SpringLeaveHistoryActivity_ViewBinding(SpringLeaveHistoryActivity target) {
    // Searches the whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpringLeaveHistoryActivity_ViewBinding(SpringLeaveHistoryActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpringLeaveHistoryActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tbTitle = null;
  }
}
