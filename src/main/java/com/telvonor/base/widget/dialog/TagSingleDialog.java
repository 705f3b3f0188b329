/*
 * Shows a tag-picking panel over a host view, where each TagBean becomes a tag in a TagFlowLayout
 * and confirming yields numeric ids plus a comma-joined string of values. The constructor builds
 * the views only for a non-empty list: initView wires the outside-tap, cancel and submit handlers,
 * and initTg wires the adapter. Submit rebuilds checkKey and checkValue from the layout's
 * selection through setCheckData, hands them to the OnSelectionListener and dismisses. An outside
 * tap calls close instead. Cancel and updateCheckData reset or read the same two fields.
 */
package com.telvonor.base.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvonor.base.R;
import com.telvonor.base.data.TagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TagSingleDialog extends CommonPickerView {
    private final Context mContext;
    private TagFlowLayout tagFlowLayout;
    private List<TagBean> tagBeans;
    /**
     * Ids of the confirmed tags, parsed from each TagBean id; null when nothing is selected.
     */
    private int[] checkKey;
    /**
     * Confirmed values joined with ", "; an empty string when nothing is selected.
     */
    private String checkValue;
    private TagAdapter<TagBean> tagAdapter;
    private OnSelectionListener onSelectionListener;

    @SuppressLint("NewApi")
    public TagSingleDialog(Context context, ViewGroup decorView, List<TagBean> data) {
        super(context);
        mContext = context;
        this.decorView = decorView;
        // An empty list returns before initView, so no views, adapter or listeners are set up and
        // tagBeans stays null.
        if (data.size() == 0) {
            return;
        }
        tagBeans = data;
        initView(context);
    }

    private void initView(Context context) {
        initViews(0x80FFFFFF);
        initEvents();
        int layoutRes = R.layout.pickerview_list_single;
        LayoutInflater.from(context).inflate(layoutRes, contentContainer);
        // Setting even a null listener makes the view clickable, so taps on the content are
        // consumed instead of passing to a parent.
        findViewById(R.id.ll_content).setOnClickListener(null);
        findViewById(R.id.fl_context_p).setOnClickListener(view -> {
            if (onSelectionListener != null) {
                onSelectionListener.close();
            }
            dismiss();
        });

        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_submit = (TextView) findViewById(R.id.tv_submit);

        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tf_1);
        initTg();

        // Cancel clears the stored result but leaves the dialog open; the layout is refreshed only
        // when a tag is selected.
        tv_cancel.setOnClickListener(view -> {
            checkKey = null;
            checkValue = "";
            if (tagFlowLayout.getSelectedList().size() > 0) {
                tagFlowLayout.onChanged();
            }
        });

        // The result must be rebuilt from the current selection before the listener reads it, so
        // setCheckData runs first.
        tv_submit.setOnClickListener(view -> {
            setCheckData(tagFlowLayout, tagBeans);
            if (onSelectionListener != null) {
                onSelectionListener.onSelection(checkKey, checkValue);
            }
            dismiss();
        });

    }

    public void setOnSelectionListener(OnSelectionListener onSelectionListener) {
        this.onSelectionListener = onSelectionListener;
    }

    /**
     * Refreshes the layout if anything is selected, then reselects every tag whose value equals
     * checkValue.
     */
    private void updateCheckData() {
        if (tagFlowLayout.getSelectedList().size() > 0) {
            tagFlowLayout.onChanged();
        }
        if (!TextUtils.isEmpty(checkValue)) {
            for (int i = 0; i < tagBeans.size(); i++) {
                if (checkValue.equals(tagBeans.get(i).getValue())) {
                    tagAdapter.setSelectedList(i);
                }
            }
        }
        tagAdapter.notifyDataChanged();
    }

    /**
     * Example: selected positions 0 and 2, with ids "3" and "7" and values "Red" and "Blue", give
     * checkKey {3, 7} and checkValue "Red, Blue", in the set's iteration order. A non-numeric id
     * makes Integer.parseInt throw NumberFormatException.
     */
    private void setCheckData(TagFlowLayout mFlLabelService, List<TagBean> data) {
        Set<Integer> selectedList = mFlLabelService.getSelectedList();
        List<Integer> soucre = new ArrayList<>(selectedList);
        List<String> value = new ArrayList<>();
        if (selectedList.size() > 0) {
            checkKey = new int[soucre.size()];
            for (int i = 0; i < selectedList.size(); i++) {
                // A negative position is skipped, which leaves 0 in that slot of checkKey.
                if (soucre.get(i) >= 0) {
                    checkKey[i] = Integer.parseInt(data.get(soucre.get(i)).getId());
                    value.add(data.get(soucre.get(i)).getValue());
                }
            }
            checkValue = TextUtils.join(", ", value);
        } else {
            checkKey = null;
            checkValue = "";
        }

    }

    private void initTg() {
        tagAdapter = new TagAdapter<TagBean>(tagBeans) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean pubTradeBean) {
                // The context must be an Activity, or this cast throws ClassCastException.
                View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_industry_category, tagFlowLayout, false);
                TextView tv = view.findViewById(R.id.tag_name);
                // An empty value leaves the label's visibility as the layout defines it.
                if (!pubTradeBean.getValue().isEmpty()){
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(pubTradeBean.getValue());
                }

                return view;
            }

            // Selected tags get white text, and unSelected switches them back to cl_66.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = view.findViewById(R.id.tag_name);
                tv.setTextColor(mContext.getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = view.findViewById(R.id.tag_name);
                tv.setTextColor(mContext.getResources().getColor(R.color.cl_66));
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }


    @Override
    public boolean isDialog() {
        return false;
    }


    /**
     * onSelection receives the ids and joined values on submit; close is called on an outside tap,
     * just before dismissal.
     */
    public interface OnSelectionListener {
        void onSelection(int[] keys, String values);

        void close();
    }
}
