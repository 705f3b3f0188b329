/*
 * Shows a list picker of salary ranges and reports the one the user submits. On construction it
 * builds the adapter over list1, then fills list1 from the "dic_info" JSON cached by InfoSaveUtil,
 * or from the server dictionary when nothing is cached. Tapping a row checks only that row, cancel
 * clears every check, and submit copies the checked item into checkKey and checkValue before
 * calling the listener and dismissing. A tap on the outer area calls the listener's close() and
 * dismisses without reporting a selection.
 */
package com.telvonor.b.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.telvonor.b.bean.TagBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.widget.dialog.CommonPickerView;

import java.util.ArrayList;
import java.util.List;

public class SalaryListDialog extends CommonPickerView{
    private Context mContext;
    private BaseQuickAdapter<TagBean, BaseViewHolder> mAdapter;
    /**
     * Backs the adapter, so getList clears and refills this same instance instead of assigning a
     * new list.
     */
    private List<TagBean> list1 =new ArrayList<>();
    private RecyclerView rvSalary;
    /**
     * Together with checkValue, this holds the submitted or cleared selection; an empty string
     * means nothing was chosen, and both stay null until cancel or submit runs once.
     */
    private String checkKey;
    private String checkValue;
    private OnSelectionListener onSelectionListener;
    /**
     * Checks every item whose value, not id, equals salary and unchecks the rest; e.g. with values
     * A and B, passing B leaves only the second row checked. It returns early for that fixed
     * label, before the adapter exists, or while the list is empty.
     */
    public void updateSelect(String salary){
        if("月薪".equals(salary))return;
        if (mContext == null||mAdapter == null)return;
        if (list1.size() > 0){
            for (int i = 0; i < list1.size(); i++) {
                list1.get(i).setChecked(false);
                if (salary.equals(list1.get(i).getValue())){
                    list1.get(i).setChecked(true);
                }
            }
            mAdapter.notifyDataSetChanged();

        }

    }

    public SalaryListDialog(Context context, ViewGroup viewGroup) {
        super(context);
        this.mContext = context;
        this.decorView = viewGroup;
        initView(mContext);
    }
    private void initView(Context context){
        // The base picker setup runs before the layout is inflated into contentContainer and
        // before any view is looked up.
        initViews(0x80FFFFFF);
        init();
        initEvents();
        LayoutInflater.from(context).inflate(R.layout.pickerview_list,
                contentContainer);
        findViewById(R.id.fl_context_p).setOnClickListener(view -> {
            if (onSelectionListener!=null)onSelectionListener.close();
            dismiss();
        });
        // A null listener still makes ll_content clickable, so taps inside the content are
        // consumed and do not reach the dismissing handler on fl_context_p.
        findViewById(R.id.ll_content).setOnClickListener(null);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvSumbit = (TextView) findViewById(R.id.tv_submit);
        rvSalary = (RecyclerView) findViewById(R.id.rcy_price);
        // Must run after rvSalary is found, because initTg sets its layout manager and binds the
        // adapter to it.
        setTf();
        // Cancel only clears the checks and the stored key and value; the picker stays open and
        // the listener is not called.
        tvCancel.setOnClickListener(view -> {
            for (int i = 0; i < list1.size(); i++) {
                list1.get(i).setChecked(false);
            }
            mAdapter.notifyDataSetChanged();
            checkKey = "";
            checkValue = "";
        });
        tvSumbit.setOnClickListener(view -> {
            setCheckData();
            if (onSelectionListener!=null)onSelectionListener.onSelection(checkKey,checkValue);
            dismiss();
        });
    }
    public void setOnSelectionListener(OnSelectionListener listener){
        this.onSelectionListener = listener;
    }
    /**
     * The adapter is created before any data is loaded, because getList calls notifyDataSetChanged
     * on it.
     */
    private void setTf(){
        initTg();
        String infoString = InfoSaveUtil.getStr(mContext, "dic_info");
        if (infoString != null && !infoString.isEmpty()){
            DicBean dicBean = new Gson().fromJson(infoString, DicBean.class);
            getList(dicBean);
        }else {
            getDicInfo(0);
        }
    }
    /**
     * The loop keeps the last checked item. If the chosen bean has a null id, as when no row is
     * checked and the new TagBean is kept, both results become empty strings.
     */
    private void setCheckData() {
        TagBean tagBean = new TagBean();
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isChecked())tagBean = list1.get(i);
        }
        if (tagBean.getId() != null){
            checkKey = tagBean.getId();
            checkValue = tagBean.getValue();
        }else {
            checkKey = "";
            checkValue = "";
        }
    }
    private void initTg(){
        rvSalary.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_salary_selection,list1) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {
                // BaseViewHolder.setGone shows the check icon only for the checked item; otherwise
                // it is GONE, and the text turns from cl_66 to the accent color.
                helper.setGone(R.id.iv_checked,item.isChecked())
                        .setText(R.id.tv_salary,item.getValue())
                        .setTextColor(R.id.tv_salary,item.isChecked() ? mContext.getResources().getColor(R.color.colorAccent) :
                                mContext.getResources().getColor(R.color.cl_66));
            }
        };
        mAdapter.bindToRecyclerView(rvSalary);
        // Unchecks every row and then checks the tapped one, so at most one row is checked after
        // any tap.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < list1.size(); i++) {
                list1.get(i).setChecked(false);
            }
            list1.get(position).setChecked(true);
            mAdapter.notifyDataSetChanged();
        });
    }
    private void getDicInfo(int version){
        ApiUtil.getAllDic(version).enqueue(new BSaveCallBack<BaseBean<DicBean>>() {
            @Override
            public void onSuccessful(BaseBean<DicBean> response) {
                // Only a newer version is cached and shown. Calling with 0 accepts any response
                // whose version is 1 or higher.
                if (response.getresult().getDicVersion() > version){
                    InfoSaveUtil.saveStr(mContext,new Gson().toJson(response.getresult()),"dic_info");
                    getList(response.getresult());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Rebuilds list1 as unchecked tags from the salary ranges, using each range's id and dicValue.
     * It returns early when the bean or its range list is null, and notifies the adapter only when
     * the rebuilt list is non-empty.
     */
    private void getList(DicBean dicBean) {
        if (dicBean == null)return;
        List<DicBean.DictionaryVosBean.SalaryRangeBean> salaryRange = dicBean.getDictionaryVos().getSalaryRange();
        if (salaryRange == null)return;
        if (list1.size() > 0) {
            list1.clear();
        }
        for (int i = 0; i < salaryRange.size(); i++) {
            list1.add(new TagBean(salaryRange.get(i).getId(), salaryRange.get(i).getDicValue(), false));
        }
        if (list1.size() > 0){
            mAdapter.notifyDataSetChanged();
        }

    }
    @Override
    public boolean isDialog() {
        return false;
    }

    /**
     * onSelection receives empty strings when nothing is checked; close is called only from the
     * outside tap, not from submit.
     */
    public interface OnSelectionListener{
        void onSelection(String id,String value);
        void close();
    }
}
