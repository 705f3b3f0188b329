/*
 * Year-and-month picker built on AbsLooperDialog's two LoopViews. The year wheel lists years from
 * the current one back to 1955, and its selection decides how many months the month wheel offers.
 * The constructor parses an optional "yyyy.MM" string to set the starting positions, and onConfirm
 * turns the wheel indexes back into a year and a 1-based month.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.widget.LoopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTwoDialog extends AbsLooperDialog {
    /**
     * Each constructor call overwrites this with the current year; both index conversions depend
     * on it.
     */
    private static int START_YEAR = 2019;
    /**
     * Oldest year in the list, inclusive.
     */
    private static int EDN_YEAR = 1955;

    public static final class Builder
            extends AbsLooperDialog.Builder<Builder>
            implements LoopView.LoopScrollListener {
        private OnListener mListener;
        private LoopView mYearView;
        private LoopView mMonthView;

        public Builder(FragmentActivity activity, String date) {
            super(activity);
            Calendar calendar = Calendar.getInstance();
            START_YEAR = calendar.get(Calendar.YEAR);
            List<String> years = new ArrayList<>(10);
            // Newest first: in 2024, for example, the list runs 2024, 2023, … 1955, which is 70
            // entries.
            for (int i = START_YEAR; i >= EDN_YEAR; i--) {
                years.add(i + "");
            }
            mYearView = createLoopView();
            mMonthView = createLoopView();
            mYearView.setData(years);
            mYearView.setLoopListener(this);
            // Null or empty input falls back to the current year and month.
            if (date == null || date.isEmpty())
                date = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM");
            Date date1 = new Date();
            try {
                date1 = dateFormat.parse(date);
            } catch (Exception e) {
                // Unparseable input falls back to a fixed date, built with the deprecated
                // constructor that counts years from 1900 and months from zero.
                date1 = new Date(85, 1, 1);
                e.printStackTrace();
            } finally {
                // years are listed newest first, so the index counts back from START_YEAR
                mYearView.setInitPosition(START_YEAR - (date1.getYear() + 1900));
                // getMonth is zero-based, which matches "1" sitting at index 0 in the month list.
                mMonthView.setInitPosition(date1.getMonth());
            }
        }

        @Override
        public void onItemSelect(LoopView loopView, int item) {
            Calendar instance = Calendar.getInstance(Locale.CHINA);
            int month = 12;
            // Only the current year, at index 0, limits the months to those already reached (in
            // May, only 1 to 5); any other year gets 12.
            if (loopView == mYearView && mYearView.getSelectedItem() == 0) {
                month = instance.get(Calendar.MONTH) + 1;
            }
            List<String> months = new ArrayList<>(month);
            for (int i = 1; i <= month; i++) {
                months.add(i + "");
            }
            mMonthView.setData(months);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                // Reverses the year index (index 4 in 2024 gives 2020) and adds 1 to the month
                // index.
                mListener.onSelected(getDialog(), START_YEAR - mYearView.getSelectedItem(),
                        mMonthView.getSelectedItem() + 1);
            }
            dismiss();
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
            dismiss();
        }
    }

    public interface OnListener {

        /**
         * 选择器确定
         *
         * @param year
         * @param month
         */
        void onSelected(Dialog dialog, int year, int month);

        /**
         * 取消选择
         */
        void onCancel(Dialog dialog);
    }
}
