// Stand-in for the NetEase NIM UIKit's MsgAdapter (not served): shows each message through the view holder registered for it.
package com.netease.nim.uikit.business.session.module.list;

import android.view.ViewGroup;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter {
    private final Container container;

    public MsgAdapter(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public void render(ViewGroup list, List<IMMessage> messages) {
        list.removeAllViews();
        for (IMMessage m : messages) list.addView(holderOf(m).bind(list, m));
    }

    private MsgViewHolderBase holderOf(IMMessage m) {
        Class<? extends MsgViewHolderBase> c = m.getMsgType() == MsgTypeEnum.tip ? NimUIKit.tipViewHolder : null;
        for (Map.Entry<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> e : NimUIKit.viewHolders.entrySet())
            if (c == null && e.getKey().isInstance(m.getAttachment())) c = e.getValue();
        try {
            return (c == null ? MsgViewHolderText.class : c).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
