/*
 * Single-choice list of people from a list that the caller supplies. Tapping a row clears every
 * check flag, marks that row, reports its position to the listener and dismisses the picker. The
 * check flags are written into the caller's own objects, so a later picker built on the same list
 * opens with the last choice marked.
 */
package com.telvonor.b.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.attendance.bean.PersonPunchBean;
import com.telvonor.base.widget.dialog.CommonPickerView;

import java.util.List;

public class PersonChooseDialog extends CommonPickerView {



    private RecyclerView rvPerson;
    private Context mContext;
    private BaseQuickAdapter<PersonPunchBean, BaseViewHolder> mAdapter;
    /**
     * The same list object the caller passed in; it is not copied, and the adapter reads it
     * directly.
     */
    List<PersonPunchBean> mList;



    public interface OnSelectionListener {
        void onSelection(int index);
    }

    private OnSelectionListener onSelectionListener;


    public PersonChooseDialog(Context context, ViewGroup decorView, List<PersonPunchBean> list) {
        super(context);
        mContext = context;
        this.decorView = decorView;
        this.mList = list;
        initView(context);

    }

    private void initView(Context context) {

        initViews(0x80FFFFFF);
        init();
        initEvents();
        LayoutInflater.from(context).inflate(R.layout.pickerview_person_choose, contentContainer);
        // Passing null still makes the backdrop clickable, so taps on it are absorbed and do not
        // close the picker.
        findViewById(R.id.fl_context_p).setOnClickListener(null);

        rvPerson = (RecyclerView) findViewById(R.id.rcy_person);

        initTg();
    }

    public void setOnSelectionListener(OnSelectionListener onSelectionListener) {
        this.onSelectionListener = onSelectionListener;
    }



    @Override
    public boolean isDialog() {
        return false;
    }



    private void initTg() {

        rvPerson.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows show the name followed by the alias in parentheses when there is one; name "A" with
        // alias "b" shows "A(b)". The check icon is visible only on the checked row, whose text
        // also uses the accent colour.
        mAdapter = new BaseQuickAdapter<PersonPunchBean, BaseViewHolder>(R.layout.item_salary_selection, mList) {
            @Override
            protected void convert(BaseViewHolder helper, PersonPunchBean item) {
                String imAlias = TextUtils.isEmpty(item.getImAlias())?"":"("+item.getImAlias()+")";
                helper.setGone(R.id.iv_checked,item.isCheck())
                        .setText(R.id.tv_salary,item.getName()+imAlias)
                        .setTextColor(R.id.tv_salary,item.isCheck()?mContext.getResources().getColor(R.color.colorAccent):mContext.getResources().getColor(R.color.cl_66));
            }
        };
        mAdapter.bindToRecyclerView(rvPerson);

        // The position is reported before dismiss, and the list stays marked for the next time it
        // is shown.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            for(int i =0; i<mList.size(); i++){
                mList.get(i).setCheck(false);
            }
            mList.get(position).setCheck(true);
            mAdapter.notifyDataSetChanged();

            if (onSelectionListener != null) {
                onSelectionListener.onSelection(position);
            }
            dismiss();
        });

    }




}
