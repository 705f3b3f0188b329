// Stand-in for the NetEase NIM UIKit's RecentContactsFragment (not served): the recent contacts with digest and unread count.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;
    private RecentContactListener listener;
    private LinearLayout list;
    private TextView empty;
    private final Observer<List<RecentContact>> observer = r -> refreshList();

    /** type 1: the empty list's hint is tapped; type 2: the search entry. */
    public interface RecentContactListener {
        void onLongClick(int type);
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    public void setListener(RecentContactListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(entry("搜索", 2));
        root.addView(empty = entry("暂无消息", 1));
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, true);
        return root;
    }

    private TextView entry(String text, int type) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setOnClickListener(v -> {
            if (listener != null) listener.onLongClick(type);
        });
        return t;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
        if (callback != null) callback.onRecentContactsLoaded();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, false);
        super.onDestroyView();
    }

    public void refreshList() {
        if (list == null) return;
        List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        list.removeAllViews();
        empty.setVisibility(recents.isEmpty() ? View.VISIBLE : View.GONE);
        int unread = 0;
        for (RecentContact r : recents) {
            TextView t = new TextView(getContext());
            t.setText(UserInfoHelper.getUserDisplayName(r.getContactId()) + "\n" + digest(r)
                    + (r.getUnreadCount() > 0 ? "  (" + r.getUnreadCount() + ")" : ""));
            t.setOnClickListener(v -> {
                if (callback != null) callback.onItemClick(r);
            });
            list.addView(t);
            unread += r.getUnreadCount();
        }
        if (callback != null) callback.onUnreadCountChange(unread);
    }

    private String digest(RecentContact r) {
        String d = callback == null ? null : r.getMsgType() == MsgTypeEnum.tip ? callback.getDigestOfTipMsg(r)
                : r.getAttachment() != null ? callback.getDigestOfAttachment(r, r.getAttachment()) : null;
        if (d != null) return d;
        return (NimUIKit.recentCustomization != null ? NimUIKit.recentCustomization : new DefaultRecentCustomization()).getDefaultDigest(r);
    }
}
