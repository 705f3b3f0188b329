/*
 * Renders a QQ contact card from a QQAttachment and opens a QQ chat when it is tapped.
 * bindContentView parses the attachment's JSON into ImQqInfo and shows the avatar, name and QQ
 * code. On tap, the sender's info is fetched by their account id. A non-empty firmQq value
 * replaces the displayed code; the request's completion then launches a "mqqwpa" chat intent, or
 * shows a toast when no number or no handling app is available.
 */
package com.telvonor.b.im.session.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.OtherInfoBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.session.extension.QQAttachment;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.data.ImQqInfo;

public class MsgQqViewHolder extends MsgViewHolderBase {
    public MsgQqViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    ImageView ivImage;
    TextView tvName;
    TextView tvCode;

    @Override
    protected boolean isMiddleItem() {
        return false;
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

    @Override
    protected void onItemClick() {
        // A one-element array lets the anonymous callback overwrite the code. The code shown on
        // the card is used if onSuccessful never runs.
        final String[] qqCode = {tvCode.getText().toString()};

        // The sender's account is parsed as an int, so a non-numeric account throws
        // NumberFormatException before any request is made.
        ApiUtil.getOtherInfo(Integer.parseInt(message.getFromAccount()))
                .enqueue(new BSaveCallBack<BaseBean<OtherInfoBean>>() {
                    @Override
                    public void onSuccessful(BaseBean<OtherInfoBean> bean) {
                        OtherInfoBean otherSaveUtil = bean.getresult();
                        // The server value replaces the card's code even when it is empty, which
                        // then leads to the no-QQ toast.
                        qqCode[0] = otherSaveUtil.getFirmQq();
                    }

                    @Override
                    public void onComplete() {
                        if (!TextUtils.isEmpty(qqCode[0])) {
                            try {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" +
                                        qqCode[0];  //uin为qq号
                                // When no installed app handles the mqqwpa scheme, startActivity
                                // throws, and the catch shows the install-QQ toast.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                                        (url)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(R.string.query_install_qq);
                            }
                        } else {
                            ToastUtils.show(R.string.has_null_work_qq);
                        }
                    }
                });

    }

    @Override
    protected int getContentResId() {
        return R.layout.im_send_qq;
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void bindContentView() {
        ivImage = (ImageView) findViewById(R.id.iv_qq_head);
        tvName = findViewById(R.id.tv_qq_name);
        tvCode = findViewById(R.id.tv_qq_code);
        if (message.getAttachment() instanceof QQAttachment) {
            QQAttachment attachment = (QQAttachment) message.getAttachment();
            String info = attachment.getInfo();
            ImQqInfo qqInfo = new Gson().fromJson(info, ImQqInfo.class);
            ImageUtils.loadCircleImage(context, ivImage, qqInfo.getQqImage());
            tvName.setText(qqInfo.getQqName());
            tvCode.setText(qqInfo.getQqCode());
        }
    }
}
