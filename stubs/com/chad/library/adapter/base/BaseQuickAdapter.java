// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper 2.x (not served): only the members the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter over a list, with an optional header, footer, empty view and load-more row. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int ITEM = 0, HEADER = 1, FOOTER = 2, EMPTY = 3, LOAD_MORE = 4;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private LinearLayout headerLayout, footerLayout;
    private FrameLayout emptyLayout;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable, loading, loadFail, loadEnd, loadEndGone;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    protected Context mContext;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loading = loadFail = loadEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) headerLayout = newRow(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) footerLayout = newRow(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Inflates the layout into the bound RecyclerView, so bindToRecyclerView must come first. */
    public void setEmptyView(int layoutResId) {
        setEmptyView(layoutResId, recyclerView);
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public View getEmptyView() {
        return emptyLayout;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** The page asked for has come: the load-more row may ask again. */
    public void loadMoreComplete() {
        loading = false;
        notifyDataSetChanged();
    }

    /** The page asked for failed: the load-more row offers a retry. */
    public void loadMoreFail() {
        loading = false;
        loadFail = true;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    /** No more pages: the load-more row says so (or goes, if gone) and asks no more. */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadEnd = true;
        loadEndGone = gone;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    private static LinearLayout newRow(View child) {
        LinearLayout row = new LinearLayout(child.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return row;
    }

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    private boolean showEmpty() {
        return emptyLayout != null && data.isEmpty();
    }

    private boolean showLoadMore() {
        return loadMoreListener != null && loadMoreEnable && !data.isEmpty() && !(loadEnd && loadEndGone);
    }

    void onChildClick(View view, int adapterPosition) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, adapterPosition - headerCount());
        }
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) return 1;
        return headerCount() + data.size() + (showLoadMore() ? 1 : 0) + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return EMPTY;
        if (position < headerCount()) return HEADER;
        position -= headerCount();
        if (position < data.size()) return ITEM;
        return position == data.size() && showLoadMore() ? LOAD_MORE : FOOTER;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER: view = detach(headerLayout); break;
            case FOOTER: view = detach(footerLayout); break;
            case EMPTY: view = detach(emptyLayout); break;
            case LOAD_MORE:
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 30, 0, 30);
                tv.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                view = tv;
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        K holder = createBaseViewHolder(view);
        holder.adapter = this;
        if (viewType == ITEM) {
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, holder.getAdapterPosition() - headerCount());
                }
            });
            view.setOnLongClickListener(v -> onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition() - headerCount()));
        }
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == ITEM) {
            convert(holder, data.get(position - headerCount()));
        } else if (type == LOAD_MORE) {
            ((TextView) holder.itemView).setText(loadEnd ? "没有更多数据" : loadFail ? "加载失败，点击重试" : "正在加载中...");
            holder.itemView.setOnClickListener(loadFail ? v -> {
                loadFail = false;
                notifyDataSetChanged();
            } : null);
            if (!loading && !loadEnd && !loadFail) {
                loading = true;
                holder.itemView.post(loadMoreListener::onLoadMoreRequested);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
