// Stand-in for the NetEase NIM UIKit's MsgViewHolderBase (not served): one message row, sender name above the content view.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    protected View view; // the content view

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** 0: the content view is a plain TextView. */
    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected void onItemClick() {
    }

    protected boolean onItemLongClick() {
        return false;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public View bind(ViewGroup parent, IMMessage m) {
        message = m;
        context = parent.getContext();
        boolean out = m.getDirect() == MsgDirectionEnum.Out;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(isMiddleItem() ? Gravity.CENTER_HORIZONTAL : out ? Gravity.END : Gravity.START);
        if (!isMiddleItem()) {
            TextView name = new TextView(context);
            name.setText(UserInfoHelper.getUserDisplayName(m.getFromAccount()));
            name.setOnClickListener(v -> {
                if (NimUIKit.sessionListener != null) NimUIKit.sessionListener.onAvatarClicked(context, m);
            });
            row.addView(name);
        }
        view = getContentResId() == 0 ? new TextView(context) : LayoutInflater.from(context).inflate(getContentResId(), row, false);
        int background = out ? rightBackground() : leftBackground();
        if (isShowBubble() && background != 0) view.setBackgroundResource(background);
        view.setOnClickListener(v -> onItemClick());
        view.setOnLongClickListener(v -> onItemLongClick());
        row.addView(view);
        inflateContentView();
        bindContentView();
        return row;
    }
}
