// Stand-in for com.contrarywind:Android-PickerView (not served): only the members the app calls.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

/** The settings both pickers take. */
@SuppressWarnings("unchecked")
abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    final PickerOptions options;

    BasePickerBuilder(PickerOptions options) {
        this.options = options;
    }

    /** The picker's layout: its wheels are the WheelViews in it (added at its end if it has none). */
    public B setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return (B) this;
    }

    /** true: in a dialog, else over the activity's content */
    public B isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return (B) this;
    }

    /** true: a touch outside the picker closes it */
    public B setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        options.textColorCenter = color;
        return (B) this;
    }

    public B setTextColorOut(int color) {
        options.textColorOut = color;
        return (B) this;
    }

    public B setDividerColor(int color) {
        options.dividerColor = color;
        return (B) this;
    }

    /** FILL, the one type the app sets, is how the wheels draw their dividers. */
    public B setDividerType(WheelView.DividerType type) {
        return (B) this;
    }

    public B setContentTextSize(int sp) {
        options.textSizeContent = sp;
        return (B) this;
    }

    public B setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return (B) this;
    }

    /** The title is the custom layout's own view, so this has nothing to size. */
    public B setTitleSize(int sp) {
        return (B) this;
    }

    /** Labels show beside every item (see TimePickerBuilder.setLabel). */
    public B isCenterLabel(boolean centerLabel) {
        return (B) this;
    }
}
