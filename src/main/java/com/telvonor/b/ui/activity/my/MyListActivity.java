/*
 * Shows one of four lists in a single RecyclerView, chosen in initView from the "intent_type"
 * extra: the employer's recruitment posts, received résumés, collected résumés, or staff waiting
 * for salary payment. The chosen mode is kept in type, which then decides which adapter is built,
 * which request fills it, which dialog text and API a long-press uses, and whether onResume
 * reloads. Each request callback clears and refills the mode's list field and hands that same list
 * to the adapter. Only the two résumé modes page, through mPage. toOtherPage is set before leaving
 * for another screen, so onResume refreshes the list on return.
 */
package com.telvonor.b.ui.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.bean.ReceivedCVBean;
import com.telvonor.b.bean.RecruitBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.ui.activity.home.CreateRecruitCustomizedActivity;
import com.telvonor.b.ui.activity.home.PostRecruitmentActivity;
import com.telvonor.b.ui.activity.my.bean.NeedToPay;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.DateTimeHelper;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.telvonor.base.widget.dialog.PostRecruitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通用列表
 */
public class MyListActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    /**
     * Mode code: 1 recruitment, 2 received résumés, 3 collections, 4 pending pay. It stays 0 for a
     * missing or unknown extra, and then no adapter is created and onRightClick and onResume do
     * nothing.
     */
    private int type = 0;
    private BaseQuickAdapter<RecruitBean, BaseViewHolder> mRecruitAdapter;
    private BaseQuickAdapter<NeedToPay, BaseViewHolder> mNeedPayAdapter;
    /**
     * Of mList, mCvList and mPayList, only the list for the current mode is created; the others
     * stay null.
     */
    private List<RecruitBean> mList;
    private BaseQuickAdapter<ReceivedCVBean, BaseViewHolder> mCvAdapter;
    private List<ReceivedCVBean> mCvList;
    private List<NeedToPay> mPayList;
    /**
     * Stays false for the first onResume after creation. Once a detail page or the post dialog
     * sets it, it is never reset, so every later onResume reloads in modes 1 and 3.
     */
    private boolean toOtherPage = false;
    /**
     * Next résumé page to request. It starts at 1, setCvList advances it only when the server
     * reports another page, and onResume resets it to 1 in mode 3.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        rvCommonList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCommonList.setNestedScrollingEnabled(false);
        //获取传递过来的信息
        if (getIntent() != null) {
            // The extra is compared as the argument of equals on fixed strings, so a null extra
            // matches no branch and type stays 0.
            String intentType = getIntent().getStringExtra("intent_type");
            if ("MyFragment1".equals(intentType)) {//招聘管理
                type = 1;
                mList = new ArrayList<>();
                setTitle("招聘管理");
                // The right title is shown only in this mode, and onRightClick also checks type ==
                // 1.
                tbTitle.setRightTitle("发布招聘");//右侧标题
                initAdapter1();
                getRecruitList();
            } else if ("MyFragment2".equals(intentType)) {//已收简历
                type = 2;
                mCvList = new ArrayList<>();
                setTitle("已收简历");
                initAdapter2();
                getCvList();
            } else if ("MyFragment3".equals(intentType)) {//我的收藏
                type = 3;
                setTitle("我的收藏");
                // Modes 2 and 3 share the same adapter and loader; type, read later, picks the
                // endpoint, the hidden rows and the long-press action.
                mCvList = new ArrayList<>();
                initAdapter2();
                getCvList();
            } else if ("待发薪员工".equals(intentType)) {//待发薪员工
                type = 4;
                setTitle(intentType);
                mPayList = new ArrayList<>();
                initAdapter4();
                getPayList();
            }
        }
    }

    //初始化适配器1
    private void initAdapter1() {
        // The adapter is given mList itself, so getRecruitList can clear and refill that list and
        // pass the same instance back with setNewData.
        mRecruitAdapter = new BaseQuickAdapter<RecruitBean, BaseViewHolder>(R.layout.item_recruitment_v2, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RecruitBean item) {
                //设置标签
                helper.setImageDrawable(R.id.iv_label, getDrawable(
                        item.getEmployType() == 1 ? R.drawable.icon_label_b_custom : R.drawable.icon_label_b_post));
                // Custom posts (employType 1) show the salary range as it is; every other type
                // appends "/月", so "5000-8000" becomes "5000-8000/月".
                String price = item.getEmployType() == 1 ? item.getSalaryRange() : item.getSalaryRange() + "/月";
                helper.setText(R.id.tv_name, item.getRecruitPost()).setText(R.id.tv_price, price)
                        .setText(R.id.tv_1, item.getSufferRequire() + " ｜ ")
                        .setText(R.id.tv_2, item.getEducationRequire())
                        .setText(R.id.tv_3, "岗位：" + item.getPositionType())
                        .setText(R.id.tv_time, item.getCreateDate() + "发布")
                        .addOnClickListener(R.id.tv_open)
                        .addOnClickListener(R.id.tv_close);
                // A rejected post (isOffShelf 1) hides both buttons, whatever its close state.
                // setGone with false removes a view; setVisible with false only makes it invisible
                // and keeps its space.
                if (item.getIsOffShelf() == 1) {//审核不通过
                    helper.setText(R.id.tv_status, "审核不通过")
                            .setGone(R.id.tv_open, false)
                            .setGone(R.id.tv_close, false);
                } else {
                    // isCloseRecruit 1 shows "已关闭" with only the open button; 0 shows "招聘中" with
                    // only the close button. Any other value shows "招聘中" with neither button.
                    helper.setText(R.id.tv_status, item.getIsCloseRecruit() == 1 ? "已关闭" : "招聘中")
                            .setVisible(R.id.tv_open, item.getIsCloseRecruit() == 1)
                            .setVisible(R.id.tv_close, item.getIsCloseRecruit() == 0);
                }
            }
        };

        // The adapter must be bound first, because setEmptyView with a layout id inflates it
        // against the bound RecyclerView.
        mRecruitAdapter.bindToRecyclerView(rvCommonList);
        mRecruitAdapter.setEmptyView(R.layout.view_empty_recruit);
        //处理空布局点击
        mRecruitAdapter.getEmptyView().findViewById(R.id.tv_send_recruit).setOnClickListener((view) -> toPostRecruit());
        //条目点击监听
        mRecruitAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks that onResume should reload, so changes made on the detail page appear on
            // return.
            toOtherPage = true;
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("intent_type", "recruit_info");
            RecruitBean bean = (RecruitBean) adapter.getItem(position);
            intent.putExtra("id", bean.getId());
            // The "open" extra is 3 for a rejected post, together with the rejection reason;
            // otherwise it is the isCloseRecruit value.
            if (bean.getIsOffShelf() == 1) {//3审核不通过，其他按照isCloseRecruit传递
                intent.putExtra("open", 3);
                intent.putExtra("reason", bean.getOffShelfReason());
            } else {
                intent.putExtra("open", bean.getIsCloseRecruit());
            }
            startActivity(intent);
        });
        //child子控件点击监听
        mRecruitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // These ids were registered with addOnClickListener in convert. The second argument is
            // the new isCloseRecruit value: 1 closes the post, 0 reopens it.
            switch (view.getId()) {
                case R.id.tv_close://关闭
                    updateRecruit(position, 1);
                    break;
                case R.id.tv_open://开启
                    updateRecruit(position, 0);
                    break;
            }
        });
    }

    //初始化适配器2
    private void initAdapter2() {
        mCvAdapter = new BaseQuickAdapter<ReceivedCVBean, BaseViewHolder>(R.layout.item_received_cv, mCvList) {
            @Override
            protected void convert(BaseViewHolder helper, ReceivedCVBean item) {
                // In collections mode (3) the delivery time row and its divider are removed. In
                // setGone, true means visible.
                helper.setGone(R.id.ll_time, type != 3);
                helper.setGone(R.id.view_di1, type != 3);
                // An empty workYears shows "1年以下经验". Otherwise the value is read as an integer, so
                // "0" still shows under one year and "3" shows "3年经验".
                if (TextUtils.isEmpty(item.getWorkYears())) {
                    helper.setText(R.id.tv_title_3, "1年以下经验");
                } else {
                    int parseInt = Integer.parseInt("" + item.getWorkYears());
                    helper.setText(R.id.tv_title_3, parseInt >= 1 ? item.getWorkYears() + "年经验" : "1年以下经验");
                }
                ImageUtils.loadCircleImage(helper.itemView.getContext(), helper.getView(R.id.iv_head), item.getAvatar());
                // A null list is treated as empty, so the visibility checks below hide every
                // purpose row.
                List<ReceivedCVBean.JobseekerPurposePositionVoBean> purposePositionVo = item.getJobseekerPurposePositionVo() == null ? new ArrayList<>() : item.getJobseekerPurposePositionVo();
                // At most the first two purpose positions are shown. With only one, the second
                // row's text is not rewritten here, but the lines below hide that row.
                if (purposePositionVo.size() == 1) {
                    helper.setText(R.id.tv_title_1, purposePositionVo.get(0).getPurposePositionString())
                            .setText(R.id.tv_tag1, purposePositionVo.get(0).getMySkilled());
                } else if (purposePositionVo.size() > 1) {
                    helper.setText(R.id.tv_title_1, purposePositionVo.get(0).getPurposePositionString())
                            .setText(R.id.tv_title_2, purposePositionVo.get(1).getPurposePositionString())
                            .setText(R.id.tv_tag1, purposePositionVo.get(0).getMySkilled())
                            .setText(R.id.tv_tag2, purposePositionVo.get(1).getMySkilled());
                }
                // Visibility is set after the texts, for every count. For example, one position
                // shows title_1, tag1 and view1 and removes title_2, tag2 and view2.
                helper.setGone(R.id.tv_title_1, purposePositionVo.size() > 0);
                helper.setGone(R.id.tv_tag1, purposePositionVo.size() > 0);
                helper.setGone(R.id.tv_title_2, purposePositionVo.size() > 1);
                helper.setGone(R.id.tv_tag2, purposePositionVo.size() > 1);
                helper.setGone(R.id.view1, purposePositionVo.size() > 0);
                helper.setGone(R.id.view2, purposePositionVo.size() > 1);
                String tag = item.getTags();
                // Tags are comma-separated, and only the first two are shown. "a,b,c" shows "a"
                // and "b", "a," shows only "a", and "," splits to an empty array, which hides
                // both.
                if (tag == null) {
                    helper.setGone(R.id.tv_tag3, false);
                    helper.setGone(R.id.tv_tag4, false);
                } else {
                    if (tag.contains(",")) {
                        String[] split = tag.split(",");
                        if (split.length > 1) {
                            helper.setText(R.id.tv_tag3, split[0]).setText(R.id.tv_tag4, split[1]);
                        } else if (split.length > 0) {
                            helper.setText(R.id.tv_tag3, split[0]);
                        }
                        helper.setGone(R.id.tv_tag3, split.length > 0);
                        helper.setGone(R.id.tv_tag4, split.length > 1);
                    } else {
                        helper.setText(R.id.tv_tag3, tag);
                        helper.setGone(R.id.tv_tag3, true);
                        helper.setGone(R.id.tv_tag4, false);
                    }
                }

                //根据levelKey 显示获取相应的图片
                int levelKey = item.getLevelKey();
                // levelKey 1 to 5 selects the d, c, b, a or s badge; any other value keeps the a
                // badge.
                int levelImg = R.drawable.img_level_a;
                switch (levelKey) {
                    case 1:
                        levelImg = R.drawable.img_level_d;
                        break;
                    case 2:
                        levelImg = R.drawable.img_level_c;
                        break;
                    case 3:
                        levelImg = R.drawable.img_level_b;
                        break;
                    case 4:
                        levelImg = R.drawable.img_level_a;
                        break;
                    case 5:
                        levelImg = R.drawable.img_level_s;
                        break;
                }

                // The delivery timestamp is formatted as "yyyy-MM-dd HH:mm", and "投递" is appended
                // to it.
                String time = "" + DateTimeHelper.parseLongToStr(item.getDeliverytTime(), "yyyy-MM-dd HH:mm");
                time = time + "投递";

                // The unread badge shows only while isRead is 0.
                helper.setText(R.id.tv_name, item.getAlias()).setText(R.id.tv_price, item.getExpectedSalary())
                        .setImageResource(R.id.iv_dj, levelImg)
                        .setText(R.id.tv_time_post, time)
                        .setGone(R.id.iv_unread, item.getIsRead() == 0);
            }
        };
        //设置加载更多监听
        mCvAdapter.setOnLoadMoreListener(this::getCvList);
        mCvAdapter.bindToRecyclerView(rvCommonList);
        mCvAdapter.setEmptyView(R.layout.view_empty_default);
        //条目点击监听
        mCvAdapter.setOnItemClickListener((adapter, view, position) -> {
            toOtherPage = true;

            // After setNewData(mCvList) the adapter holds this same list, and addData appends to
            // it, so positions on later pages match.
            ReceivedCVBean bean = mCvList.get(position);
            // Only rows with a sendId are marked read. The first tap on an unread row sets isRead
            // to 1, redraws the row to hide the badge, and sends the read state through
            // SessionHelper.
            if (bean.getSendId() != null && !TextUtils.isEmpty(bean.getSendId())) {
                if (bean.getIsRead() == 0) {
                    bean.setIsRead(1);
                    mCvList.set(position, bean);
                    mCvAdapter.notifyItemChanged(position);
                    SessionHelper.sendResumeState(null, bean.getUserId());
                }
            }

            // The row's sendId is passed as "jobseekerId" and its userId as "id".
            Intent intent = new Intent(this, ResumeDetailsActivity.class);
            intent.putExtra("intent_type", "resume_info");
            intent.putExtra("jobseekerId", bean.getSendId());
            intent.putExtra("type", 0);
            intent.putExtra("id", bean.getUserId());
            startActivity(intent);
        });

        //长按监听
        mCvAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Returning true consumes the long-press, so the item click does not also fire.
            queryCv(mCvAdapter.getData().get(position), position);
            return true;
        });

    }

    //取消收藏/删除简历
    private void queryCv(ReceivedCVBean bean, int position) {
        // The title stays "??" unless type is 2 or 3. This method is reached only from the résumé
        // adapter.
        String title = "??";
        switch (type) {
            case 2://删除简历
                title = "确定要将该项从已收简历中删除吗？";
                break;
            case 3://取消收藏
                title = "确定要取消收藏该简历吗？";
                break;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setTitle(title)
                .setConfirm("确定")
                .setCancel(R.string.i_see_see)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Mode 2 deletes by sendId; any other mode removes the collection by
                        // jobseekerId. On success the row at the captured position is removed
                        // locally without reloading.
                        if (type == 2) {
                            ApiUtil.delReceiveResume(bean.getSendId()).enqueue(new BSaveCallBack<BaseBean<String>>() {
                                @Override
                                public void onSuccessful(BaseBean<String> result) {
                                    mCvAdapter.remove(position);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        } else {
                            ApiUtil.unCollectResume(bean.getJobseekerId()).enqueue(new BSaveCallBack<BaseBean<String>>() {
                                @Override
                                public void onSuccessful(BaseBean<String> result) {
                                    mCvAdapter.remove(position);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        builder.show();

    }

    //关闭/开启招聘
    private void updateRecruit(final int position, final int type) {
        // The parameter type hides the field of the same name. Here 0 means open and any other
        // value means close, and the defaults are the texts for opening.
        String confirm = "开启";
        String title = "开启后，求职者可以向你投递简历。";
        if (type != 0) {
            title = "关闭后，求职者无法查看此招聘信息，你可以再次开启。";
            confirm = "关闭";
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setTitle(title)
                .setConfirm(confirm)
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The item is looked up by position only when the user confirms.
                        RecruitBean item = mRecruitAdapter.getItem(position);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", item.getId());
                        map.put("isCloseRecruit", type);
                        ApiUtil.updateRecruit(map).enqueue(new BSaveCallBack<BaseBean<String>>() {
                            @Override
                            public void onSuccessful(BaseBean<String> result) {
                                // On success the local item takes the new state and the whole list
                                // is redrawn, so the status text and buttons switch without a
                                // refetch.
                                mRecruitAdapter.getItem(position).setIsCloseRecruit(type);
                                mRecruitAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        builder.show();
    }

    //已收简历数据
    private void getCvList() {
        // Mode 3 requests collections and any other mode requests received résumés. Both pass
        // mPage and hand the result to setCvList.
        if (type == 3) {//我的收藏
            ApiUtil.getCollectCvList(mPage).enqueue(new BSaveCallBack<BaseBean<CommonList<ReceivedCVBean>>>() {
                @Override
                public void onSuccessful(BaseBean<CommonList<ReceivedCVBean>> result) {
                    setCvList(result.getresult());
                }

                @Override
                public void onComplete() {
                    // Only a load-more still marked as loading is reported as failed. setCvList
                    // clears that state with loadMoreComplete or loadMoreEnd.
                    if (mCvAdapter.isLoading()) {
                        mCvAdapter.loadMoreFail();
                    }
                }
            });
        } else {//已收简历
            ApiUtil.getReceivedCvList(mPage).enqueue(new BSaveCallBack<BaseBean<CommonList<ReceivedCVBean>>>() {
                @Override
                public void onSuccessful(BaseBean<CommonList<ReceivedCVBean>> result) {
                    setCvList(result.getresult());
                }

                @Override
                public void onComplete() {
                    if (mCvAdapter.isLoading()) {
                        mCvAdapter.loadMoreFail();
                    }
                }
            });
        }
    }

    //在【已收简历】和【我的收藏】中均有使用
    private void setCvList(CommonList<ReceivedCVBean> result) {
        // Page 1 replaces the list contents; later pages are appended.
        if (mPage == 1) {
            mCvList.clear();
            mCvList.addAll(result.getList());
            mCvAdapter.setNewData(mCvList);
        } else {
            mCvAdapter.addData(result.getList());
        }
        // The page advances only when the server says there is a next page and this is not the
        // last one. For example, after page 1 with more to come, mPage becomes 2 and the next
        // load-more asks for page 2. Otherwise loadMoreEnd stops further loading.
        if (result.isHasNextPage() && !result.isIsLastPage()) {//是否有下一页
            mPage++;
            mCvAdapter.loadMoreComplete();
        } else {
            mCvAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the user has left for another screen, since initView already started the
        // first load.
        if (!toOtherPage) {
            return;
        }
        // Mode 1 reloads the whole list and mode 3 reloads from page 1. Modes 2 and 4 are not
        // refreshed here.
        switch (type) {
            case 1:
                getRecruitList();
                break;
            case 2:

                break;
            case 3:
                mPage = 1;
                getCvList();
                break;
        }
    }

    //获取招聘列表
    private void getRecruitList() {
        // The recruitment list is not paged; each call replaces the whole list.
        ApiUtil.getRecruitList().enqueue(new BSaveCallBack<BaseBean<List<RecruitBean>>>() { //请求获取招聘信息
            @Override
            public void onSuccessful(BaseBean<List<RecruitBean>> result) {
                // Clearing and refilling keeps the same list instance that the adapter and the
                // position lookups use.
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(result.getresult());
                mRecruitAdapter.setNewData(mList);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    /**
     * Loading starts from initView, so nothing runs here.
     */
    @Override
    protected void initData() {

    }

    //初始化适配器4
    private void initAdapter4() {
        //设置adapter
        mNeedPayAdapter = new BaseQuickAdapter<NeedToPay, BaseViewHolder>(R.layout.item_need_pay, mPayList) {
            @Override
            protected void convert(BaseViewHolder helper, NeedToPay item) {
                Context context = helper.itemView.getContext();
                // The staff fields come from the nested beOnStaff object; the pay fields come from
                // the item itself.
                NeedToPay.BeOnStaffBean data = item.getBeOnStaff();
                ImageUtils.loadCircleImage(context, helper.getView(R.id.iv_head), data.getAvatar());
                // The type tag is shown only when the staff type is non-empty.
                if (TextUtils.isEmpty(data.getType())) {
                    helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                }
                // The amount is divided by 100 for display, so 123450 shows as "1234.5". A null
                // amount shows "0".
                String price = "0";
                if (item != null && item.getShouldPayAmount() != null) {
                    price = "" + Double.parseDouble("" + item.getShouldPayAmount()) / 100;
                }
                // The details button is shown only when detailsTextVisiable is 1. setVisible with
                // false keeps the button's space.
                helper.setText(R.id.tv_name, data.getRealname()).setText(R.id.tv_im_name, data.getAlias())
                        .setText(R.id.tv_time, "将在" + item.getAutoPayroll() + "自动发薪")
                        .setText(R.id.tv_tag1, data.getType())
                        .setText(R.id.tv_price, "待发薪资：¥" + price)
                        .addOnClickListener(R.id.tv_details)
                        .addOnClickListener(R.id.tv_send)
                        .setVisible(R.id.tv_details, item.getDetailsTextVisiable() == 1);
            }
        };
        mNeedPayAdapter.bindToRecyclerView(rvCommonList);
        mNeedPayAdapter.setEmptyView(R.layout.view_empty_default);
        //child子控件点击监听
        mNeedPayAdapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_details://打开详情页
                    //保存bean对象
                    InfoSaveUtil.saveStr(this, new Gson().toJson(mNeedPayAdapter.getData().get(position)), "need_pay_info");
                    forward(WebActivity.class, "https://jobs.example/static/webApp/waitPayDetails_b.html");
                    break;
                case R.id.tv_send://发薪
                    submitPay(position);
                    break;
            }
        });
    }

    /**
     * Reads from mPayList, which is the same list the adapter was given in getPayList.
     */
    private void submitPay(int position) {
        NeedToPay needToPay = mPayList.get(position);
        String orderNo = needToPay.getEmploymentOrderNo();
        // The confirm title is HTML with the amount in red. It uses the same division by 100, and
        // "0" when the amount is null.
        String price = "<font color=\"#000000\">确认发放 ¥</font><font color=\"#E6271C\">" + (needToPay.getShouldPayAmount() == null ? "0" : "" + Double.parseDouble("" + needToPay.getShouldPayAmount()) / 100) + "</font><font color=\"#000000\">薪资？</font>";
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setTitle(Html.fromHtml(price))
                .setConfirm("确认")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // On confirm, the row's employment order number is sent to ApiUtil.period.
                        // On success a toast is shown and the whole pending list is reloaded.
                        ApiUtil.period(orderNo).enqueue(new BSaveCallBack<BaseBean<String>>() {
                            @Override
                            public void onSuccessful(BaseBean<String> result) {
                                toast("发薪成功");
                                getPayList();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                });
        builder.show();

    }

    //获取待发薪员工列表
    private void getPayList() {
        // Not paged; each call replaces the whole pending list.
        ApiUtil.getPayList().enqueue(new BSaveCallBack<BaseBean<List<NeedToPay>>>() {
            @Override
            public void onSuccessful(BaseBean<List<NeedToPay>> result) {
                if (mPayList.size() > 0) {
                    mPayList.clear();
                }
                mPayList.addAll(result.getresult());
                mNeedPayAdapter.setNewData(mPayList);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //标题右侧点击，发布招聘
    @Override
    public void onRightClick(View v) {
        // The right title is set only in mode 1, and this check keeps the other modes inert.
        if (type == 1) {
            toPostRecruit();
        }
    }

    //发布招聘
    private void toPostRecruit() {
        // The flag is set before the dialog opens, so onResume reloads even if the user picks
        // nothing.
        toOtherPage = true;
        new PostRecruitDialog.Builder(getActivity())
                .setListener((dialog, buttonIndex) -> {
                    // Button 1 opens the normal post form and button 2 the customized one; any
                    // other index does nothing.
                    switch (buttonIndex) {
                        case 1://普通招聘
                            forward(PostRecruitmentActivity.class, "");
                            break;
                        case 2://定制招聘
                            forward(CreateRecruitCustomizedActivity.class, "");
                            break;
                    }
                })
                .show();
    }

}
