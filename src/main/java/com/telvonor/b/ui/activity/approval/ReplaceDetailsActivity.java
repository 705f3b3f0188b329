/*
 * Shows one punch-card request fetched by id, and lets the approver agree to it or reject it
 * before moving on to the next pending item. initData reads the id from the "intent_type" extra,
 * loadData fetches the detail into leaveDetail, and setUI renders it; the agree and reject buttons
 * appear only for status 1. Agreeing first asks for confirmation in a dialog. queryPunch then
 * sends status 4 or 3, and on success getUnDoList fetches the first listed item and, after 1500
 * ms, opens its detail screen or closes this one.
 */
package com.telvonor.b.ui.activity.approval;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.approval.bean.LeaveBean;
import com.telvonor.b.ui.activity.approval.bean.LeaveDetail;
import com.telvonor.b.ui.activity.web.PicturePreActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.util.List;

//补卡申请
public class ReplaceDetailsActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.fl_tip)
    FrameLayout flTip;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Record id as received from the intent. It is parsed with Integer.parseInt for both the
     * detail call and the deal call, so it must hold a decimal integer.
     */
    private String leaveId;
    /**
     * Countdown started by showTime. It is kept in a field so a later showTime call or onDestroy
     * can cancel it.
     */
    public CountDownTimer timer;
    /**
     * Picture URLs taken from getPicUrl in setUI and reused when the matching image is tapped for
     * preview.
     */
    private String iv1Url;
    private String iv2Url;
    private String iv3Url;
    /**
     * Last detail loaded; it is null until the first successful response, and setUI does nothing
     * while it is null.
     */
    private LeaveDetail leaveDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replacepunch_datail;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        leaveId = getIntent().getStringExtra("intent_type");
        loadData(leaveId);
    }

    private void loadData(String tId) {
        // A missing or non-numeric tId makes Integer.parseInt throw NumberFormatException before
        // any request is sent.
        ApiUtil.getReplacePunchDetail(Integer.parseInt(tId)).enqueue(new BSaveCallBack<BaseBean<LeaveDetail>>() {
            @Override
            public void onSuccessful(BaseBean<LeaveDetail> bean) {
                leaveDetail = bean.getresult();
                setUI();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setUI() {
        if (leaveDetail == null) {
            return;
        }
        // Tip and buttons are hidden first; only status 1 below shows the buttons again.
        flTip.setVisibility(View.GONE);
        llBottomBtn.setVisibility(View.GONE);
        String content = "补卡时间: " + leaveDetail.getPatchDate() + leaveDetail.getPatchType() + "\n补卡理由：" + leaveDetail.getReason();
        title.setText("【" + leaveDetail.getEmployeeName() + "】");
        time.setText(leaveDetail.getUpdateTime());
        this.content.setText(content);

        String statusStr;
        int color = 0;
        // Each status sets the label colour and the update_time prefix. Status 1 hides update_time
        // and shows the approve buttons, and status 4 also shows tv_price when getIsDeductSalary()
        // is 0. Other codes get an empty label.
        switch (leaveDetail.getStatus()) {
            case 5: {
                color = R.color.color_cccccc;
                updateTime.setText("过期时间：" + leaveDetail.getUpdateTime());
                statusStr = "已过期";
                break;
            }
            case 4: {
                color = R.color.colorAccent;
                updateTime.setText("审批时间：" + leaveDetail.getUpdateTime());
                tvPrice.setVisibility(leaveDetail.getIsDeductSalary() == 0 ? View.VISIBLE : View.GONE);
                statusStr = "审批通过";
            }

            break;
            case 3:
                color = R.color.color_dialog_red;
                updateTime.setText("审批时间：" + leaveDetail.getUpdateTime());
                statusStr = "审批拒绝";
                break;
            case 2:
                color = R.color.color_black_ff666666;
                updateTime.setText("撤销时间：" + leaveDetail.getUpdateTime());
                statusStr = "已撤销";
                break;
            case 1:
                updateTime.setVisibility(View.GONE);
                color = R.color.color_orange;
                llBottomBtn.setVisibility(View.VISIBLE);
                statusStr = "待审批";
                break;
            default:
                statusStr = "";
        }
        status.setText(statusStr);
        if (color != 0) {
            status.setTextColor(getResources().getColor(color));
        }

        // The picture row appears only when getPicUrl is non-empty; the URLs are comma-separated.
        llPic.setVisibility(TextUtils.isEmpty(leaveDetail.getPicUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(leaveDetail.getPicUrl())) {
            iv1Url = leaveDetail.getPicUrl();
            // With "a,b", iv1 gets a and iv2 gets b; with "a,b,c", all three images load. Without
            // a comma the whole string goes to iv1.
            if (leaveDetail.getPicUrl().contains(",")) {
                String[] arr = leaveDetail.getPicUrl().split(",");
                iv1Url = arr[0];
                if (arr.length == 2) {
                    iv2Url = arr[1];
                    setImage(iv2Url, iv2);
                } else if (arr.length > 2) {
                    iv3Url = arr[2];
                    iv2Url = arr[1];
                    setImage(iv2Url, iv2);
                    setImage(iv3Url, iv3);
                }
            }

            setImage(iv1Url, iv1);
        }
    }

    /**
     * Makes the image view visible, then loads the URL into it through ImageUtils with radius 0.
     */
    private void setImage(String imgPath, ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        ImageUtils.loadRadiusImage(this, iv, imgPath, 0);
    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * Each image opens PicturePreActivity with its stored URL. Agree asks for confirmation first,
     * while reject calls queryPunch(false) straight away.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.agree, R.id.reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                forward(PicturePreActivity.class, iv1Url);
                break;
            case R.id.iv2:
                forward(PicturePreActivity.class, iv2Url);
                break;
            case R.id.iv3:
                forward(PicturePreActivity.class, iv3Url);
                break;
            case R.id.agree:
                showAgree();
                break;
            case R.id.reject:
                queryPunch(false);
                break;
            default:
                break;
        }
    }

    private void showAgree() {
        new MessageDialog.Builder(this)
                .setTitle("确认同意【" + leaveDetail.getEmployeeName() + "】的补卡申请。")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        queryPunch(true);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    //获取下一个待办记录
    private void getUnDoList() {
        // Requests page 1 of list category 0 and takes its first entry as the next item to handle.
        ApiUtil.getLeaveList2(0, 1).enqueue(new BSaveCallBack<BaseBean<CommonList<LeaveBean>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<LeaveBean>> bean) {
                List<LeaveBean> list = bean.getresult().getList();
                // When the page has entries, the message stays on screen for 1500 ms. Then type
                // "1" opens LeaveDetailActivity and type "2" reopens this activity with the next
                // id; other types do nothing after the message. An empty page shows the done
                // message and finishes after the same delay.
                if (list.size() > 0) {
                    showNextIcon(" 进入下一条");
                    LeaveBean leaveBean = list.get(0);
                    if ("1".equals(leaveBean.getType())) {
                        postDelayed(() -> forwardFinish(LeaveDetailActivity.class, leaveBean.getId()), 1500);
                    } else if ("2".equals(leaveBean.getType())) {
                        postDelayed(() -> forwardFinish(ReplaceDetailsActivity.class, leaveBean.getId()), 1500);
                    }
                } else {
                    showNextIcon("审批完啦");
                    postDelayed(() -> finish(), 1500);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 3 rejects and 4 agrees, the same codes setUI shows as rejected and approved. onComplete is
     * empty, so the screen stays as it is unless onSuccessful runs.
     */
    private void queryPunch(boolean isAgree) {
        int is = 3;
        if (isAgree) {
            is = 4;
        }
        ApiUtil.dealReplacePunch(Integer.parseInt(leaveId), is).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> bean) {
                getUnDoList();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //计算有效时间
    private void showTime(String time2) {
        // time2 is in seconds. The remaining time is time2×1000 plus two hours (7,200,000 ms)
        // minus now, all in long arithmetic. If time2 was ten minutes ago, for example, 6,600,000
        // ms remain.
        long millisInFuture = 1000 * Long.parseLong(time2) + 60 * 60 * 1000 * 2 - System.currentTimeMillis();
        // Any earlier countdown is cancelled so only one timer writes to tvTip.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                // Formats h:m:s without zero padding, with hours taken mod 60. For example, s =
                // 3725 gives "1:2:5".
                String time = (s / 3600) % 60 + ":" + (s / 60) % 60 + ":" + s % 60;
                tvTip.setText("雇主审批时间还剩" + time + "，尽快联系雇主进行审批");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the detail is reloaded so the status is shown again
                // from the server.
                loadData(leaveId);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so onTick and onFinish stop running once
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
