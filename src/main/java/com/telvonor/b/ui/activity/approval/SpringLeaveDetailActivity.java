/*
 * Shows one Spring Festival leave request fetched by id and lets an approver pass or refuse it
 * while it is pending. initData reads the id from the launching intent and calls loadData, whose
 * success callback stores the result in leaveDetail and calls setUI to render the text and status.
 * Passing goes through a confirmation dialog before deal, while refusing calls deal directly.
 * After either succeeds, deal reloads through loadData so the screen shows the new status.
 */
package com.telvonor.b.ui.activity.approval;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.approval.bean.SpringLeaveDetail;
import com.telvonor.base.widget.dialog.MessageDialog;

public class SpringLeaveDetailActivity extends BActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Null until the first load succeeds. deal reads its id, so the action buttons only work once
     * it is set.
     */
    private SpringLeaveDetail leaveDetail;

    String leaveId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_datail_spring;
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
        // The id arrives as a string extra under "intent_type". loadData parses it with
        // Integer.parseInt, which throws NumberFormatException for null or non-numeric text.
        leaveId = getIntent().getStringExtra("intent_type");
        loadData(leaveId);
    }

    private void loadData(String id) {
        ApiUtil.getSpringLeaveDetail(Integer.parseInt(id)).enqueue(new BSaveCallBack<BaseBean<SpringLeaveDetail>>() {
            @Override
            public void onSuccessful(BaseBean<SpringLeaveDetail> data) {
                leaveDetail = data.getresult();
                setUI();
            }
            // No loading indicator is shown for this request, so there is nothing to dismiss here.
            @Override
            public void onComplete() {
            }
        });
    }

    private void setUI() {
        // Covers a failed or empty result by leaving the views as the layout defined them.
        if (leaveDetail == null) {
            return;
        }
        // Every call resets to the non-pending layout, because setUI runs again after an approval
        // and a formerly pending request must lose its buttons. Status 1 below switches them back.
        llBottomBtn.setVisibility(View.GONE);
        updateTime.setVisibility(View.VISIBLE);
        // Dates swap hyphens for dots, so a "yyyy-MM-dd" begin and end become
        // "yyyy.MM.dd-yyyy.MM.dd".
        String contentStr = "调休时长: " + leaveDetail.getDayNum() + "天\n" + "调休时间: " + leaveDetail.getBeginDate().replace("-", ".") +
                "-" + leaveDetail.getEndDate().replace("-", ".") + "\n调休事由： " + leaveDetail.getReason();
        title.setText(leaveDetail.getEmployeeName() + "的春节调休申请");
        time.setText(leaveDetail.getUpdateTime());
        content.setText(contentStr);
        String statusStrTemp = "";
        int colorTemp = 0;
        // Statuses 1 to 5 are pending, withdrawn, refused, approved and expired. Each sets a label
        // and a colour resource, and the non-pending ones also set a prefix for the update time.
        switch (leaveDetail.getStatus()) {
            case 1:
                statusStrTemp = "待审批";
                colorTemp = R.color.color_orange;
                // A pending request has no decision time yet, so the time line is hidden and the
                // pass/refuse buttons are shown instead.
                updateTime.setVisibility(View.GONE);
                llBottomBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                colorTemp = R.color.color_black_ff666666;
                statusStrTemp = "已撤销";
                updateTime.setText("撤销时间：" + leaveDetail.getUpdateTime());
                break;
            case 3:
                colorTemp = R.color.color_dialog_red;
                statusStrTemp = "审批拒绝";
                updateTime.setText("审批时间：" + leaveDetail.getUpdateTime());
                break;
            case 4:
                colorTemp = R.color.colorAccent;
                statusStrTemp = "审批通过";
                updateTime.setText("审批时间：" + leaveDetail.getUpdateTime());
                break;
            case 5:
                colorTemp = R.color.color_cccccc;
                statusStrTemp = "已过期";
                updateTime.setText("过期时间：" + leaveDetail.getUpdateTime());
                break;
        }
        status.setText(statusStrTemp);
        status.setTextColor(getResources().getColor(colorTemp));

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_submit, R.id.tv_refuse})
    public void onViewClicked(View view) {
        // Both buttons share this handler, but only passing asks for confirmation.
        switch (view.getId()) {
            case R.id.tv_submit:
                showDismissalDialog();
                break;
            case R.id.tv_refuse:
                deal(false);

                break;
        }
    }

    private void showDismissalDialog() {
        new MessageDialog.Builder(this)
                .setTitle("确认同意该设计师的春节调休申请？审批通过后将不可修改")
                .setConfirm("确认")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        deal(true);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * pass true approves and false refuses. showLoading is matched by showComplete in onComplete.
     * A successful call shows a toast, then reloads the detail so setUI hides the buttons.
     */
    private void deal(boolean pass){
        showLoading();
        ApiUtil.dealSpringLeave(pass, leaveDetail.getId()).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> data) {
                showSuccessIconToast(pass ? "审批通过" : "已拒绝");
                loadData(leaveId);
            }

            @Override
            public void onComplete() {
                showComplete();
            }
        });
    }
}
