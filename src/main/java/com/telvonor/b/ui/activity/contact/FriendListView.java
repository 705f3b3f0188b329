/*
 * Page view for the contacts pager: a FrameLayout that fills itself with a vertical RecyclerView
 * listing friends, each row showing a display name and avatar. The first setData call creates the
 * adapter and its empty-state view; later calls only swap the list. Tapping a row opens that
 * friend's profile by id.
 */
package com.telvonor.b.ui.activity.contact;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.avchatkit.common.imageview.HeadImageView;
import com.telvonor.b.R;
import com.telvonor.b.bean.FriendBean;
import com.telvonor.b.im.activity.OtherInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class FriendListView extends FrameLayout {

    private final Context context;
    private final RecyclerView recyclerView;
    /**
     * Starts empty and is replaced on each setData call.
     */
    List<FriendBean> data;
    private FriendItemAdapter adapter;

    public FriendListView(Context context) {
        super(context);
        this.context = context;

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(this.context);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        addView(recyclerView,params);
        data = new ArrayList<>();
    }
    public void setData(List<FriendBean> data){
        // The first call builds the adapter around the given list, and every call then hands that
        // list to setNewData.
        this.data = data;if(adapter==null){
            initAdapter(this.data);
        }
        adapter.setNewData(this.data);
    }
    // 初始化rv
    private void initAdapter(List<FriendBean> data) {
        adapter = new FriendItemAdapter(R.layout.item_friend, data);
        // The click position indexes the list passed to this method to find the friend id sent to
        // OtherInfoActivity.
        adapter.setOnItemClickListener((adapter1, view, position) -> OtherInfoActivity.start(context, data.get(position).getId()));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // The adapter shows this view in place of rows when the list is empty; its icon and text
        // are customised below and its button is hidden.
        adapter.setEmptyView(R.layout.view_empty, FriendListView.this);
        ImageView img = adapter.getEmptyView().findViewById(R.id.iv_empty);
        img.setImageResource(R.drawable.icon_zaizhiyuangongquesheng);
        TextView textView = adapter.getEmptyView().findViewById(R.id.tv_empty);
        textView.setText("\n\n" + "暂无好友");
        adapter.getEmptyView().findViewById(R.id.btn_empty).setVisibility(View.GONE);
    }

    public class FriendItemAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

        public FriendItemAdapter(int layoutResId, @Nullable List<FriendBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            return super.createBaseViewHolder(view);
        }

        @Override
        protected void convert(BaseViewHolder helper, FriendBean item) {
            helper.setText(R.id.tv_ni_name, item.getDisName());
            HeadImageView headImageView = helper.getView(R.id.iv_head);
            headImageView.loadBuddyAvatar(item.getId());
        }

    }
}
