/*
 * Shows industry categories as selectable tags and returns the chosen one to the caller. initData
 * builds the tag adapter over the shared list, then getIndustry fills it from the dictionary JSON
 * cached under "dic_info", or fetches the dictionary when no cache exists. setClickTab refills the
 * list, preselects the tag whose text equals the "person_industry_category" extra, and closes the
 * screen if there are no categories. The title bar's right button is coloured and enabled only
 * while a tag is selected, and pressing it returns the first selected category with result code
 * 5004.
 */
package com.telvonor.b.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CategoryChooseActivity extends BActivity {

    @BindView(R.id.tf_type)
    TagFlowLayout tfType;
    @BindView(R.id.tb_category_title)
    TitleBar titleBar;
    /**
     * Text of the category to preselect; stays empty when the extra is missing, and then nothing
     * is preselected.
     */
    String mCheckStr = "";
    TagAdapter<DicBean.DictionaryVosBean.CategoryBean> tagAdapter;
    /**
     * Backing list shared with the adapter; setClickTab replaces its contents in place so the
     * adapter keeps the same reference.
     */
    List<DicBean.DictionaryVosBean.CategoryBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_choose;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_category_title;
    }

    @Override
    public void onRightClick(View v) {
        Set<Integer> selectedList = tfType.getSelectedList();
        // The selected indices come as a set, so they are copied into a list to take the first one
        // the set yields.
        List<Integer> dataList = new ArrayList<>(selectedList);
        // With nothing selected the tap does nothing and the screen stays open.
        if (selectedList.size() > 0) {
            DicBean.DictionaryVosBean.CategoryBean categoryBean = list.get(dataList.get(0));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("category_info", categoryBean);
            intent.putExtras(bundle);
            finishResult(5004, intent);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        if (getIntent() != null && getIntent().getStringExtra("person_industry_category") != null) {
            mCheckStr = getIntent().getStringExtra("person_industry_category");
        }

        tagAdapter = new TagAdapter<DicBean.DictionaryVosBean.CategoryBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.CategoryBean bankBean) {
                View view = getLayoutInflater().inflate(R.layout.layout_industry_category, tfType, false);
                TextView textView = view.findViewById(R.id.tag_name);
                // A tag with empty text keeps the text view's visibility from the layout.
                if (!bankBean.getDicValue().isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(bankBean.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        tfType.setAdapter(tagAdapter);

        // After each tag tap, isChecked re-evaluates the right button from the current selection.
        tfType.setOnTagClickListener((view, position, parent) -> {
            isChecked();
            return false;
        });
        getIndustry();
    }

    private void isChecked() {
        if (tfType.getSelectedList().size() > 0) {
            isClickOn(true);
        } else {
            isClickOn(false);
        }
    }

    private void getIndustry() {
        String str = InfoSaveUtil.getStr(this, "dic_info");
        if (str != null && !str.isEmpty()) {
            DicBean dicBean = new Gson().fromJson(str, DicBean.class);
            setClickTab(dicBean.getDictionaryVos().getCategory());
        } else {
            getDicInfo(0);
        }
    }


    private void setClickTab(List<DicBean.DictionaryVosBean.CategoryBean> category) {
        if (category.size() > 0) {
            list.clear();
            list.addAll(category);
            tagAdapter.notifyDataChanged();
            if (!mCheckStr.isEmpty()) {
                // Only the first tag whose text exactly equals mCheckStr is selected; if none
                // matches, the right button keeps its previous state.
                for (int i = 0; i < list.size(); i++) {
                    if (mCheckStr.equals(list.get(i).getDicValue())) {
                        tagAdapter.setSelectedList(i);
                        isClickOn(true);
                        break;
                    }
                }
            } else {
                isClickOn(false);
            }
        } else {
            // An empty category list closes the screen without setting a result.
            finish();
        }
    }

    private void isClickOn(boolean isClick) {
        if (isClick) {
            titleBar.setRightColor(getResources().getColor(R.color.colorAccent));
        } else {
            titleBar.setRightColor(getResources().getColor(R.color.cl_333));
        }
        titleBar.getRightView().setEnabled(isClick);
    }


    private void getDicInfo(int version) {
        ApiUtil.getAllDic(version).enqueue(new BSaveCallBack<BaseBean<DicBean>>() {
            @Override
            public void onSuccessful(BaseBean<DicBean> dicBeanBaseBean) {
                // Caches and shows the reply only if its dictionary version exceeds the requested
                // one: asked with 0, a reply of version 3 is saved and displayed, while a reply of
                // version 0 is ignored and the list stays empty.
                if (dicBeanBaseBean.getresult().getDicVersion() > version) {
                    InfoSaveUtil.saveStr(CategoryChooseActivity.this, new Gson().toJson(dicBeanBaseBean.getresult()), "dic_info");
                    setClickTab(dicBeanBaseBean.getresult().getDictionaryVos().getCategory());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
