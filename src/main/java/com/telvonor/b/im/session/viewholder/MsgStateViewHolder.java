/*
 * Shows a fixed tip saying the other party's resume has been viewed, reusing the common-language
 * layout. The text never varies by message. Taps do nothing, and long clicks are reported as
 * handled without any action.
 */
package com.telvonor.b.im.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.telvonor.b.R;
import com.telvonor.b.im.session.extension.ResumeStateAttachment;

public class MsgStateViewHolder extends MsgViewHolderBase {
    public MsgStateViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    ResumeStateAttachment attachment;

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void inflateContentView() {
        // Both views are set once when the content is inflated because their contents are the same
        // for every message: the tip gets fixed text and the second text view is hidden.
        TextView tv_name = findViewById(R.id.tv_tip);
        tv_name.setText("已查看对方简历");
        findViewById(R.id.tv_text).setVisibility(View.GONE);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes every message bound here carries a ResumeStateAttachment; any other
        // attachment type throws ClassCastException.
        attachment = (ResumeStateAttachment) message.getAttachment();
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected void onItemClick() {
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
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
