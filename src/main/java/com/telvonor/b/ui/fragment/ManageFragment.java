/*
 * Runs a management screen with two RecyclerViews: a four-column grid of work tiles whose badges
 * show pending counts, and a list of staff entries. initData builds both adapters over the
 * workData and personList lists, fills the tiles in a fixed order and requests data, and every
 * resume requests it again. Network callbacks change those same lists in place and then notify the
 * adapters, so the lists must stay the same instances. Tile taps are routed by title through
 * startA. Staff rows lead either to a chat session or to an order detail screen.
 */
package com.telvonor.b.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.ManagerData;
import com.telvonor.b.bean.local.WorkBean;
import com.telvonor.b.common.BLazyFragment;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.ui.activity.approval.LeaveHistoryActivity;
import com.telvonor.b.ui.activity.approval.SpringLeaveHistoryActivity;
import com.telvonor.b.ui.activity.attendance.AttendanceTotalActivity;
import com.telvonor.b.ui.activity.my.MyListActivity;
import com.telvonor.b.ui.activity.order.OrderDetailActivity;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.b.utils.InfoSaveUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageFragment extends BLazyFragment<MainActivity> {


    @BindView(R.id.rcv_manage)
    RecyclerView rcvManage;
    @BindView(R.id.rcv_person)
    RecyclerView rcvPerson;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Both adapters wrap the lists below directly, so each change must be followed by a notify
     * call to reach the screen.
     */
    private BaseQuickAdapter<ManagerData.BeOnStaffsBean, BaseViewHolder> personAdapter;
    private List<ManagerData.BeOnStaffsBean> personList = new ArrayList<>();
    private List<WorkBean> workData = new ArrayList<>();
    private BaseQuickAdapter<WorkBean, BaseViewHolder> workAdapter;


    public ManageFragment() {
        // Required empty public constructor
    }

    public static ManageFragment newInstance() {
        return new ManageFragment();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {


        tvText.setText("2019年12月19日前雇佣的员工请在示例PC端管理");
        // The tip banner stays visible until onViewClicked has stored a value under "manager_tip".
        String s = InfoSaveUtil.getStr(getActivity(), "manager_tip");
        if (TextUtils.isEmpty(s)) {
            llTip.setVisibility(View.VISIBLE);
        } else {
            llTip.setVisibility(View.GONE);
        }

        initWorkItem();

    }


    @Override
    public void onResume() {
        // Requests fresh counts and staff on every resume. loadData returns early when logged out
        // or when the fragment is not visible.
        loadData();
        super.onResume();
    }


    private void loadData() {
        if (!InfoSaveUtil.isLogin(getActivity())) {
            return;
        }
        if (!isFragmentVisible()) {
            return;
        }
        // On success, updates the approval and payroll badge counts and replaces the staff list.
        ApiUtil.getManagerData().enqueue(new BSaveCallBack<BaseBean<ManagerData>>() {
            @Override
            public void onSuccessful(BaseBean<ManagerData> data) {
                ManagerData mData = data.getresult();
                // Indices 1 and 2 rely on the tile order set in initWorkItem (0 "考勤统计", 1 "审批", 2
                // "发薪", 3 "社保代缴"). Reordering the tiles there changes which badges get these
                // counts.
                if (workData.size() > 0) {
                    //审批
                    workData.get(1).setCount(mData.getExamineCount());
                    //发薪
                    workData.get(2).setCount(mData.getPayrollCount());
                    if (workAdapter != null) {
                        workAdapter.notifyDataSetChanged();
                    }
                }
                // The list is emptied before refilling, so a null or empty staff result leaves no
                // rows and the adapter shows its empty view.
                if (personList.size() > 0) {
                    personList.clear();
                }
                if (mData.getBeOnStaffs() != null && mData.getBeOnStaffs().size() > 0) {
                    personList.addAll(mData.getBeOnStaffs());
                }
                if (personAdapter != null) {
                    personAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {

            }
        });

        // getHasSpring issues a separate request, whose callback may run before or after the one
        // above.
        getHasSpring();

    }


    private void initPerson() {
        rcvPerson.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows avatar, name, an optional remark in parentheses, status and type. The
        // status is red when it contains "解雇" and uses the accent color otherwise.
        personAdapter = new BaseQuickAdapter<ManagerData.BeOnStaffsBean, BaseViewHolder>(
                R.layout.item_manager_person, personList) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerData.BeOnStaffsBean item) {
                Context context = helper.itemView.getContext();
                ImageView imageView = helper.getView(R.id.iv_head);

                // An empty remark yields an empty alias with no stray "()"; a remark "A" gives
                // "(A)".
                String news = "";
                if (!TextUtils.isEmpty(item.getRemark())) {
                    news = "(" + item.getRemark() + ")";
                }
                ImageUtils.loadCircleImage(context, imageView, item.getAvatar());
                helper.setText(R.id.tv_name, item.getRealname())
                        .setText(R.id.tv_alias, news)
                        .setText(R.id.tv_status, item.getStatus())
                        .setText(R.id.tv_tag1, item.getType())
                        .setTextColor(R.id.tv_status, item.getStatus().contains("解雇") ? getResources().getColor(R.color.color_red_e6271c) : getResources().getColor(R.color.colorAccent))
                        .addOnClickListener(R.id.tv_chat);
            }
        };
        personAdapter.bindToRecyclerView(rcvPerson);
        // The only child click registered is tv_chat. It first updates an existing friend record,
        // then opens a one-to-one chat with the row's user id.
        personAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            updateType(personList.get(position).getUserId());
            SessionHelper.startP2PSession(getActivity(),personList.get(position).getUserId()+"");
        });

        // Tapping the row itself calls forward with OrderDetailActivity and the row's employment
        // order number.
        personAdapter.setOnItemClickListener((adapter, view, position) -> forward(OrderDetailActivity.class, personAdapter.getItem(position).getEmploymentOrderNo()));
        personAdapter.setEmptyView(R.layout.view_empty);
        TextView textView = personAdapter.getEmptyView().findViewById(R.id.btn_empty);
        TextView tv = personAdapter.getEmptyView().findViewById(R.id.tv_empty);
        tv.setText("暂无员工");
        ImageView imageView = personAdapter.getEmptyView().findViewById(R.id.iv_empty);
        imageView.setImageResource(R.drawable.icon_zaizhiyuangongquesheng);

        textView.setText("去雇佣");
        // The empty view's button switches the main activity's navigation bar to tab 0. The cast
        // assumes the host activity is MainActivity.
        textView.setOnClickListener(view -> {
            MainActivity activity = (MainActivity) getActivity();
            activity.getNavigationBar().selectTab(0);
        });

    }


    private void updateType(String account) {
        // Only accounts already present as friends are updated; for any other account the method
        // returns without a change.
        if (NIMClient.getService(FriendService.class).getFriendByAccount(account) == null) {
            return;
        }
        // Sets the friend's EXTENSION field to a one-entry map: key "雇佣关系", value "员工".
        Map<FriendFieldEnum, Object> fields = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("雇佣关系", "员工");
        fields.put(FriendFieldEnum.EXTENSION, map);
        NIMClient.getService(FriendService.class).updateFriendFields(account, fields);
    }


    private void initWorkItem() {

        // Runs first so that personAdapter exists before loadData, at the end of this method,
        // tries to notify it.
        initPerson();

        rcvManage.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcvManage.setNestedScrollingEnabled(false);
        workAdapter = new BaseQuickAdapter<WorkBean, BaseViewHolder>(R.layout.item_my_work_c_2, workData) {
            @Override
            protected void convert(BaseViewHolder helper, WorkBean item) {
                // The badge is shown only for a positive count, so a count of 0 hides it.
                helper.setVisible(R.id.count, item.getCount() > 0)
                        .setBackgroundRes(R.id.count, R.drawable.bg_count_white)
                        .setText(R.id.count, item.getCount() + "")
                        .setText(R.id.title, item.getTitle())
                        .setImageResource(R.id.iv, item.getIconId());
            }
        };
        workAdapter.bindToRecyclerView(rcvManage);
        workAdapter.setOnItemClickListener((adapter, view, position) -> {
            startA(workData.get(position).getTitle());
        });

        // Clearing before adding keeps a repeated initWorkItem from duplicating tiles.
        if (workData != null) {
            workData.clear();
        }
        workData.add(new WorkBean(R.drawable.icon_attendance_96px, 0, "考勤统计"));
        workData.add(new WorkBean(R.drawable.icon_approval_96px_b, 0, "审批"));
        workData.add(new WorkBean(R.drawable.icon_payproll_96px, 0, "发薪"));
        workData.add(new WorkBean(R.drawable.icon_48px_guanli_shebao, 0, "社保代缴"));
        workAdapter.notifyDataSetChanged();
        loadData();

    }


    /**
     * Maps a tile title to a code, then the code to a destination, so a title outside the five
     * known ones does nothing. For example, "调休审批" gives code 3 and opens
     * SpringLeaveHistoryActivity. The second argument to forward differs per destination; the
     * "社保代缴" tile passes a web address to WebActivity.
     */
    private void startA(String title) {
        int i = -1;
        switch (title) {
            case "考勤统计":
                i = 0;
                break;
            case "审批":
                i = 1;
                break;
            case "发薪":
                i = 2;
                break;
            case "调休审批":
                i = 3;
                break;
            case "社保代缴":
                i = 4;
                break;
            default:
                break;
        }

        switch (i) {
            case 0:
                forward(AttendanceTotalActivity.class, "考勤统计");
                break;
            case 1:
                forward(LeaveHistoryActivity.class, "");
                break;
            case 2:
                forward(MyListActivity.class, "待发薪员工");
                break;
            case 3:
                forward(SpringLeaveHistoryActivity.class, "");
                break;
            case 4:
                forward(WebActivity.class, "https://psa.hrservice.example/intention?id=142&source_page=2");
                break;

            default:
                break;
        }
    }


    private void getHasSpring() {
        ApiUtil.getSpringDelayCount().enqueue(new BSaveCallBack<BaseBean<Map<String, String>>>() {
            @Override
            public void onSuccessful(BaseBean<Map<String, String>> data) {
                Map<String, String> result = data.getresult();
                // Both values must be present and numeric, or Integer.parseInt throws
                // NumberFormatException.
                int total = Integer.parseInt(result.get("total"));
                int unapproved = Integer.parseInt(result.get("unapproved"));
                // When total is positive, an existing "调休审批" tile gets the unapproved count.
                // Otherwise one is appended after the fixed tiles, so it appears at most once.
                // With total 0 nothing changes, and a tile added earlier stays.
                if (total > 0) {
                    if (workData.size() > 0) {
                        boolean has = false;
                        for (int i = 0; i < workData.size(); i++) {
                            if (workData.get(i).getTitle().equals("调休审批")) {
                                workData.get(i).setCount(unapproved);
                                has = true;
                            }
                        }
                        if (!has) {
                            workData.add(new WorkBean(R.drawable.icon_spring_approval_96px, unapproved, "调休审批"));
                            workData.get(workData.size() - 1).setCount(unapproved);
                        }
                        if (workAdapter != null) {
                            workAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manage;
    }

    @OnClick(R.id.iv_this_gone)
    public void onViewClicked() {
        llTip.setVisibility(View.GONE);
        // Persists the dismissal under "manager_tip", which initData reads to keep the banner
        // hidden on later visits.
        InfoSaveUtil.saveStr(getActivity(), "1", "manager_tip");
    }
}
