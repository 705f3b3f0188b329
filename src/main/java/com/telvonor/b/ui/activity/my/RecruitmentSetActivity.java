/*
 * Lets the user pick one recruitment intention from the job dictionary in a horizontal tag list
 * and switch their recruitment status on or off, sending each change to the server as it happens.
 * The launch extra intent_type picks a "bind" mode, which hides the open switch and shows a save
 * title button, or an "update" mode, which shows the switch. Both initView and initData read the
 * cached MyInfo to preselect values. list and p1Check hold the tags and the selected index shared
 * by the adapter, the click handler, updatePositionType and onBackPressed, which refuses to leave
 * while a required choice is missing.
 */
package com.telvonor.b.ui.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.bean.local.TagChooseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.DicUtil;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecruitmentSetActivity extends BActivity {

    @BindView(R.id.page1_tf1)
    RecyclerView page1Tf1;
    @BindView(R.id.ll_choose_open)
    LinearLayout llOpen;
    @BindView(R.id.ll_choose2)
    LinearLayout llChoose2;
    @BindView(R.id.sb_open)
    SwitchButton sbOpen;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    //显示数据，传过去的数据
    private List<TagChooseBean> list = new ArrayList<>();
    //点击之后的下标
    private int p1Check = -1;


    /**
     * 标题栏保存点击
     */
    @Override
    public void onRightClick(View view) {
        // Refetches the profile and caches it through InfoSaveUtil on success; onBackPressed below
        // runs right away without waiting for that response.
        ApiUtil.getMyInfo()
                .enqueue(new BSaveCallBack<BaseBean<MyInfo>>() {
                    @Override
                    public void onSuccessful(BaseBean<MyInfo> bean) {
                        InfoSaveUtil.saveMyInfo(getActivity(),bean.getresult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Leaving still goes through the check in onBackPressed, so with no intention chosen the
        // page stays open and only the refetch happens.
        onBackPressed();
    }

    /**
     * Set from the intent in initData; while empty it matches neither case in onBackPressed, so
     * back is allowed.
     */
    private String type = "";

    @Override
    public void onBackPressed() {
        // In bind mode a choice is always required; in update mode only while the switch is on,
        // since an off status hides the choice list. Returning early keeps the page open.
        switch (type) {
            case "bind":
                if (p1Check < 0) {
                    toast("请选择招聘意向");
                    return;
                }
                break;
            case "update":
                //open打开
                if (sbOpen.isChecked()) {
                    if (p1Check < 0) {
                        toast("请选择招聘意向");
                        return;
                    }
                }

                break;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitment_set;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        initP1T1();
    }

    @Override
    protected void initData() {
        // Defaults to on; the cached info, if present, overrides it below.
        sbOpen.setChecked(true);
        type = getIntent().getStringExtra("intent_type");
        switch (type) {
            case "bind":
                getTitleBar().setRightTitle("保存");
                llOpen.setVisibility(View.GONE);
                break;
            case "update":
                getTitleBar().setRightTitle("");
                llOpen.setVisibility(View.VISIBLE);
                break;
        }
        MyInfo myInfo = InfoSaveUtil.getMyInfo(getActivity());
        if (myInfo != null) {
            // recruitStatus 1 means open; any other value shows the switch off with the tip text
            // for turning it on.
            sbOpen.setChecked(myInfo.getRecruitStatus() == 1);
            tvTip.setText(myInfo.getRecruitStatus() == 1 ? "关闭后将不会把你推荐给求职者" : "开启后可能把你推荐给求职者");
            // In update mode the choice list follows the saved status; in bind mode it is always
            // shown.
            if ("update".equals(type)) {
                llChoose2.setVisibility(myInfo.getRecruitStatus() == 1 ? View.VISIBLE : View.GONE);
            } else {
                llChoose2.setVisibility(View.VISIBLE);
            }
        }

        // Registered after the initial setChecked calls, so loading the cached state sends
        // nothing; each later toggle updates the list and tip and sends the new status through
        // updateBtn.
        sbOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && llChoose2.getVisibility() == View.GONE) {
                llChoose2.setVisibility(View.VISIBLE);
            }
            if (!isChecked) {
                llChoose2.setVisibility(View.GONE);
            }
            tvTip.setText(isChecked ? "关闭后将不会把你推荐给求职者" : "开启后可能把你推荐给求职者");
            updateBtn();
        });
    }

    private void updateBtn() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends 1 for on and 0 for off; the response is not used.
        map.put("recruitStatus", sbOpen.isChecked() ? 1 : 0);
        ApiUtil.updateInfo(map)
                .enqueue(new BSaveCallBack<BaseBean<String>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccessful(BaseBean<String> bean) {
                    }
                });
    }

    /**
     * Position name from the cached info, matched against dictionary names to find the preselected
     * tag.
     */
    private String chooseType = "";

    /**
     * 行业
     */
    private BaseQuickAdapter<TagChooseBean, BaseViewHolder> adapterP1;

    //职位类别
    private void initP1T1() {
        MyInfo myInfo = InfoSaveUtil.getMyInfo(getActivity());
        chooseType = myInfo != null ? myInfo.getPositionName() : "";
        List<DicBean.DictionaryVosBean.JobIntentionBean> jobList = DicUtil.getInstance(getActivity()).getJobList();
        for (int i = 0; i < jobList.size(); i++) {
            // Dictionary ids are strings parsed to int here; a non-numeric id throws
            // NumberFormatException.
            TagChooseBean t = new TagChooseBean(Integer.parseInt(jobList.get(i).getId()), jobList.get(i).getDicValue(), false);
            // Matching is by display name, and p1Check ends at the index of the last match; with
            // no cached name nothing is checked and p1Check stays -1.
            if (!TextUtils.isEmpty(chooseType) && t.getName().equals(chooseType)) {
                t.setCheck(true);
                p1Check = i;
            }
            list.add(t);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        page1Tf1.setLayoutManager(linearLayoutManager);
        // The adapter shares the list instance, so changing check flags in list and calling
        // notifyDataSetChanged redraws the tags.
        adapterP1 = new BaseQuickAdapter<TagChooseBean, BaseViewHolder>(R.layout.layout_industry_category,
                list
        ) {
            @Override
            protected void convert(BaseViewHolder helper, TagChooseBean item) {
                String s = item.getName();
                // A checked tag uses white text on bg_green_corner_6; others use cl_66 text on
                // bg_gray_corner_6.
                helper.setText(R.id.tag_name, s)
                        .setTextColor(R.id.tag_name, item.isCheck() ? getResources().getColor(android.R.color.white) : getResources().getColor(R.color.cl_66))
                        .setBackgroundRes(R.id.ll_bg, item.isCheck() ? R.drawable.bg_green_corner_6 : R.drawable.bg_gray_corner_6);
            }
        };
        adapterP1.bindToRecyclerView(page1Tf1);
        adapterP1.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the already selected tag does nothing, so no repeat request is sent and a
            // tag cannot be deselected.
            if (position != p1Check) {
                //全部设为false
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                p1Check = position;

                updatePositionType();
            }
        });
    }

    //更改工作意向
    private void updatePositionType() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the dictionary id of the selected tag, not its list index, so p1Check must already
        // hold a valid index.
        map.put("positionType", list.get(p1Check).getId());
        ApiUtil.updateInfo(map)
                .enqueue(new BSaveCallBack<BaseBean<String>>() {
                    @Override
                    public void onComplete() {
                        // The response body is not read; completion only calls showComplete.
                        showComplete();
                    }

                    @Override
                    public void onSuccessful(BaseBean<String> bean) {
                    }
                });
    }
}
