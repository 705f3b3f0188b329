/*
 * Renders a job seeker's resume card inside the chat. bindContentView parses the
 * HeadResumeAttachment's JSON into a ResumeInfo and fills the avatar, name, salary, a
 * gender/age/experience line, up to three intended positions and a certification badge. The look
 * button opens ResumeDetailsActivity for that resume, while tapping the item itself does nothing.
 * When the attachment is of another type, binding is skipped, and the views keep whatever they
 * last showed.
 */
package com.telvonor.b.im.session.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.telvonor.b.R;
import com.telvonor.b.im.session.bean.ResumeInfo;
import com.telvonor.b.im.session.extension.HeadResumeAttachment;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.utils.ImageUtils;

import java.util.Objects;

public class MsgHeadResumeViewHolder extends MsgViewHolderBase {
    ImageView ivHead;
    TextView tvName;
    TextView tvPrice;
    TextView tvInfo;
    TextView tvTag1;
    TextView tvTag2;
    TextView tvTag3;
    TextView tvLook;

    @Override
    protected void inflateContentView() {

    }

    /**
     * Item taps are ignored; the look button is the only navigation.
     */
    @Override
    protected void onItemClick() {

    }

    @Override
    protected void bindContentView() {
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvInfo = findViewById(R.id.tv_info);
        tvTag1 = findViewById(R.id.tv_tag1);
        tvTag2 = findViewById(R.id.tv_tag2);
        tvTag3 = findViewById(R.id.tv_tag3);
        tvLook = findViewById(R.id.tv_look);
        if(message.getAttachment() instanceof HeadResumeAttachment){

            String resume = ((HeadResumeAttachment) message.getAttachment()).getResume();
            ResumeInfo info =new Gson().fromJson(resume,ResumeInfo.class);

            ImageUtils.loadCircleImage(context,ivHead,info.getAvatar());
            tvName.setText(info.getAlias());
            tvPrice.setText(info.getSalary());
            // Values below 1 take the fixed below-one-year text; for example, 0 gives that text,
            // while 3 gives "3年工作经验".
            String year = info.getWorkYearNum() < 1 ? "一年以下工作经验" : info.getWorkYearNum() +"年工作经验";
            // A gender of 1 maps to the male label, and any other value, including 0, maps to the
            // female label. The age is followed by 岁, and then the experience text.
            tvInfo.setText((info.getGender() == 1? "男": "女")+"  "+ info.getAge()+"岁  "+year);
            // All three tags are hidden first, so a recycled holder that showed three tags cannot
            // leak stale ones; setViewText re-shows only the tags that get filled.
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
            // For example, 5 positions show only the first three, and 0 positions leave all three
            // tags hidden.
            int tagCount = info.getJobseekerPurposePositionVos().size();
            if(tagCount == 1){
                setViewText(tvTag1,info.getJobseekerPurposePositionVos().get(0).getPurposePositionString());
            }else if(tagCount == 2 ){
                setViewText(tvTag1,info.getJobseekerPurposePositionVos().get(0).getPurposePositionString());
                setViewText(tvTag2,info.getJobseekerPurposePositionVos().get(1).getPurposePositionString());
            }else if(tagCount >=3 ){
                setViewText(tvTag1,info.getJobseekerPurposePositionVos().get(0).getPurposePositionString());
                setViewText(tvTag2,info.getJobseekerPurposePositionVos().get(1).getPurposePositionString());
                setViewText(tvTag3,info.getJobseekerPurposePositionVos().get(2).getPurposePositionString());
            }
            // The badge appears only when the value is exactly 1. It is cleared otherwise for the
            // same recycling reason.
            if(info.getIsCertification() == 1){
                tvName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_im_iscer,0);
            }else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }


            // The listener is replaced on every bind and captures this bind's info, so it always
            // opens the resume currently shown. It passes the resume id with the fixed extras
            // resume_info and type 0.
            tvLook.setOnClickListener(v->{
                Intent intent = new Intent();
                intent.putExtra("intent_type", "resume_info");
                intent.putExtra("id", info.getResumeId());
                intent.putExtra("type", 0);
                intent.setClass(Objects.requireNonNull(context), ResumeDetailsActivity.class);
                context.startActivity(intent);
            });

        }
    }

    /**
     * Visibility is set together with the text, so only the tags filled in the current bind are
     * shown.
     */
    private void setViewText(TextView label, String text) {
        label.setVisibility(View.VISIBLE);
        label.setText(text);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_head_resume;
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
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
    public MsgHeadResumeViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
