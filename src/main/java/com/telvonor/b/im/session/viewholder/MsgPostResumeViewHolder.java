/*
 * Renders a chat message card for a posted resume and marks it as read when the recipient opens
 * it. bindContentView parses the PostResumeAttachment JSON into a PostResumeInfo and fills the
 * avatar, name, salary, a summary line, up to three position tags, a level badge and two status
 * labels. Tapping the card may run the read-marking path, then always opens ResumeDetailsActivity
 * for that resume. Read-marking either asks the server first through getIsRead (when a sendId is
 * present) or goes straight to updateMessageState plus sendRead. The local extension key "isRead"
 * = "1" is what stops a later tap from marking the same message again.
 */
package com.telvonor.b.im.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.im.session.bean.PostResumeInfo;
import com.telvonor.b.im.session.extension.PostResumeAttachment;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.b.utils.InfoSaveUtil;

import java.util.Map;
import java.util.Objects;

public class MsgPostResumeViewHolder extends MsgViewHolderBase {
    public MsgPostResumeViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    ImageView ivHead;
    TextView tvName;
    TextView tvPrice;
    TextView tvInfo;
    TextView tvTag1;
    TextView tvTag2;
    TextView tvTag3;
    TextView tvLook;
    TextView tvAuth1;
    TextView tvAuth2;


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

    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_post_resume;
    }

    @Override
    protected void inflateContentView() {

    }

    /**
     * View lookups happen here on every bind rather than in inflateContentView, which is left
     * empty. All visibility and drawable state is reset before being set again, so a recycled
     * holder never shows a previous message's tags, badge or labels.
     */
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
        tvAuth1 = findViewById(R.id.tv_auth_1);
        tvAuth2 = findViewById(R.id.tv_auth_2);

        if (message != null && message.getAttachment() instanceof PostResumeAttachment) {
            PostResumeAttachment attachment = (PostResumeAttachment) message.getAttachment();
            String resume = attachment.getResume();
            PostResumeInfo resumeInfo = new Gson().fromJson(resume, PostResumeInfo.class);
            ImageUtils.loadCircleImage(context, ivHead, resumeInfo.getAvatar());
            tvName.setText(resumeInfo.getAlias());
            tvPrice.setText(resumeInfo.getSalary());
            String year = "";
            // A work-year count below 1 (for example 0) gets the fixed under-one-year phrase;
            // otherwise the number is prefixed, so 3 gives "3年工作经验".
            if (resumeInfo.getWorkYearNum() < 1) {
                year = "一年以下工作经验";
            } else {
                year = resumeInfo.getWorkYearNum() + "年工作经验";
            }
            // A works count of 0 drops the whole segment. With age 25, 3 years and 2 works the
            // line reads "25岁  |  3年工作经验  |  2个作品"; with 0 works it ends after the experience
            // part.
            String works = resumeInfo.getWorksNumber() == 0 ? "" : "  |  " + resumeInfo.getWorksNumber() + "个作品";
            tvInfo.setText(resumeInfo.getAge() + "岁  |  " + year + works);
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
            // The tags were all hidden above, and setViewText shows only the ones filled here. An
            // empty list reaches default, fails the size >= 3 check and leaves all three hidden.
            // Lists longer than three show only the first three positions.
            switch (resumeInfo.getJobseekerPurposePositionVos().size()) {
                case 1:
                    setViewText(tvTag1, resumeInfo.getJobseekerPurposePositionVos().get(0).getPurposePositionString());
                    break;
                case 2:
                    setViewText(tvTag1, resumeInfo.getJobseekerPurposePositionVos().get(0).getPurposePositionString());
                    setViewText(tvTag2, resumeInfo.getJobseekerPurposePositionVos().get(1).getPurposePositionString());
                    break;
                default:
                    if (resumeInfo.getJobseekerPurposePositionVos().size() >= 3) {
                        setViewText(tvTag1, resumeInfo.getJobseekerPurposePositionVos().get(0).getPurposePositionString());
                        setViewText(tvTag2, resumeInfo.getJobseekerPurposePositionVos().get(1).getPurposePositionString());
                        setViewText(tvTag3, resumeInfo.getJobseekerPurposePositionVos().get(2).getPurposePositionString());
                    }
            }
            if (resumeInfo.getLevelValue() != null) {
                String levelValue = resumeInfo.getLevelValue();
                int id;
                // Any letter other than A, B, C, D or S falls back to the A badge. A null level
                // clears the right-hand drawable instead.
                switch (levelValue) {
                    case "A":
                        id = R.drawable.img_level_a;
                        break;
                    case "B":
                        id = R.drawable.img_level_b;
                        break;
                    case "C":
                        id = R.drawable.img_level_c;
                        break;
                    case "D":
                        id = R.drawable.img_level_d;
                        break;
                    case "S":
                        id = R.drawable.img_level_s;
                        break;
                    default:
                        id = R.drawable.img_level_a;
                }
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            tvAuth1.setVisibility(View.GONE);
            tvAuth2.setVisibility(View.GONE);
            // Deposit takes precedence for the first label. With deposit 1 and certification 1,
            // the first label shows the deposit text and the second label is also made visible.
            // With only certification 1, the first label shows the real-name text and the second
            // stays hidden.
            if (resumeInfo.getIsDeposit() == 1) {
                tvAuth1.setVisibility(View.VISIBLE);
                tvAuth1.setText("已缴保证金");
                if (resumeInfo.getIsCertification() == 1) {
                    tvAuth2.setVisibility(View.VISIBLE);
                }
            } else if (resumeInfo.getIsCertification() == 1) {
                tvAuth1.setVisibility(View.VISIBLE);
                tvAuth1.setText("实名认证");
            }
            // The footer wording depends on whether the sender is the logged-in user id from
            // InfoSaveUtil.
            if (message.getFromAccount().equals(InfoSaveUtil.getUserId(context))) {

                tvLook.setText(resumeInfo.getPostTime() + " 咨询简历");

            } else {
                tvLook.setText(resumeInfo.getPostTime() + " 向你投递了简历");
            }
            findViewById(R.id.rl_resume).setOnClickListener(v -> {
                // Read-marking is skipped for messages sent by the current IM account and for
                // messages whose local extension already carries "isRead" = "1". Either way, the
                // detail screen still opens.
                if (!message.getFromAccount().equals(ImCache.getAccount())
                        && (message.getLocalExtension() == null
                        || !"1".equals(message.getLocalExtension().get("isRead")))) {

                    // With a non-empty sendId, the server decides whether a read state is sent.
                    // Without one, the message is marked locally and the read state is sent at
                    // once.
                    if ((resumeInfo.getSendId() != null) &&
                            !TextUtils.isEmpty(resumeInfo.getSendId())) {
                        getIsRead(resumeInfo.getResumeId(), resumeInfo.getSendId());
                    } else {
                        updateMessageState();
                        sendRead(resumeInfo.getResumeId());
                    }

                }
                // The extras pass the resume id and the sender id as jobseekerId, with a fixed
                // type of 0, to ResumeDetailsActivity.
                Intent intent = new Intent();
                intent.putExtra("intent_type", "resume_info");
                intent.putExtra("id", resumeInfo.getResumeId());
                intent.putExtra("type", 0);
                intent.putExtra("jobseekerId", resumeInfo.getSendId());
                intent.setClass(Objects.requireNonNull(context), ResumeDetailsActivity.class);
                context.startActivity(intent);

            });
        }
    }

    /**
     * Asks the server whether the resume was already read; sends the read state if not,
     * otherwise only marks the message as read locally.
     *
     * @param resumeId
     * @param userId
     */
    private void getIsRead(String resumeId, String userId) {
        // The request is keyed by the userId argument, which the caller fills with the resume's
        // sendId. Only an "isRead" value of exactly "0" in the result triggers sendRead; any other
        // value, including a missing key, only updates the local message state.
        ApiUtil.getResumeRead(userId).enqueue(new BSaveCallBack<BaseBean<Map<String, String>>>() {
            @Override
            public void onSuccessful(BaseBean<Map<String, String>> bean) {
                if ("0".equals(bean.getresult().get("isRead"))) {
                    sendRead(resumeId);
                } else {
                    updateMessageState();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void sendRead(String resumeId) {
        // The container proxy is passed only when the adapter is a MsgAdapter; otherwise null is
        // handed to SessionHelper.sendResumeState.
        SessionHelper.sendResumeState(adapter instanceof MsgAdapter ? ((MsgAdapter) adapter).getContainer().proxy : null,
                resumeId);
    }

    private void updateMessageState() {
        // The new map replaces the message's whole local extension, so any other keys it held are
        // dropped. Saving it through MsgService persists the flag that the click handler checks.
        Map<String, Object> hashMap = new ArrayMap<>();
        hashMap.put("isRead", "1");
        message.setLocalExtension(hashMap);
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }

    private void setViewText(TextView view, String text) {
        // Visibility is set along with the text because bindContentView hides every tag before
        // filling them.
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }
}
