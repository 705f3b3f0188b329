// Stand-in for com.contrarywind:Android-PickerView (not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three wheels of options. Linked (setPicker): the second list is picked by the first
 * wheel, the third by the first two. Not linked (setNPicker): three lists side by side.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<?>[] lists = new List<?>[3];
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options, 3);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels.get(i).setOnItemSelectedListener(index -> {
                refresh(level + 1);
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(current(0), current(1), current(2));
                }
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        lists = new List<?>[]{options1Items, options2Items, options3Items};
        linked = true;
        refresh(0);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        lists = new List<?>[]{options1Items, options2Items, options3Items};
        linked = false;
        refresh(0);
    }

    public void setSelectOptions(int... options) {
        for (int i = 0; i < options.length; i++) {
            wheels.get(i).setCurrentItem(options[i]);
            refresh(i + 1);
        }
    }

    /** Hands the current options to the OnOptionsSelectListener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), (View) null);
        }
    }

    private int current(int level) {
        return wheels.get(level).getVisibility() == View.VISIBLE ? wheels.get(level).getCurrentItem() : 0;
    }

    private List<?> level(int level) {
        List<?> list = lists[level];
        for (int i = 0; linked && i < level && list != null; i++) {
            int index = wheels.get(i).getCurrentItem();
            list = index < list.size() ? (List<?>) list.get(index) : null;
        }
        return list;
    }

    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<?> list = level(i);
            wheels.get(i).setVisibility(list == null ? View.GONE : View.VISIBLE);
            List<String> texts = new ArrayList<>();
            if (list != null) {
                for (Object o : list) texts.add(String.valueOf(o));
            }
            wheels.get(i).setItems(texts);
        }
    }
}
