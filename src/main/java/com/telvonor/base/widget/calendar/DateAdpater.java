package com.telvonor.base.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.base.R;
import com.telvonor.base.widget.calendar.bean.DateInfoBean;
import com.telvonor.base.widget.calendar.tools.UIUtils;

import java.util.List;

/**
 * 日历适配器：月份标题、空白格、日期（今天以前不可选，周末红字，选中绿底）
 */
public class DateAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, DateInfoBean bean, int position);
    }

    private final Context mContext;
    private final List<DateInfoBean> mList;
    private OnItemClickListener mListener;

    public DateAdpater(Context context, List<DateInfoBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        tv.setGravity(viewType == 1 ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        tv.setTextSize(viewType == 1 ? 16 : 15);
        if (viewType == 1) tv.setPadding(UIUtils.dp2px(mContext, 16), 0, 0, 0);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 48)));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateInfoBean bean = mList.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setOnClickListener(null);
        tv.setBackgroundColor(Color.TRANSPARENT);
        switch (bean.getType()) {
            case 1:
                tv.setText(bean.monthToString());
                tv.setTextColor(mContext.getResources().getColor(R.color.cl_333));
                break;
            case 2:
                tv.setText(String.valueOf(bean.getDate()));
                if (bean.isChooseDay()) {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                } else {
                    tv.setTextColor(bean.isPast() ? mContext.getResources().getColor(R.color.color_cccccc)
                            : bean.isWeekend() ? 0xffe6271c : mContext.getResources().getColor(R.color.cl_333));
                }
                if (!bean.isPast() && mListener != null) {
                    tv.setOnClickListener(v -> mListener.onItemClick(v, bean, holder.getAdapterPosition()));
                }
                break;
            default:
                tv.setText("");
        }
    }
}
