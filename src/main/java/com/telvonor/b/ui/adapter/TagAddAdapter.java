/*
 * Shows a row of tag strings followed by one trailing add cell while the list holds fewer than
 * checkMax entries (5 by default). Both cell types use the same layout, and binding switches the
 * text, colours, background and delete icon by view type. A click on the add cell calls
 * onAddTagClickListener. A click on a tag calls the optional item listener with the current
 * adapter position.
 */
package com.telvonor.b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.b.R;

import java.util.ArrayList;
import java.util.List;

public class TagAddAdapter extends RecyclerView.Adapter<TagAddAdapter.ViewHolder> {

    private onAddTagClickListener mOnAddTagClickListener;

    private List<String> list = new ArrayList<>();

    public static final int TYPE_ADD = 1;
    public static final int TYPE_DEFAULT = 2;
    private LayoutInflater mInflater;
    private Context context;

    public void setSelectMax(int selectMax) {
        // Changes the cutoff for showing the add cell; the caller must refresh the adapter for it
        // to take effect.
        this.checkMax = selectMax;
    }

    private int checkMax = 5;


    public void setList(List<String> list) {
        // The reference is swapped without any notify call, so the caller must refresh the adapter
        // afterwards.
        this.list = list;
    }


    public TagAddAdapter(Context context, onAddTagClickListener onAddTagClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mOnAddTagClickListener = onAddTagClickListener;
    }

    @Override
    public int getItemCount() {
        // With 3 tags and a max of 5 there are 4 items, the last being the add cell; with 5 tags
        // there are 5 items and no add cell.
        return list.size() < checkMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_DEFAULT;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.gv_tag, viewGroup, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add cell always sits at index list.size(); when the list is full, no position
        // reaches that index.
        return position == size;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == TYPE_ADD) {
            // Visibility, colour and background are set on every bind because holders of one type
            // are reused for other rows.
            viewHolder.mIvDel.setVisibility(View.GONE);
            viewHolder.mTvTitle.setText("+ 自定义标签");
            viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.llTag.setBackgroundResource(R.drawable.tag_unchecked);
            // The add cell's click handler sits on llTag, while tag clicks are handled on
            // itemView.
            viewHolder.llTag.setOnClickListener(v -> mOnAddTagClickListener.onAddTagClick());
        } else {
            viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.llTag.setBackgroundResource(R.drawable.tag_checked);
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            String str = list.get(i);
            viewHolder.mTvTitle.setText(str);
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    // The position is read at click time, so it follows moves; it is -1
                    // (NO_POSITION) if the row was removed.
                    int pos = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(pos, v);
                });
            }
        }

    }

    public interface onAddTagClickListener {
        void onAddTagClick();
    }


    protected TagAddAdapter.OnItemClickListener mItemClickListener;

    /**
     * 为RecyclerView添加item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(TagAddAdapter.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        ImageView mIvDel;
        LinearLayout llTag;


        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_tag_edit);
            mIvDel = itemView.findViewById(R.id.iv_tag_del);
            llTag = itemView.findViewById(R.id.ll_tag_edit);

        }
    }

}
