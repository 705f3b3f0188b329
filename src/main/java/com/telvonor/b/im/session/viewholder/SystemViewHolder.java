package com.telvonor.b.im.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.telvonor.b.im.session.bean.SystemInfo;
import com.telvonor.b.im.session.extension.SystemAttachment;
import com.telvonor.b.ui.activity.web.WebActivity;

/**
 * 系统通知：标题、副标题与按钮文字，点击打开通知的链接
 */
public class SystemViewHolder extends MsgViewHolderText {

    public SystemViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    private SystemInfo info() {
        return new Gson().fromJson(((SystemAttachment) message.getAttachment()).getSystem(), SystemInfo.class);
    }

    @Override
    protected String getDisplayText() {
        SystemInfo info = info();
        return info.getTitle() + "\n" + info.getSubtitle() + (TextUtils.isEmpty(info.getBtnText()) ? "" : "\n" + info.getBtnText());
    }

    @Override
    protected void onItemClick() {
        String url = info().getUrl();
        if (!TextUtils.isEmpty(url)) {
            context.startActivity(new Intent(context, WebActivity.class).putExtra("intent_type", url));
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
