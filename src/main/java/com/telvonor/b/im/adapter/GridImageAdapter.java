package com.telvonor.b.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvonor.b.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的网格：每张图可删除，未选满时末尾是添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == list.size()) {
            Glide.with(context).clear(holder.ivPicture);
            holder.ivPicture.setImageResource(R.drawable.icon_24px_jia);
            holder.ivPicture.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            holder.ivDel.setVisibility(View.GONE);
            return;
        }
        LocalMedia media = list.get(position);
        Glide.with(context).load(media.isCompressed() ? media.getCompressPath() : media.getPath()).centerCrop().into(holder.ivPicture);
        holder.ivPicture.setOnClickListener(null);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            list.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPicture;
        final ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
