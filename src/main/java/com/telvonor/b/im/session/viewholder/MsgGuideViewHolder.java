/*
 * Renders a guide message as a centred chat item that shows two title lines parsed from the
 * attachment's JSON prompt info, and opens a web page when tapped. bindContentView must run before
 * a click can do anything, because it looks up the views, parses the attachment and stores the
 * page address in url, which onItemClick reads. Receipts are hidden, both background resources are
 * zero, and long presses are consumed.
 */
package com.telvonor.b.im.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.telvonor.b.R;
import com.telvonor.b.im.session.extension.GuideAttachment;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.base.data.PromptInfo;

public class MsgGuideViewHolder extends MsgViewHolderText {

    TextView tvTitle1;
    TextView tvTitle2;
    private GuideAttachment attachment;

    /**
     * Starts empty so a tap before any bind does nothing; each bind overwrites it, so a recycled
     * holder always opens the address of the message it last showed.
     */
    private String url = "";
    public MsgGuideViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void onItemClick() {
        // The address is sent under the intent_type key rather than a URL-named key.
        if(!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.putExtra("intent_type", url);
            intent.setClass(context, WebActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void bindContentView() {
        tvTitle1 = findViewById(R.id.tv_guide_t1);
        tvTitle2 = findViewById(R.id.tv_guide_t2);
        attachment = (GuideAttachment) message.getAttachment();

        // When parsing yields null, the default prompt below supplies both titles and the address.
        PromptInfo info = new Gson().fromJson(attachment.getPromptInfo(), PromptInfo.class);
        // Fall back to the default guide when the attachment carries no prompt info
        if(info == null)
            info = new PromptInfo(context.getResources().getString(R.string.string_fpzh),"防骗指南","https://app.example/static/webApp/handbook_b.html");

        // Only a second title equal to this exact string gets the guide icon. The icon is cleared
        // otherwise, because a recycled holder would still show the previous item's icon.
        if("防骗指南".equals(info.getTitle2())){
            tvTitle2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_im_guide,0,0,0);
        } else {
            tvTitle2.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        tvTitle1.setText(info.getTitle1());
        tvTitle2.setText(info.getTitle2());
        url = info.getWebUrl();

    }

    @Override
    protected boolean isShowBubble() {
        return super.isShowBubble();
    }

    @Override
    protected int getContentResId() {

        return R.layout.im_message_guide;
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
    protected String getDisplayText() {
        // The same fixed text is returned for every guide message, whatever its titles.
        return "新消息来了";
    }

    @Override
    protected boolean onItemLongClick() {
        // Returning true marks the long press as handled.
        return true;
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
