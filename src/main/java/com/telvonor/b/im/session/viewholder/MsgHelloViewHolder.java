/*
 * Shows a greeting message as a centred chat item with a fixed layout, and opens
 * LanguageListActivity when tapped. Binding only casts and stores the attachment; it fills no
 * views. Receipts are hidden, long presses are consumed, and both background resources are zero.
 */
package com.telvonor.b.im.session.viewholder;

import android.content.Intent;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.telvonor.b.R;
import com.telvonor.b.im.session.commonlanguage.LanguageListActivity;
import com.telvonor.b.im.session.extension.GreetingsAttachment;

public class MsgHelloViewHolder extends MsgViewHolderBase {

    GreetingsAttachment attachment;
    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void onItemClick() {
        // The launch does not depend on the bound message, so every greeting item opens the same
        // screen.
        Intent intent = new Intent();
        // The extra is the literal holder name, not a value taken from the attachment.
        intent.putExtra("intent_type", "MsgHelloViewHolder");
        intent.setClass(context, LanguageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindContentView() {
        attachment = (GreetingsAttachment) message.getAttachment();
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_common_language;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean onItemLongClick() {
        // Returning true marks the long press as handled.
        return true;
    }
    public MsgHelloViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
