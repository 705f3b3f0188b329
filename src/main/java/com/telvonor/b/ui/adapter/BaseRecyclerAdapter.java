/*
 * Generic RecyclerView adapter that finds its row layout and holder type by reflection. The holder
 * class carries a RecyclerItemViewId annotation naming the layout to inflate, and it needs a
 * public constructor taking a View. Each bound row calls the holder's convert with its item, the
 * adapter, the context and the position. The editing methods change mDatas and then notify
 * RecyclerView.
 */
package com.telvonor.b.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    /**
     * When a list is given to the constructor it replaces this one and is kept as the same object,
     * so later edits here also change the caller's list.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected int mLayoutId;
    protected Context mContext;
    private Class<? extends BaseViewHolder> viewHolderClass;

    public BaseRecyclerAdapter(Class<BaseViewHolder> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
        // Without the annotation, getAnnotation returns null and reading value() throws a
        // NullPointerException, so the annotation is required.
        RecyclerItemViewId annotation = viewHolderClass.getAnnotation(RecyclerItemViewId.class);
        mLayoutId = annotation.value();
    }

    public BaseRecyclerAdapter(Class<BaseViewHolder> viewHolderClass, List<T> datas) {
        this.viewHolderClass = viewHolderClass;
        // A null list keeps the empty default, so getItemCount returns 0.
        if (datas != null) {
            mDatas = datas;
        }
        RecyclerItemViewId annotation = viewHolderClass.getAnnotation(RecyclerItemViewId.class);
        mLayoutId = annotation.value();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) {
            // The context is taken once from the first parent and then reused for every convert
            // call.
            mContext = viewGroup.getContext();
        }

        BaseViewHolder viewHolder = null;
        try {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(mLayoutId, viewGroup, false);
            // getConstructor(View.class) finds only a public constructor, and a nested holder must
            // be static for this one-argument form to exist.
            viewHolder = viewHolderClass.getConstructor(View.class).newInstance(view);
            ButterKnife.bind(viewHolder, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        // The position handed to convert is the one at bind time; it goes stale after inserts or
        // removals until the row is bound again.
        baseViewHolder.convert(mDatas.get(i), this, mContext, i);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void convert(T bean, BaseRecyclerAdapter baseRecyclerAdapter, Context mContext, int position);
    }

    public void add(int position, T item) {
        mDatas.add(position, item);
        // The insert animates first. After 500 ms a full refresh rebinds every row so each holder
        // gets its new position; new Handler() uses the calling thread's Looper, so call this on
        // the main thread.
        notifyItemInserted(position);

        // 500ms后再刷新全部数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);
    }

    public void add(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public void setData(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDatas.remove(position);
        // Same pattern as add(position, item): animate the removal, then rebind all rows after 500
        // ms so later rows get their shifted positions.
        notifyItemRemoved(position);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
        // The list is already empty and notified; the delayed call only repeats the refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);
    }

    public void replace(int position, T newItem) {
        // Removing then inserting at the same index keeps the size; a full refresh redraws every
        // row.
        mDatas.remove(position);
        mDatas.add(position, newItem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return mDatas;
    }
}
