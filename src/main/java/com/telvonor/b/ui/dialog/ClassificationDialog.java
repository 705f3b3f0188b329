/*
 * Bottom picker for filtering by job category, with a vertical list of top-level categories
 * (list1) and a flow layout of the sub-items (list2) that belong to the chosen category.
 * Dictionary data comes from the JSON cached under "dic_info"; if that is empty it is fetched from
 * the server and then cached. getList rebuilds the categories and selects the first one, and
 * setCheckId then refills list2 through getList2. Both adapters are created before any data loads,
 * because getList and getList2 notify them. On submit, setCheckData turns the flow layout's
 * selected positions into ids and values for the listener, and the picker is then dismissed.
 */
package com.telvonor.b.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.local.TagChooseBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.widget.dialog.CommonPickerView;
import com.telvonor.base.widget.tag.TagAdapter2;
import com.telvonor.base.widget.tag.TagFlowToastLayout;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// 筛选  职位类别
public class ClassificationDialog extends CommonPickerView {

    private RecyclerView rvType;

    private TagFlowToastLayout tgType;

    private Context mContext;
    /**
     * Id of the highlighted category, or -1 after cancel; it is copied into checkId on submit.
     */
    private int list1CheckId = -1;
    private String list1CheckString = "";
    private BaseQuickAdapter<TagChooseBean,BaseViewHolder> mAdapter;

    List<TagChooseBean> list1 = new ArrayList<>();
    /**
     * Sub-items of the highlighted category. Positions reported by tgType index into this list, so
     * it is rebuilt in place rather than replaced, which keeps adapterP1T1 bound to it.
     */
    List<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> list2 = new ArrayList<>();
    private TagAdapter2<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> adapterP1T1;


    /**
     * checkKey is the category id and may be -1 after a cancel. Ids is null when no sub-item is
     * picked, and checkValue then holds the category name instead of the sub-item values.
     */
    public interface OnSelectionListener {
        void onSelection(int checkKey, int[] Ids, String checkValue);
    }

    private OnSelectionListener onSelectionListener;
    /**
     * Results of the last setCheckData call, passed to the listener on submit.
     */
    int checkId;
    int[] checkIds;
     String checkValue;
    /**
     * Dictionary section read by getList and setCheckId; it is set from the cache or from the
     * network response.
     */
    DicBean.DictionaryVosBean dictionaryVos;
    public ClassificationDialog(Context context, ViewGroup decorView) {
        super(context);
        mContext = context;
        this.decorView = decorView;
        initView(context);

    }

    private void initView(Context context) {

        initViews(0x80FFFFFF);
        init();
        initEvents();
        LayoutInflater.from(context).inflate(R.layout.pickerview_classification, contentContainer);
        // Passing null still makes these containers clickable, so taps on them are absorbed and
        // replace any listener set on them before.
        findViewById(R.id.fl_context_p).setOnClickListener(null);
        findViewById(R.id.ll_content).setOnClickListener(null);

        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_submit = (TextView) findViewById(R.id.tv_submit);

        rvType = (RecyclerView) findViewById(R.id.rv_type);
        tgType = (TagFlowToastLayout) findViewById(R.id.tf_type);

        // Must run after rvType and tgType are looked up, because both adapters bind to those
        // views.
        setTf();

        // Cancel clears the category highlight and the sub-item selection but keeps the picker
        // open. list2 keeps the last category's sub-items.
        tv_cancel.setOnClickListener(v -> {
            tgType.onChanged();
            for(int i =0; i<list1.size(); i++){
                list1.get(i).setCheck(false);
            }
            mAdapter.notifyDataSetChanged();
            checkIds=null;
            list1CheckId = -1;
            list1CheckString = "";
        });
        // Submit computes the result from the current view state, reports it, and then closes the
        // picker.
        tv_submit.setOnClickListener(v -> {
            setCheckData();

            if (onSelectionListener != null) {
                onSelectionListener.onSelection(checkId,checkIds,checkValue);
            }

            dismiss();
        });
    }

    public void setOnSelectionListener(OnSelectionListener onSelectionListener) {
        this.onSelectionListener = onSelectionListener;
    }

    private void setTf() {
        initTg2();
        initTg();

        String json = InfoSaveUtil.getStr(mContext, "dic_info");
        if (json == null || json.isEmpty()) {
            // Version 0 makes any positive server version count as newer, so the first fetch is
            // saved.
            getDicInfo(0);
        } else {
            DicBean dicBean = new Gson().fromJson(json, DicBean.class);
            dictionaryVos = dicBean.getDictionaryVos();
            getList();
        }
    }

    @Override
    public boolean isDialog() {
        return false;
    }

    /**
     * For example, selected positions 0 and 2 with list2 ids "11" and "13" and values "A" and "C"
     * give checkIds containing 11 and 13 and checkValue "A,C". The array follows the iteration
     * order of the set returned by tgType. With nothing selected, checkIds is null and checkValue
     * is the category name.
     */
    private void setCheckData(){


        Set<Integer> selectedList = tgType.getSelectedList();// 需要到控件去取
        List<Integer> intList = new ArrayList<Integer>(selectedList);

        List<String> checkValueList = new ArrayList<>();
        if (selectedList.size() > 0) {
            checkIds = new int[intList.size()];
            for (int i = 0; i < selectedList.size(); i++) {
                // Sub-item ids must be numeric strings, or parseInt throws.
                checkIds[i] = Integer.parseInt(list2.get(intList.get(i)).getId());
                checkValueList.add(list2.get(intList.get(i)).getDicValue());
            }
            checkValue = TextUtils.join(",", checkValueList);
        } else {
            checkIds = null;
            checkValue = list1CheckString;
        }
        checkId = list1CheckId;
    }



    private void initTg() {

        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        // The checked row gets accent text on white; the other rows get cl_66 text on fafafa.
        mAdapter = new BaseQuickAdapter<TagChooseBean, BaseViewHolder>(R.layout.item_type_classification, list1) {
            @Override
            protected void convert(BaseViewHolder helper, TagChooseBean item) {
                helper.setText(R.id.tv_checked,item.getName())
                .setTextColor(R.id.tv_checked,item.isCheck()?mContext.getResources().getColor(R.color.colorAccent):mContext.getResources().getColor(R.color.cl_66))
                .setBackgroundColor(R.id.tv_checked,item.isCheck()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.color_fafafa));
            }
        };
        mAdapter.bindToRecyclerView(rvType);

        // Single choice: every flag is cleared before the tapped row is marked, and marking it
        // also reloads the sub-items.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            for(int i =0; i<list1.size(); i++){
                list1.get(i).setCheck(false);
            }
            setCheckId(position);
            mAdapter.notifyDataSetChanged();
        });


    }

    /**
     * Records the id and name of the category for submit and rebuilds list2 from the dictionary
     * for that id.
     */
    private void setCheckId(int position) {
        list1.get(position).setCheck(true);
        list1CheckId = list1.get(position).getId();
        list1CheckString =list1.get(position).getName();
        getList2(dictionaryVos.getJobIntention(), list1.get(position).getId());
    }

    private void initTg2() {
        adapterP1T1 = new TagAdapter2<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean>(list2) {
            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean o) {
                TextView tv;
                // The cast assumes the dialog was built with an Activity context.
                View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_tag_12,
                        tgType, false);
                tv = (TextView) view.findViewById(R.id.tag_name);
                // The label is only filled when the value is non-empty.
                if (!o.getDicValue().isEmpty()) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(o.getDicValue());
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
        tgType.setAdapter(adapterP1T1);

    }

    private void getDicInfo(int oldVersion) {
        ApiUtil.getAllDic(oldVersion)
                .enqueue(new BSaveCallBack<BaseBean<DicBean>>() {
                    @Override
                    public void onSuccessful(final BaseBean<DicBean> dicBeanBaseBean) {
                        // The result is saved and applied only when the server version is newer
                        // than oldVersion. onComplete does nothing.
                        if (dicBeanBaseBean.getresult().getDicVersion() > oldVersion) {
                            InfoSaveUtil.saveStr(mContext, new Gson().toJson(dicBeanBaseBean.getresult()), "dic_info");
                            dictionaryVos = dicBeanBaseBean.getresult().getDictionaryVos() ;
                            getList();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Rebuilds list1 from the job-intention dictionary, parsing each id as an int. It then
     * highlights index 0 so list2 is filled right away.
     */
    private  void getList(){
        if (dictionaryVos.getJobIntention()==null){
            return;
        }
        if (list1.size() > 0) list1.clear();
        for(int i =0; i<dictionaryVos.getJobIntention().size(); i++){
            DicBean.DictionaryVosBean.JobIntentionBean jobIntentionBean = dictionaryVos.getJobIntention().get(i);
            TagChooseBean tagChooseBean = new TagChooseBean(Integer.parseInt(jobIntentionBean.getId()),jobIntentionBean.getDicValue(),false);
            list1.add(tagChooseBean);
        }
        setCheckId(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Compares each entry's numeric id with the requested id and appends the sub-items of every
     * entry that matches; no match leaves list2 empty.
     */
    private List<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> getList2(List<DicBean.DictionaryVosBean.JobIntentionBean> list ,int id){
        if (list2.size() > 0) list2.clear();

        for(int i =0; i<list.size(); i++){
            if (id==Integer.parseInt(list.get(i).getId())){
                list2.addAll(list.get(i).getSons().getJobIntentionSubkey());
            }
        }
        adapterP1T1.notifyDataChanged();//数据不同时不刷新  界面将不更新
        return list2;
    }


}
