/*
 * Shows a fixed-layout resume card that binds no message data. Tapping it opens
 * LanguageListActivity with "intent_type" set to "MsgHelloViewHolder". The content layout is
 * im_message_resume, and delivery receipts are turned off for the item.
 */
package com.telvonor.b.im.session.viewholder;

import android.content.Intent;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.telvonor.b.R;
import com.telvonor.b.im.session.commonlanguage.LanguageListActivity;

public class MsgResumeViewHolder extends MsgViewHolderBase {
    public MsgResumeViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected void onItemClick() {
        Intent intent = new Intent();
        intent.putExtra("intent_type", "MsgHelloViewHolder");
        intent.setClass(context, LanguageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_resume;
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void bindContentView() {

    }
}
