// Stand-in for com.contrarywind:Android-PickerView (not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Wheels for year, month, day, hour, minute and second (as setType shows them), within the range set. */
public class TimePickerView extends BasePickerView {
    private final int[] value = new int[6];    // year, month (1-12), day, hour, minute, second
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options, 6);
        start = options.startDate != null ? options.startDate : at(1900, 0, 1);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < 6; i++) {
            value[i] = date.get(fields[i]) + (i == 1 ? 1 : 0);
            wheels.get(i).setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheels.get(i).setOnItemSelectedListener(index -> {
                value[field] = min(field) + index;
                refresh();
            });
        }
        refresh();
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c;
    }

    private boolean atStart(int field) {
        return value[0] == start.get(Calendar.YEAR) && (field < 2 || value[1] == start.get(Calendar.MONTH) + 1);
    }

    private boolean atEnd(int field) {
        return value[0] == end.get(Calendar.YEAR) && (field < 2 || value[1] == end.get(Calendar.MONTH) + 1);
    }

    private int min(int field) {
        switch (field) {
            case 0: return start.get(Calendar.YEAR);
            case 1: return atStart(1) ? start.get(Calendar.MONTH) + 1 : 1;
            case 2: return atStart(2) ? start.get(Calendar.DAY_OF_MONTH) : 1;
            default: return 0;
        }
    }

    private int max(int field) {
        switch (field) {
            case 0: return end.get(Calendar.YEAR);
            case 1: return atEnd(1) ? end.get(Calendar.MONTH) + 1 : 12;
            case 2: return atEnd(2) ? end.get(Calendar.DAY_OF_MONTH) : at(value[0], value[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int min = min(i), max = max(i);
            value[i] = Math.max(min, Math.min(max, value[i]));
            List<String> items = new ArrayList<>();
            String label = options.labels[i] == null ? "" : options.labels[i];
            for (int v = min; v <= max; v++) items.add((i > 0 && v < 10 ? "0" : "") + v + label);
            wheels.get(i).setItems(items);
            wheels.get(i).setCurrentItem(value[i] - min);
        }
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        c.set(Calendar.MILLISECOND, 0);
        options.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
