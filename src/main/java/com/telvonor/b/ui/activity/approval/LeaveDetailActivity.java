/*
 * Shows one leave request fetched by the id passed in the intent, and lets the approver refuse it
 * or approve it with or without salary deduction. initData reads the id, attaches the two radio
 * listeners, then loads the detail, which setUI renders when the response arrives. The listeners
 * keep applyLeaveFlag and deductionFlag, and queryLeave folds the two into one status code sent
 * with the id. After a successful submit, getUnDoList looks at the first pending item and opens
 * its detail screen, or closes this one when none remain.
 */
package com.telvonor.b.ui.activity.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.HashMap;
import java.util.List;

/**
 * @description: 请假审批详情
 */
public class LeaveDetailActivity extends BActivity {

    /**
     * Read from the "intent_type" extra; loadData and queryLeave both pass it to Integer.parseInt,
     * so it must hold a decimal integer or they throw NumberFormatException.
     */
    String leaveId;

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
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.rg_choose)
    RadioGroup radioGroup;
    @BindView(R.id.rb_refuse)
    RadioButton rbRefuse;
    @BindView(R.id.rb_apply)
    RadioButton rbApply;
    @BindView(R.id.rg_choose1)
    RadioGroup radioGroup1;
    @BindView(R.id.rb_refuse1)
    RadioButton rbRefuse1;
    @BindView(R.id.rb_apply1)
    RadioButton rbApply1;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Only rg_choose changes it; it stays 0 until a button there is checked, and queryLeave
     * refuses to send while it is 0.
     */
    private int applyLeaveFlag = 0;   //0-未选择 1-拒绝 2-同意
    /**
     * Starts true, so approving without touching rg_choose1 submits status 1, the deducting
     * approval.
     */
    private boolean deductionFlag = true; //true-扣薪 false-不扣薪
    /**
     * Null until loadData succeeds; setUI returns early while it is null.
     */
    private LeaveDetail leaveDetail;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        leaveId = getIntent().getStringExtra("intent_type");
        tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_selector));
        tvSubmit.setText("确认");

        // Listeners go on before any data arrives; the first check in rg_choose is what enables
        // tv_submit.
        initUI();
        loadData(leaveId);
    }

    private void initUI() {
        // Any check enables submit; refuse sets 1, approve sets 2, and the deduction controls show
        // only for 2.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            tvSubmit.setEnabled(true);
            switch (checkedId) {
                case R.id.rb_refuse:
                    applyLeaveFlag = 1;
                    break;
                case R.id.rb_apply:
                    applyLeaveFlag = 2;
                    break;
            }
            isDeductionGone(applyLeaveFlag);
        });

        // Only toggles deductionFlag and the hint text; the group is visible only after approve
        // was picked.
        radioGroup1.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_refuse1:
                    deductionFlag = true;
                    break;
                case R.id.rb_apply1:
                    deductionFlag = false;
                    break;
            }

            String tips = deductionFlag ? "休假期间扣除正常工作期间相同的工资收入" : "休假期间享受与正常工作期间相同的工资收入";
            tvHint.setText(tips);
        });

    }

    /**
     * 同意时显示扣薪选项，否则隐藏
     *
     * @param applyLeaveFlag 审批选择
     */
    private void isDeductionGone(int applyLeaveFlag) {
        // Hiding on refuse leaves deductionFlag at its last value, which is harmless because
        // queryLeave sends status 2 for a refusal whatever the flag holds.
        if (applyLeaveFlag == 2) {
            radioGroup1.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            radioGroup1.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
        }
    }


    private void loadData(String id) {
        // Only the success path stores the detail and renders it; onComplete does nothing.
        ApiUtil.getLeaveDetail(Integer.parseInt(id)).enqueue(new BSaveCallBack<BaseBean<LeaveDetail>>() {
            @Override
            public void onSuccessful(BaseBean<LeaveDetail> object) {
                leaveDetail = object.getresult();
                setUI();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setUI() {
        if (leaveDetail == null) return;
        //重置样式
        llChoose.setVisibility(View.GONE);
        // Any status above 1, that is anything but pending, hides the action buttons and shows the
        // update-time row; pending does the reverse.
        llBottomBtn.setVisibility(leaveDetail.getStatus() > 1 ? View.GONE : View.VISIBLE);
        llUpdate.setVisibility(leaveDetail.getStatus() > 1 ? View.VISIBLE : View.GONE);
        String employerName = leaveDetail.getEmployerName();
        String beginDate = leaveDetail.getBeginDate();
        String endDate = leaveDetail.getEndDate();
        String endNoon = leaveDetail.getEndNoon();
        String beginNoon = leaveDetail.getBeginNoon();
        String reason = leaveDetail.getReason();
        String employeeName = leaveDetail.getEmployeeName();

        // Each hyphen in a date becomes a dot and the half-day value is appended, so the period
        // reads as begin date plus noon, a dash, then end date plus noon.
        String tip = "雇主: " + employerName +
                "\n请假时长: " + leaveDetail.getDayNum() + "天" +
                "\n请假时间: " + beginDate.replace("-", ".") + beginNoon + "-" + endDate.replace("-", ".") + endNoon +
                "\n请假事由： " + reason;
        title.setText(employeeName + "的请假申请");
        time.setText(leaveDetail.getUpdateTime());
        content.setText(tip);

        //1-待审批;2-已撤销;3-拒绝;4-通过;5-已过期
        String text;
        int color;
        // Only status 1 reveals the choice panel; 2 to 5 each set the update-time row with its own
        // prefix, and 4 also shows tvPrice only when getIsDeductSalary() returns 0.
        switch (leaveDetail.getStatus()) {
            case 1:
                llChoose.setVisibility(View.VISIBLE);
                color = R.color.color_orange;
                text = "待审批";
                break;
            case 2:
                color = R.color.color_black_ff666666;
                text = "已撤销";
                updateTime.setText("撤销时间：" + leaveDetail.getUpdateTime());
                break;
            case 3:
                color = R.color.color_dialog_red;
                text = "审批拒绝";
                updateTime.setText("审批时间：" + leaveDetail.getUpdateTime());
                break;
            case 4:
                color = R.color.colorAccent;
                text = "审批通过";
                updateTime.setText("审批时间：" + leaveDetail.getUpdateTime());
                tvPrice.setVisibility(leaveDetail.getIsDeductSalary() == 0 ? View.VISIBLE : View.GONE);
                break;
            case 5:
                color = R.color.color_cccccc;
                text = "已过期";
                updateTime.setText("过期时间：" + leaveDetail.getUpdateTime());
                break;
            default:
                text = "";
                color = 0;
                break;
        }

        status.setText(text);
        // color holds a color resource id, turned into an actual color here.
        status.setTextColor(getResources().getColor(color));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        queryLeave();
    }

    private void queryLeave() {
        // A refuse or approve choice is required before anything is sent.
        if (applyLeaveFlag == 0) {
            toast("请选择扣薪方式");
            return;
        }

        // Choice to server status: refuse gives 2, approve with deduction gives 1, approve without
        // deduction gives 3.
        int status = 0;
        switch (applyLeaveFlag) {
            case 1:
                status = 2;
                break;
            case 2:
                status = deductionFlag ? 1 : 3;
                break;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", Integer.parseInt(leaveId));
        map.put("status", status);
        // On success the screen moves on to the next pending item rather than reloading this one.
        ApiUtil.queryLeave(map).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> object) {
                getUnDoList();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //加载待审批数据，筛选出下一个审批的消息
    private void getUnDoList() {
        // Calls getLeaveList2 with 0 and 1 and only ever reads the first element of the returned
        // list.
        ApiUtil.getLeaveList2(0, 1).enqueue(new BSaveCallBack<BaseBean<CommonList<LeaveBean>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<LeaveBean>> object) {
                List<LeaveBean> list = object.getresult().getList();
                if (list.size() > 0) {
                    showNextIcon(" 进入下一条");
                    // Type "1" opens another LeaveDetailActivity and "2" opens
                    // ReplaceDetailsActivity, each with the item's id, through postDelayed with
                    // 1500; any other type shows the label but opens nothing.
                    if ("1".equals(list.get(0).getType())) {
                        postDelayed(() -> forwardFinish(LeaveDetailActivity.class, list.get(0).getId()), 1500);
                    } else if ("2".equals(list.get(0).getType())) {
                        postDelayed(() -> forwardFinish(ReplaceDetailsActivity.class, list.get(0).getId()), 1500);
                    }
                } else {
                    // Empty list: shows the done label and finishes this screen through
                    // postDelayed with the same 1500.
                    showNextIcon("审批完啦");
                    postDelayed(() -> finish(), 1500);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_datail;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    public void onRightClick(View v) {

    }
}
