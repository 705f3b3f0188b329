/*
 * Shows a three-level work-type picker and reports the ids the user chooses. A three-column grid
 * (list1) holds the work classifications, the flow layout tgType holds the design types of the
 * chosen classification (list2), and tgType2 holds the categories (typeList). All three come from
 * the cached "dic_info" dictionary, or from the server when nothing is cached. getList fills the
 * lists and preselects the first classification. Each grid tap rebuilds list2 and shows the
 * category row only for the first grid item. On submit, setCheckData turns the checked grid item
 * and the flow-layout selections into int ids and passes them to the listener, with -1 meaning
 * none.
 */
package com.telvonor.b.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.TagBean;
import com.telvonor.b.bean.local.TagChooseBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.widget.dialog.CommonPickerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class WorkTypeDialog extends CommonPickerView {
    public interface OnSelectionListener {
        void onSelection(int id, int id2, int id3);
    }

    /**
     * Set by setTf or getDicInfo. setCheckId reads it, so grid taps rely on it being loaded, and
     * the grid stays empty until it is.
     */
    DicBean.DictionaryVosBean dictionaryVos;
    private Context mContext;
    private RecyclerView rvType;
    private TagFlowLayout tgType;
    private TagFlowLayout tgType2;
    private TextView tvTitle3;

    private BaseQuickAdapter<TagChooseBean, BaseViewHolder> mAdapter;
    private TagAdapter<DicBean.DictionaryVosBean.WorksClassifyBean.SonsBeanX.DesignTypeBean> adapterP1T1;
    TagAdapter<TagBean> tagAdapter2;

    private OnSelectionListener onSelectionListener;
    /**
     * Selection state uses -1 for "none"; checkId through checkId3 are filled from the current
     * selections only when submit runs.
     */
    private int list1CheckId = -1;
    private int checkId = -1;
    private int checkId2 = -1;
    private int checkId3 = -1;
    private String list1CheckString = "";
    /**
     * These three lists are shared with their adapters and are cleared and refilled in place, so
     * the adapters keep the same references.
     */
    List<TagChooseBean> list1 = new ArrayList<>();
    List<DicBean.DictionaryVosBean.WorksClassifyBean.SonsBeanX.DesignTypeBean> list2 = new ArrayList<>();
    List<TagBean> typeList = new ArrayList<>();
    String checkValue;
    public WorkTypeDialog(Context context, ViewGroup viewGroup){
        super(context);
        this.mContext = context;
        this.decorView = viewGroup;
        initView(context);
    }
    private void initView(Context context){
        initViews(0x80FFFFFF);
        init();
        initEvents();
        LayoutInflater.from(context).inflate(R.layout.pickerview_work_type,
                contentContainer);
        // Both views get a null click listener, which makes them clickable and consumes taps;
        // unlike the salary picker, no outside-tap dismissal is wired here.
        findViewById(R.id.ll_content).setOnClickListener(null);
        findViewById(R.id.fl_context_p).setOnClickListener(null);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvSumbit = (TextView) findViewById(R.id.tv_submit);
        rvType = (RecyclerView) findViewById(R.id.rv_type);
        tgType = (TagFlowLayout) findViewById(R.id.tf_type);
        tgType2 = (TagFlowLayout) findViewById(R.id.tf_type2);
        tvTitle3 = (TextView) findViewById(R.id.tv_title3);

        // Must run after the views are found, since the adapters are attached to rvType, tgType
        // and tgType2.
        setTf();
        // Rebuilds both flow layouts' tag views, unchecks every grid item and resets the pending
        // ids. checkId is not reset here because submit overwrites it from list1CheckId.
        tvCancel.setOnClickListener(view -> {
            tgType.onChanged();
            tgType2.onChanged();
            for (int i = 0; i < list1.size(); i++) {
                list1.get(i).setCheck(false);
            }
            mAdapter.notifyDataSetChanged();
            checkId2 = -1;
            list1CheckId = -1;
            checkId3 = -1;
            list1CheckString = "";
        });
        tvSumbit.setOnClickListener(view -> {
            setCheckData();
            if (onSelectionListener != null)onSelectionListener.onSelection(checkId,checkId2,checkId3);
            dismiss();
        });

    }
    public void setOnSelectionListener(OnSelectionListener listener){
        this.onSelectionListener = listener;
    }

    /**
     * The order matters: getList notifies tagAdapter2 and calls setCheckId, which notifies
     * adapterP1T1, so all three adapters must exist before any data is loaded.
     */
    private void setTf(){
        initTg1();
        initTg2();
        initTg();
        String infoString = InfoSaveUtil.getStr(mContext, "dic_info");
        if (infoString != null && !infoString.isEmpty()){
            DicBean dicBean = new Gson().fromJson(infoString, DicBean.class);
            dictionaryVos = dicBean.getDictionaryVos();
            getList();
        }else {
            getDicInfo(0);
        }
    }
    private void setCheckData() {

        checkId = list1CheckId;
        checkId2 = getCheckId(tgType);
        checkId3 = getCheckId(tgType2);
    }

    /**
     * Copies the selected positions into a list so they can be indexed, then maps each position to
     * an id through list2 for tgType or typeList for tgType2, and returns the entry at index 0.
     * For example, a selection of {2} in tgType with list2 item 2 having id "14" returns 14. An
     * empty selection returns -1, and each id string must parse as an int or parseInt throws.
     */
    private int getCheckId(TagFlowLayout tag) {
        Set<Integer> selectedList = tag.getSelectedList();
        List<Integer> selectedList1 = new ArrayList<>(selectedList);
        if (selectedList.size() > 0) {
            int[] itemCheckedPositionsStr = new int[selectedList.size()];
            for (int i = 0; i < selectedList.size(); i++) {
                if (tag == tgType) {
                    itemCheckedPositionsStr[i] = Integer.parseInt(list2.get(selectedList1.get(i)).getId());
                }else if (tag == tgType2) {
                    itemCheckedPositionsStr[i] = Integer.parseInt(typeList.get(selectedList1.get(i)).getId());
                }
            }
            return itemCheckedPositionsStr[0];
        }else
            return -1;
    }

    private void initTg(){
        // The three-column grid of classifications, with checked items drawn white on tag_checked
        // and the others cl_66 on tag_unchecked.
        rvType.setLayoutManager(new GridLayoutManager(mContext,3));
        mAdapter = new BaseQuickAdapter<TagChooseBean, BaseViewHolder>(R.layout.item_work_type,list1) {
            @Override
            protected void convert(BaseViewHolder helper, TagChooseBean item) {
                helper.setText(R.id.tv_checked,item.getName())
                        .setTextColor(R.id.tv_checked,item.isCheck() ? mContext.getResources().getColor(R.color.white) :
                                mContext.getResources().getColor(R.color.cl_66))
                        .setBackgroundRes(R.id.tv_checked,item.isCheck() ? R.drawable.tag_checked : R.drawable.tag_unchecked);
            }
        };
        mAdapter.bindToRecyclerView(rvType);
        // Clears every check first, because setCheckId only sets the tapped item.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < list1.size(); i++) {
                list1.get(i).setCheck(false);
            }
            setCheckId(position);
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Marks the item at position as checked, records its id and name, and refills list2 with that
     * classification's design types. Position 0 shows the category row and its title. Any other
     * position hides them with INVISIBLE, which keeps their space, and rebuilds tgType2's tag
     * views.
     */
    private void setCheckId(int position) {
        list1.get(position).setCheck(true);
        list1CheckId = list1.get(position).getId();
        list1CheckString = list1.get(position).getName();
        getList2(dictionaryVos.getWorksClassify(),list1.get(position).getId());
        if (position == 0) {
            tgType2.setVisibility(View.VISIBLE);
            tvTitle3.setVisibility(View.VISIBLE);
        } else {
            tgType2.setVisibility(View.INVISIBLE);
            tvTitle3.setVisibility(View.INVISIBLE);
            tgType2.onChanged();
        }
    }

    private void initTg1(){
        // Each tag is inflated from layout_tag_12 through the Activity's inflater, so mContext
        // must be an Activity or the cast fails. Text is set and made visible only when dicValue
        // is non-empty, and selection toggles the text between white and cl_66.
        adapterP1T1 = new TagAdapter<DicBean.DictionaryVosBean.WorksClassifyBean.SonsBeanX.DesignTypeBean>(list2) {
            @Override
            public View getView(FlowLayout parent,int position, DicBean.DictionaryVosBean.WorksClassifyBean.SonsBeanX.DesignTypeBean s) {
                View tv = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_tag_12,
                        tgType ,
                        false);
                TextView parentLayout = (TextView) tv.findViewById(R.id.tag_name);
                if (!s.getDicValue().isEmpty()){
                    parentLayout.setVisibility(View.VISIBLE);
                    parentLayout.setText(s.getDicValue());
                }
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView text = (TextView) view.findViewById(R.id.tag_name);
                text.setTextColor(mContext.getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView text =  (TextView) view.findViewById(R.id.tag_name);
                text.setTextColor(mContext.getResources().getColor(R.color.cl_66));
            }
        };
        tgType.setAdapter(adapterP1T1);
    }

    private void initTg2(){
        // Same tag rendering as the design-type adapter, but for the category TagBean values in
        // tgType2.
        tagAdapter2 = new TagAdapter<TagBean>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean s) {
                View tv = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_tag_12,
                        tgType2 ,
                        false);
                TextView parentLayout = (TextView) tv.findViewById(R.id.tag_name);
                if (!s.getValue().isEmpty()){
                    parentLayout.setVisibility(View.VISIBLE);
                    parentLayout.setText(s.getValue());
                }
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView text = (TextView) view.findViewById(R.id.tag_name);
                text.setTextColor(mContext.getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView text =  (TextView) view.findViewById(R.id.tag_name);
                text.setTextColor(mContext.getResources().getColor(R.color.cl_66));
            }
        };
        tgType2.setAdapter(tagAdapter2);
    }
    private void getDicInfo(int lastDicVersion) {
        ApiUtil.getAllDic(lastDicVersion).enqueue(new BSaveCallBack<BaseBean<DicBean>>() {
            @Override
            public void onSuccessful(BaseBean<DicBean> response) {
                // As in the salary picker, only a dictionary newer than lastDicVersion is cached
                // and applied; 0 accepts any response whose version is 1 or higher.
                if (response.getresult().getDicVersion() > lastDicVersion){
                    InfoSaveUtil.saveStr(mContext,new Gson().toJson(response.getresult()),"dic_info");
                    dictionaryVos = response.getresult().getDictionaryVos();
                    getList();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Rebuilds list1 from the work classifications, parsing each id as an int, and rebuilds
     * typeList from the categories. It then preselects the first classification through
     * setCheckId(0), which also fills list2, and refreshes the grid. For example, classification
     * ids "3" and "7" give two grid items with the first checked and list1CheckId set to 3. It
     * returns early only when the classification list is null.
     */
    private void getList() {
        if (dictionaryVos.getWorksClassify() == null)return;
        if (list1.size() > 0) {
            list1.clear();
        }
        for (int i = 0; i < dictionaryVos.getWorksClassify().size(); i++) {
            DicBean.DictionaryVosBean.WorksClassifyBean worksClassifyBean = dictionaryVos.getWorksClassify().get(i);
            TagChooseBean bean = new TagChooseBean(Integer.parseInt(worksClassifyBean.getId()),worksClassifyBean.getDicValue(),false);
            list1.add(bean);
        }
        if (typeList.size() > 0){
            typeList.clear();
        }
        for (int i = 0; i < dictionaryVos.getCategory().size(); i++) {
            typeList.add(new TagBean(dictionaryVos.getCategory().get(i).getId(),dictionaryVos.getCategory().get(i).getDicValue(),false));
        }
        tagAdapter2.notifyDataChanged();
        setCheckId(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears list2 and appends the design types of every classification whose parsed id equals id;
     * a repeated id would add its sons twice. It then notifies tgType's adapter and returns the
     * same list2 instance.
     */
    private List<DicBean.DictionaryVosBean.WorksClassifyBean.SonsBeanX.DesignTypeBean> getList2(List<DicBean.DictionaryVosBean.WorksClassifyBean> stringList, int id) {
        if (list2.size() > 0){
            list2.clear();
        }
        for (int i = 0; i < stringList.size(); i++) {
            if (id == (Integer.parseInt(stringList.get(i).getId()))){
                list2.addAll(stringList.get(i).getSons().getDesignType());
            }
        }

        adapterP1T1.notifyDataChanged();
         return list2;
    }

    @Override
    public boolean isDialog() {
        return false;
    }

}
