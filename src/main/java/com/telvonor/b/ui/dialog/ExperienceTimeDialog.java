/*
 * Bottom picker for choosing one or more work-experience ranges as tags in a flow layout. The
 * options come from the searchWorkYears section of the dictionary, read from the "dic_info" cache
 * or fetched and cached when that is empty. updateSelect restores an earlier choice by matching
 * value strings to tag positions. Submit turns the selected positions into ids plus a ", "-joined
 * value string; a tap on the backdrop notifies close and dismisses.
 */
package com.telvonor.b.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.TagBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.widget.dialog.CommonPickerView;
import com.telvonor.base.widget.tag.TagAdapter2;
import com.telvonor.base.widget.tag.TagFlowToastLayout;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ExperienceTimeDialog extends CommonPickerView {

    private List<TagBean> list1 = new ArrayList<>();
    private Context mContext;

    /**
     * onSelection is called on submit, with null ids and "" when nothing is selected. close is
     * called when the backdrop is tapped.
     */
    public interface OnSelectionListener {
        void onSelection(int[] ids, String checkValue);

        void close();
    }

    private OnSelectionListener onSelectionListener;
    private TagAdapter2<TagBean> tagAdapter1;
    private TagFlowToastLayout tg1;


    /**
     * Result of the last setCheckData call. Cancel resets it to null and "".
     */
    int[] checkKey;
    String checkValue;

    @SuppressLint("NewApi")
    public ExperienceTimeDialog(Context context, ViewGroup decorView) {
        super(context);
        mContext = context;
        this.decorView = decorView;
        initView(context);

    }

    private void initView(Context context) {

        initViews(0x80FFFFFF);
        init();
        initEvents();
        LayoutInflater.from(context).inflate(R.layout.pickerview_list, contentContainer);
        findViewById(R.id.ll_content).setOnClickListener(null);
        // Unlike the content area, the backdrop dismisses the picker and tells the listener
        // through close.
        findViewById(R.id.fl_context_p).setOnClickListener(v -> {
            if (onSelectionListener != null) {
                onSelectionListener.close();
            }
            dismiss();
        });
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_submit = (TextView) findViewById(R.id.tv_submit);

        tg1 = (TagFlowToastLayout) findViewById(R.id.tf_1);

        setTf();

        // Cancel only clears the tag selection; the picker stays open.
        tv_cancel.setOnClickListener(v -> {
            tagAdapter1.setSelectedList(new HashSet<>());
            checkKey = null;
            checkValue = "";

        });
        tv_submit.setOnClickListener(v -> {
            setCheckData(tg1, list1);
            if (onSelectionListener != null) {
                onSelectionListener.onSelection(checkKey, checkValue);
            }

            dismiss();
        });
    }

    /**
     * Does nothing for "经验" or before the options have loaded. It maps each option value to its
     * position; with duplicate values the later position wins.
     */
    public void updateSelect(String jobYears) {
        if (!"经验".equals(jobYears)) {
            if (mContext != null && tagAdapter1 != null && list1.size() > 0){
                LinkedHashMap<String,Integer> maps = new LinkedHashMap<>();
                for(int i =0; i<list1.size(); i++){
                    maps.put(list1.get(i).getValue(),i);
                }
                setCheckedId(jobYears, maps);
            }
        }
    }
    /**
     * A value with commas, such as "A, B", is split and each part is trimmed before lookup, and
     * parts with no match are skipped. A single value is matched as it is, without trimming.
     */
    private void setCheckedId(String id, LinkedHashMap<String,Integer> maps){
        if (id.contains(",")) {
            String[] split = id.split(",");
            Set<Integer> selectedList = new HashSet<>();
            for (int i = 0; i < split.length; i++) {
                if (maps.containsKey(split[i].trim()))
                    selectedList.add(maps.get(split[i].trim()));
            }
            tagAdapter1.setSelectedList(selectedList);
        } else {
            if (maps.containsKey(id))
                tagAdapter1.setSelectedList(maps.get(id));
        }
    }

    public void setOnSelectionListener(OnSelectionListener onSelectionListener) {
        this.onSelectionListener = onSelectionListener;
    }

    private void setTf() {

        initTg();

        String json = InfoSaveUtil.getStr(mContext, "dic_info");
        // Version 0 makes any positive server version count as newer, so the first fetch is saved.
        if (json == null || json.isEmpty()) {
            getDicInfo(0);
        } else {
            DicBean dicBean = new Gson().fromJson(json, DicBean.class);
            getList(dicBean);
        }
    }

    @Override
    public boolean isDialog() {
        return false;
    }

    /**
     * Positions come from the flow layout and index into list1, so list1 must not change between
     * selection and submit. For example, positions 1 and 3 with values "A" and "C" give "A, C".
     * setCheckedId trims the space after each comma when restoring, so the result can be passed
     * back in.
     */
    private void setCheckData(TagFlowToastLayout flowLayout,List<TagBean> list1){

        Set<Integer> selectedList = flowLayout.getSelectedList();// 需要到控件去取
        List<Integer> intList = new ArrayList<Integer>(selectedList);

        List<String> checkValueList = new ArrayList<>();
        if (selectedList.size() > 0) {
            checkKey = new int[intList.size()];
            for (int i = 0; i < selectedList.size(); i++) {
                // Ids must be numeric strings, or parseInt throws.
                checkKey[i] = Integer.parseInt(list1.get(intList.get(i)).getId());
                checkValueList.add(list1.get(intList.get(i)).getValue());
            }
            checkValue = TextUtils.join(", ", checkValueList);
        } else {
            checkKey = null;
            checkValue = "";
        }
    }



    private void initTg() {
        tagAdapter1 = new TagAdapter2<TagBean>(list1) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean o) {
                TextView tv;
                // The cast assumes the dialog was built with an Activity context. Every tag gets
                // the category_selector_bg2 background.
                View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_industry_category,
                        tg1, false);
                tv = (TextView) view.findViewById(R.id.tag_name);
                LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
                ll_bg.setBackground(mContext.getResources().getDrawable(R.drawable.category_selector_bg2));
                if (!o.getValue().isEmpty()) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(o.getValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                // Selected tags get white text; unSelected puts them back to cl_66.
                super.onSelected(position, view);
                TextView tv_name = view.findViewById(R.id.tag_name);
                tv_name.setTextColor(mContext.getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv_name = view.findViewById(R.id.tag_name);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.cl_66));
            }
        };
        tg1.setAdapter(tagAdapter1);

    }

    private void getDicInfo(int oldVersion) {
        ApiUtil.getAllDic(oldVersion)
                .enqueue(new BSaveCallBack<BaseBean<DicBean>>() {
                    @Override
                    public void onSuccessful(final BaseBean<DicBean> dicBeanBaseBean) {
                        // The result is saved and applied only when its version is newer than
                        // oldVersion. onComplete does nothing.
                        if (dicBeanBaseBean.getresult().getDicVersion() > oldVersion) {
                            InfoSaveUtil.saveStr(mContext, new Gson().toJson(dicBeanBaseBean.getresult()), "dic_info");
                            getList(dicBeanBaseBean.getresult());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Rebuilds list1 in place so tagAdapter1 stays bound to it. The adapter is only notified when
     * at least one option was added.
     */
    private  void getList(DicBean dicBean){
        if (dicBean == null) {
            return;
        }
        List<DicBean.DictionaryVosBean.SearchWorkYearsBean> workYears = dicBean.getDictionaryVos().getSearchWorkYears();
        if (workYears==null){
            return;
        }
        if (list1.size() > 0) list1.clear();
        for(int i =0; i<workYears.size(); i++){
            list1.add(new TagBean(workYears.get(i).getId(),workYears.get(i).getDicValue(),false));
        }
        if (list1.size()>0)
            tagAdapter1.notifyDataChanged();

    }


}
