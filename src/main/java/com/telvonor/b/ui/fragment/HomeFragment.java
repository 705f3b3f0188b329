/*
 * Runs an employer-side home screen built around a paged RecyclerView of resumes. A header above
 * the list holds a sized banner, category tabs, a temporary activity image and a scrolling marquee
 * of transactions, and a search footer sits below it. initView builds the adapter, header and
 * footer first, then calls loadData, which resets paging and starts three independent network
 * requests. Each callback fills shared lists (mActList, mTransactionList, bannerList, the adapter
 * data) and rebinds the matching views. Pull-to-refresh reruns loadData, and load-more appends
 * pages through the same request. Values kept in InfoSaveUtil hide the resume tip once it is
 * dismissed, limit the activity dialog to one showing a day and cache the background flag.
 */
package com.telvonor.b.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.bean.ResumeBean;
import com.telvonor.b.common.BLazyFragment;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.home.CreateRecruitCustomizedActivity;
import com.telvonor.b.ui.activity.home.PostRecruitmentActivity;
import com.telvonor.b.ui.activity.login.LoginActivity;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.ui.search.SearchDesignerActivity;
import com.telvonor.b.ui.search.SearchEditActivity;
import com.telvonor.b.ui.search.SearchWorkListActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.data.IndexActBean;
import com.telvonor.base.data.TransactionBean;
import com.telvonor.base.utils.Constants;
import com.telvonor.base.utils.DateTimeHelper;
import com.telvonor.base.widget.RefreshLayout;
import com.telvonor.base.widget.dialog.ActivityDialog;
import com.telvonor.base.widget.dialog.PostRecruitDialog;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends BLazyFragment<MainActivity> {
    private static final String TAG = "HomeFragment";
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivIndex1;
    private ImageView ivIndex2;
    private ImageView ivIndex3;
    private ImageView ivIndex4;
    private ImageView ivIndex5;
    private ImageView ivTemAct;

    private ImageView ivTab1;
    private ImageView ivTab2;
    private ImageView ivTab3;
    private ImageView ivTab4;

    private XMarqueeView xMarqueeView;
    private XMarqueeViewAdapter<TransactionBean> marqueeViewAdapter;
    Banner banner;
    private LinearLayout llTd;
    /**
     * Banner entries in display order; the banner click listener indexes this list by position, so
     * it must stay in step with the image list passed to banner.setImages in setBannerData.
     */
    private List<IndexActBean.ContentListBean> bannerList = new ArrayList<>();
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_resume)
    RecyclerView rvResume;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.iv_send_resume_tip)
    ImageView ivTip;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    private BaseQuickAdapter<ResumeBean, BaseViewHolder> mAdapter;

    /**
     * Next page to request. loadData resets it to 1, and setData increments it after every
     * response, whether it replaced or appended.
     */
    private int mPage = 1;
    /**
     * Also the short-page threshold in setData: a response with fewer rows than this ends
     * load-more.
     */
    private int mPageSize = Constants.PAGE_SIZE * 10;
    /**
     * Replaced as a whole by each getActData response; it starts empty, so the setHeadViewData
     * call made from addHeadView applies nothing.
     */
    private List<IndexActBean> mActList = new ArrayList<>();
    /**
     * The same list instance is handed to the marquee adapter, so responses clear and refill it in
     * place instead of assigning a new list.
     */
    private List<TransactionBean> mTransactionList = new ArrayList<>();
    private List<ResumeBean> mResumeList = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    /**
     * Assigned in addHeadView; setBg loads its remote image into it, so setBg needs the header to
     * exist first.
     */
    private ImageView ivIndexBg;
    @Override
    protected void initView() {

        // The tip stays visible until saveTipFlag stores a value under this key; any non-empty
        // stored value hides it on later launches.
        String tipFlag = InfoSaveUtil.getStr(getActivity(), "index_send_resume_tip_2");
        ivTip.setVisibility(TextUtils.isEmpty(tipFlag)? View.VISIBLE : View.GONE);
        // Must run before loadData, which calls mAdapter.setEnableLoadMore. It also inflates the
        // header that assigns banner, the tab icons and ivIndexBg, which setBg and the network
        // callbacks write into.
        initResumeAdapter();

        refreshLayout.setProgressViewEndTarget(false, (int) getResources().getDimension(R.dimen.dp_100));
        refreshLayout.setOnRefreshListener(this::loadData);
        // The spinner is shown at once and is cleared in the onComplete of getResumeList.
        refreshLayout.setRefreshing(true);
        ivToTop.setVisibility(View.GONE);

        loadData();
        getHotSearch();
        getBgFromServer();
    }

    /**
     * Reads a cached flag stored under Constants.ACT_4_YEARS. Only when nothing is cached does it
     * ask the server; the result is applied and then saved, so once a non-empty value is stored,
     * later launches use it without a request.
     */
    private void getBgFromServer() {
        String type = InfoSaveUtil.getStr(getActivity(), Constants.ACT_4_YEARS);
        if (TextUtils.isEmpty(type)) {
            ApiUtil.getIsInAct().enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> bean) {
                    // The fragment can be detached by the time the response arrives; without an
                    // activity there is no context for Glide or for saving, so the result is
                    // dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    setBg(bean.getresult());
                    InfoSaveUtil.saveStr(getActivity(), bean.getresult(), Constants.ACT_4_YEARS);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            setBg(type);
        }
    }

    private void setBg(String str) {
        // Only the exact string "true" swaps in the remote title background, tab icons and header
        // image; any other value, including null, leaves the layout's own images in place. Each
        // icon call passes radius 0 and a local drawable for its tab.
        if ("true".equals(str)) {
            Glide.with(getActivity()).asBitmap()
                    .load("https://cdn.example/app/b/bg_title.png")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Glide hands over the decoded bitmap; it is wrapped in a drawable
                            // because the title bar takes a background drawable, not an ImageView
                            // target.
                            BitmapDrawable mDrawable = new BitmapDrawable(bitmap);
                            llTitle.setBackground(mDrawable);
                        }
                    });
            ImageUtils.loadRadiusImage(getActivity(), ivTab1, "https://cdn.example/app/b/icon/index_1.png",0, R.drawable.home_icon_designer);
            ImageUtils.loadRadiusImage(getActivity(), ivTab2, "https://cdn.example/app/b/icon/index_2.png",0, R.drawable.home_icon_ui);
            ImageUtils.loadRadiusImage(getActivity(), ivTab3, "https://cdn.example/app/b/icon/index_3.png",0, R.drawable.home_icon_pingmian);
            ImageUtils.loadRadiusImage(getActivity(), ivTab4, "https://cdn.example/app/b/icon/index_4.png",0, R.drawable.home_icon_works);
            ImageUtils.loadRadiusImage(getActivity(), ivIndexBg, "https://cdn.example/app/b/bg_head.png",0, R.drawable.bg_head);
        }
    }

    /**
     * Stays null until getHotSearch succeeds; startSearchList sends a fixed fallback string while
     * it is empty.
     */
    private String mHotSearch;

    /**
     * Loads the first hot search word, used as the default search text.
     */
    private void getHotSearch() {
        ApiUtil.getSearchWords(1).enqueue(new BSaveCallBack<BaseBean<List<String>>>() {
            @Override
            public void onSuccessful(BaseBean<List<String>> response) {
                // A null or empty result keeps whatever value was loaded before.
                if (response.getresult() == null || response.getresult().size() <= 0) return;
                mHotSearch = response.getresult().get(0);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Load-more is switched off while page 1 reloads so an append cannot interleave with the
     * replace; setData switches it back on when the page 1 response arrives. The argument 1
     * selects replace mode.
     */
    private void loadData() {
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        getResumeList(1);

        getActData();
        getTradingDynamicsData();
    }

    private void initBanner() {
        WindowManager manager = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm=new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        // Screen width in physical pixels, the basis for the banner margins and height.
        int width = dm.widthPixels;

        // Margins and height scale with the screen width (375 wide design), height at a 75:31 ratio
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Worked example: width 1080 gives dp 2.88, so each margin is (int) 46.08 = 46 px and the
        // height is (1080 - 92.16) / 75 * 31 = 408.3, stored as 408. The casts below require the
        // banner's parent in home_header to be a FrameLayout.
        float dp = width / 375f;
        ((FrameLayout.LayoutParams) layoutParams).leftMargin = (int) (16 * dp);
        ((FrameLayout.LayoutParams) layoutParams).rightMargin = (int) (16 * dp);
        layoutParams.height = (int) ((width - 16 * 2 * dp) / 75 * 31);
        banner.setLayoutParams(layoutParams);

        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Every banner image is loaded with a corner radius of 10.
                ImageUtils.loadRadiusImage(context, imageView, path, 10, R.drawable.img_loadingplaceholder_banner);
            }
        });
        // The banner advances every 4000 ms.
        banner.setDelayTime(4000);
        banner.setOnBannerListener(position -> {
            // The position indexes bannerList, whose order matches the image list built in
            // setBannerData; an entry with an empty URL ignores the tap.
            String url = bannerList.get(position).getContentUrl();
            if (!TextUtils.isEmpty(url)){
                forward(WebActivity.class, url);
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.fr_search, R.id.iv_to_top, R.id.iv_send_resume_tip, R.id.tv_zp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fr_search:
                jumpSearch();
                break;
            case R.id.iv_to_top:
                rvResume.scrollToPosition(0);
                break;
            case R.id.iv_send_resume_tip:
                saveTipFlag();
                break;
            case R.id.tv_zp:
                // A logged-in user gets the post dialog; anyone else is sent to the login screen.
                // In both cases the tip flag is saved afterwards, so tapping here also hides the
                // tip for good.
                if (InfoSaveUtil.isLogin(getActivity())) {
                    new PostRecruitDialog.Builder(getActivity())
                            .setListener((dialog, type) -> {
                                // The dialog reports a type: 1 and 2 open different recruitment
                                // screens with TAG as the extra, while 3 and any other value do
                                // nothing.
                                switch (type) {
                                    case 1:
                                        forward(PostRecruitmentActivity.class, TAG);
                                        break;
                                    case 2:
                                        forward(CreateRecruitCustomizedActivity.class, TAG);
                                        break;
                                    case 3:
                                        break;
                                    default:
                                }
                            })
                            .show();
                } else {
                    forward(LoginActivity.class, TAG);
                }
                saveTipFlag();
                break;
            default:
                break;
        }
    }

    private void jumpSearch() {
        forward(SearchEditActivity.class, "index");
    }

    private void saveTipFlag() {
        // The value "1" is stored under the same key initView checks, so the tip stays hidden on
        // later launches too.
        InfoSaveUtil.saveStr(getActivity(), "1", "index_send_resume_tip_2");
        ivTip.setVisibility(View.GONE);
    }

    /**
     * Loads the home page activities (dialog, banner, temporary activity).
     */
    private void getActData() {
        ApiUtil.getActData().enqueue(new BSaveCallBack<BaseBean<List<IndexActBean>>>() {
            @Override
            public void onSuccessful(BaseBean<List<IndexActBean>> bean) {
                if (getActivity() == null) {
                    return;
                }
                // The whole list is replaced with the server's list, then setHeadViewData applies
                // each entry to the header.
                mActList = bean.getresult();
                setHeadViewData();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads the trading dynamics shown in the marquee.
     */
    private void getTradingDynamicsData() {
        ApiUtil.getTradingDynamicsData().enqueue(new BSaveCallBack<BaseBean<List<TransactionBean>>>() {
            @Override
            public void onSuccessful(BaseBean<List<TransactionBean>> bean) {
                // An empty response keeps the previous marquee content instead of clearing it.
                if (bean.getresult().size() <= 0) {
                    return;
                }
                if (mTransactionList.size() > 0) {
                    mTransactionList.clear();
                }
                mTransactionList.addAll(bean.getresult());
                // The first non-empty response creates the adapter over mTransactionList; later
                // responses only notify it, since it already holds the same list instance.
                if (marqueeViewAdapter == null) {
                    initTransactionAdapter();
                } else {
                    marqueeViewAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initTransactionAdapter() {
        // Each marquee item is inflated with no parent; onBindView fills it from mDatas, which is
        // the transaction list passed to the constructor.
        marqueeViewAdapter = new XMarqueeViewAdapter<TransactionBean>(mTransactionList) {
            @SuppressLint("InflateParams")
            @Override
            public View onCreateView(XMarqueeView marqueeView) {
                return LayoutInflater.from(marqueeView.getContext()).inflate(R.layout.item_xv_trading_dynamics, null);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindView(View parentView, View view, int position) {
                TransactionBean bean = mDatas.get(position);
                TextView tvGuName = view.findViewById(R.id.tv_gu_name);
                tvGuName.setText(bean.getEmployerName());

                TextView tvQiuName = view.findViewById(R.id.tv_qiu_name);
                tvQiuName.setText(bean.getEmployeeName());

                int workType = bean.getType();
                String desc = "";
                String desc2 = "";
                // Types 51, 53 and 54 each pick a fixed pair of texts; any other type leaves both
                // description fields empty while the names, amount and time are still shown.
                switch (workType) {
                    case 51:
                        desc = "\u96c7\u4f63\u4e86\u6c42\u804c\u8005";
                        desc2 = "\uff1a";
                        break;
                    case 53:
                        desc = "\u7ed9\u6c42\u804c\u8005";
                        desc2 = "\u53d1\u85aa\uff1a";
                        break;
                    case 54:
                        desc = "\u7eed\u7ea6\u4e86\u6c42\u804c\u8005";
                        desc2 = "\uff1a";
                        break;
                    default:
                }
                TextView tvDesc2 = view.findViewById(R.id.tv_desc2);
                tvDesc2.setText(desc2);

                TextView tvDesc = view.findViewById(R.id.tv_desc);
                tvDesc.setText(desc);

                TextView tvMoney = view.findViewById(R.id.tv_money);
                tvMoney.setText(bean.getAmount());

                TextView tvTime = view.findViewById(R.id.tv_time);
                tvTime.setText(bean.getDateDesc());
            }
        };
        xMarqueeView.setAdapter(marqueeViewAdapter);
        // The data is set again right after setAdapter, with the same list instance.
        marqueeViewAdapter.setData(mTransactionList);
    }

    /**
     * Clears and refills bannerList from the entry, builds full image URLs with
     * ImageUtils.addImageUrlHead in the same order, then starts the banner. An entry with no
     * content leaves the banner's current images as they are.
     */
    private void setBannerData(IndexActBean indexActBean) {
        if (bannerList.size() > 0) {
            bannerList.clear();
        }
        bannerList.addAll(indexActBean.getContentList());
        if (bannerList != null && bannerList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i=0; i<bannerList.size(); i++) {
                list.add(ImageUtils.addImageUrlHead(bannerList.get(i).getSlideshow()));
            }

            banner.setImages(list);
            banner.start();
        }
    }

    private void setTem(IndexActBean indexActBean) {
        // Only the first content entry is used. Its URL and share content are captured when the
        // data arrives, so the click opens the values from the latest response; forwardWithShare
        // ignores an empty URL.
        if (indexActBean.getContentList().size() > 0) {
            ivTemAct.setVisibility(View.VISIBLE);
            ImageUtils.loadRadiusImage(getActivity(), ivTemAct, indexActBean.getContentList().get(0).getSlideshow(), 0,
                    R.drawable.bg_matching);

            String url = indexActBean.getContentList().get(0).getContentUrl();
            String activityContent = indexActBean.getContentList().get(0).getReserveActivityContent();
            ivTemAct.setOnClickListener(v -> forwardWithShare(WebActivity.class, url, activityContent));
        } else {
            ivTemAct.setVisibility(View.GONE);
        }
    }

    private void setIndexDialog(IndexActBean indexActBean) {
        // The activity dialog is shown at most once a day
        String dialogTime = InfoSaveUtil.getStr(getActivity(), "index_dialog_flag");
        String nowTime = DateTimeHelper.getCurrentDay(1);
        boolean canShowDialog = TextUtils.isEmpty(dialogTime) || !dialogTime.equals(nowTime);
        if (canShowDialog && indexActBean.getContentList().size() > 0) {
            // The dialog image path is prefixed with a fixed host here, while setTem passes the
            // same field to ImageUtils without a prefix.
            String activityUrl = "https://cdn.example/" + indexActBean.getContentList().get(0).getSlideshow();
            String url = indexActBean.getContentList().get(0).getContentUrl();
            String activityContent = indexActBean.getContentList().get(0).getReserveActivityContent();
            new ActivityDialog.Builder(getActivity())
                    .setImage(activityUrl, R.drawable.img_yiqing_guzhu)
                    .setListener(dialog -> forwardWithShare(WebActivity.class, url, activityContent))
                    .show();
            // The day is saved as soon as the dialog is shown, whether or not the user taps it.
            InfoSaveUtil.saveStr(getActivity(), nowTime, "index_dialog_flag");
        }
    }
    /**
     * Opens the given activity with a url and a share url.
     */
    protected void forwardWithShare(Class<?> clazz, String url, String shareUrl) {
        // Nothing opens for a null or empty URL. The target reads the URL from the "intent_type"
        // extra and the share content from "share_url".
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent();
        intent.putExtra("intent_type", url);
        intent.putExtra("share_url", shareUrl);
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * Requires at least five content entries; get(4) throws on a shorter list. Entries map in
     * order to the five index images.
     */
    private void setFiveData(IndexActBean indexActBean) {
        String url1 = indexActBean.getContentList().get(0).getSlideshow();
        setImage(ivIndex1, url1);

        String url2 = indexActBean.getContentList().get(1).getSlideshow();
        setImage(ivIndex2, url2);

        String url3 = indexActBean.getContentList().get(2).getSlideshow();
        setImage(ivIndex3, url3);

        String url4 = indexActBean.getContentList().get(3).getSlideshow();
        setImage(ivIndex4, url4);

        String url5 = indexActBean.getContentList().get(4).getSlideshow();
        setImage(ivIndex5, url5);
    }

    private void setImage(ImageView imageView, String path) {
        ImageUtils.loadRadiusImage(getActivity(), imageView, path,0, R.drawable.img_loadingplaceholder_banner);
    }

    /**
     * loadType 1 replaces the list (refresh), 0 appends (load-more). The request sends an empty
     * filter map with the current mPage and mPageSize.
     */
    private void getResumeList(final int loadType) {
        ApiUtil.getResumeList(new HashMap<>(), mPage, mPageSize)
                .enqueue(new BSaveCallBack<BaseBean<CommonList<ResumeBean>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<ResumeBean>> response) {
                setData(loadType, response.getresult());
            }
            @Override
            public void onComplete() {
                // The spinner is stopped however the request ends. setData clears the adapter's
                // loading state, so if it is still loading here during load-more, the page is
                // marked failed and the user can retry.
                refreshLayout.setRefreshing(false);
                if (loadType == 0 && mAdapter.isLoading()) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * In mode 1 the page replaces the data and load-more is re-enabled; otherwise only a non-empty
     * page is appended. The server's last-page flag or any page shorter than mPageSize ends
     * paging: with mPageSize 100, a page of 37 calls loadMoreEnd. mPage is advanced either way, so
     * after a refresh the next load-more asks for page 2.
     */
    private void setData(int action, CommonList<ResumeBean> allList) {
        List<ResumeBean> list = allList.getList();
        int size = list == null ? 0 : list.size();
        if (action == 1) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(list);
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        mAdapter.loadMoreComplete();
        if (allList.isIsLastPage() || size < mPageSize) {
            mAdapter.loadMoreEnd(true);
        }
        mPage++;
    }

    private void initResumeAdapter() {

        rvResume.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvResume.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Despite its name, this holds the first visible adapter position. Position 0 is
                // the header, so the button is hidden only when the header is in view. Dragging
                // hides it, and it reappears when scrolling stops away from the top.
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Show the "to top" button only when the list is scrolled away from the top
                    if (lastVisibleItem == 0) {
                        ivToTop.setVisibility(View.GONE);
                    } else {
                        ivToTop.setVisibility(View.VISIBLE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ivToTop.setVisibility(View.GONE);
                }
            }
        });

        // Starts over mResumeList; later pages come in through setNewData and addData in setData.
        mAdapter = new BaseQuickAdapter<ResumeBean, BaseViewHolder>(R.layout.item_rv_index_resume, mResumeList) {
            @Override
            protected void convert(BaseViewHolder helper, ResumeBean item) {
                setAdapterItemData(helper, item);
            }
        };

        // Reaching the end of the list requests the next page in append mode.
        mAdapter.setOnLoadMoreListener(() -> getResumeList(0));
        // Attaches the adapter to the RecyclerView; the header and footer are added to it
        // afterwards.
        mAdapter.bindToRecyclerView(rvResume);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the row itself opens the resume details on tab 0 with no work.
            startWeb(0, mAdapter.getItem(position), null);
        });
        // Child clicks fire only for the ids registered with addOnClickListener in
        // setAdapterItemData.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> setItemClick(position, view));

        // The footer tap opens the same search editor as the search bar.
        addHeadView();
        View footerView = getFooterView(v -> jumpSearch());
        mAdapter.addFooterView(footerView);
    }

    private void setItemClick(int position, View view) {
        // Child ids map to work slots: list_1, fr_2_1 and fr_3_1 open the first work, fr_2_2 and
        // fr_3_2 the second, fr_3_3 the third. The size checks keep each index in range, and
        // tv_count opens the details on tab 1.
        ResumeBean item = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.list_1:
            case R.id.fr_2_1:
            case R.id.fr_3_1:
                // First work
                if (item.getDesignerWorksVos().size() > 0) {
                    startWeb(0, item, item.getDesignerWorksVos().get(0));
                }
                break;
            case R.id.fr_2_2:
            case R.id.fr_3_2:
                if (item.getDesignerWorksVos().size() > 1) {
                    startWeb(0, item, item.getDesignerWorksVos().get(1));
                }
                break;
            case R.id.fr_3_3:
                if (item.getDesignerWorksVos().size() > 2) {
                    startWeb(0, item, item.getDesignerWorksVos().get(2));
                }
                break;
            case R.id.tv_count:
                // Resume details opened on the works tab
                startWeb(1, item, null);
                break;
            default:
        }
    }

    private void setAdapterItemData(BaseViewHolder helper, ResumeBean item) {
        Context context = helper.itemView.getContext();
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageUtils.loadCircleImage(context, ivHead, item.getAvatar());

        // A null purpose list is treated as empty. At most two purposes are shown, so a resume
        // with three shows only the first two.
        List<ResumeBean.JobseekerPurposePositionVoBean> jobseekerPurposePositionVo = item.getJobseekerPurposePositionVo() == null ? new ArrayList<>() : item.getJobseekerPurposePositionVo();
        if (jobseekerPurposePositionVo.size() == 1) {
            helper.setText(R.id.tv_title_1, jobseekerPurposePositionVo.get(0).getPurposePositionString())
                    .setText(R.id.tv_tag1, jobseekerPurposePositionVo.get(0).getMySkilled());
        } else if (jobseekerPurposePositionVo.size() > 1) {
            helper.setText(R.id.tv_title_1, jobseekerPurposePositionVo.get(0).getPurposePositionString())
                    .setText(R.id.tv_title_2, jobseekerPurposePositionVo.get(1).getPurposePositionString())
                    .setText(R.id.tv_tag1, jobseekerPurposePositionVo.get(0).getMySkilled())
                    .setText(R.id.tv_tag2, jobseekerPurposePositionVo.get(1).getMySkilled());
        }
        // In this adapter's setGone, true means visible and false means gone, so these lines show
        // each title, tag and divider only when its slot has data.
        helper.setGone(R.id.tv_title_1, jobseekerPurposePositionVo.size() > 0);
        helper.setGone(R.id.tv_tag1, jobseekerPurposePositionVo.size() > 0);
        helper.setGone(R.id.tv_title_2, jobseekerPurposePositionVo.size() > 1);
        helper.setGone(R.id.tv_tag2, jobseekerPurposePositionVo.size() > 1);
        helper.setGone(R.id.view1, jobseekerPurposePositionVo.size() > 0);
        helper.setGone(R.id.view2, jobseekerPurposePositionVo.size() > 1);

        // The works list is used without a null check, so each ResumeBean must carry a non-null
        // list.
        List<ResumeBean.DesignerWorksVosBean> designerWorksVos = item.getDesignerWorksVos();
        helper.setText(R.id.tv_count, "\u67e5\u770b\u5168\u90e8" + item.getDesignerWorksCount() + "\u4e2a\u4f5c\u54c1");

        // Exactly one of three layouts is shown by count: list_1 for one work, list_2 for two,
        // list_3 for three or more (only the first three are bound). list_0 shows whenever there
        // is any work.
        helper.setGone(R.id.list_0, designerWorksVos.size() > 0);
        helper.setGone(R.id.list_1, designerWorksVos.size() == 1);
        helper.setGone(R.id.list_2, designerWorksVos.size() == 2);
        helper.setGone(R.id.list_3, designerWorksVos.size() > 2);
        if (designerWorksVos.size() == 1) {
            helper.setText(R.id.iv_title_1, designerWorksVos.get(0).getTitle());
            ImageView ivItem1 = helper.getView(R.id.iv_list_1);
            ImageUtils.loadRadiusImage(context, ivItem1, designerWorksVos.get(0).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
        } else if (designerWorksVos.size() == 2) {
            helper.setText(R.id.iv_title_2_1, designerWorksVos.get(0).getTitle())
                    .setText(R.id.iv_title_2_2, designerWorksVos.get(1).getTitle());
            ImageView ivItem21 = helper.getView(R.id.iv_list_2_1);
            ImageUtils.loadRadiusImage(getActivity(), ivItem21, designerWorksVos.get(0).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
            ImageView ivItem22 = helper.getView(R.id.iv_list_2_2);
            ImageUtils.loadRadiusImage(context, ivItem22, designerWorksVos.get(1).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
        } else if (designerWorksVos.size() > 2) {
            helper.setText(R.id.iv_title_3_1, designerWorksVos.get(0).getTitle())
                    .setText(R.id.iv_title_3_2, designerWorksVos.get(1).getTitle())
                    .setText(R.id.iv_title_3_3, designerWorksVos.get(2).getTitle());

            ImageView ivItem31 = helper.getView(R.id.iv_list_3_1);
            ImageUtils.loadRadiusImage(context, ivItem31, designerWorksVos.get(0).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
            ImageView ivItem32 = helper.getView(R.id.iv_list_3_2);
            ImageUtils.loadRadiusImage(context, ivItem32, designerWorksVos.get(1).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
            ImageView ivItem33 = helper.getView(R.id.iv_list_3_3);
            ImageUtils.loadRadiusImage(context, ivItem33, designerWorksVos.get(2).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
        }
        // Tags are comma separated, at most two are shown
        String medalName = item.getTags();
        if (medalName == null) {
            helper.setGone(R.id.tv_tag3, false);
            helper.setGone(R.id.tv_tag4, false);
        } else {
            if (medalName.contains(",")) {
                String[] ss = medalName.split(",");
                if (ss.length > 1) {
                    helper.setText(R.id.tv_tag3, ss[0]).setText(R.id.tv_tag4, ss[1]);
                } else if (ss.length > 0) {
                    helper.setText(R.id.tv_tag3, ss[0]);
                }
                helper.setGone(R.id.tv_tag3, ss.length > 0);
                helper.setGone(R.id.tv_tag4, ss.length > 1);
            } else {
                helper.setText(R.id.tv_tag3, medalName);
                helper.setGone(R.id.tv_tag3, true);
                helper.setGone(R.id.tv_tag4, false);
            }
        }
        // Level: 1 D, 2 C, 3 B, 4 A, 5 S
        int level = item.getLevelKey();
        // Level 4 and any unlisted value keep the A image.
        int imgId = R.drawable.img_level_a;
        switch (level) {
            case 1:
                imgId = R.drawable.img_level_d;
                break;
            case 2:
                imgId = R.drawable.img_level_c;
                break;
            case 3:
                imgId = R.drawable.img_level_b;
                break;
            case 5:
                imgId = R.drawable.img_level_s;
                break;
            case 4:
            default:
        }
        // The activity type is boxed, so it is null-checked before the comparison unboxes it; a
        // null counts as no discount.
        boolean showDiscount = item.getActivityType() != null && item.getActivityType() == 1;

        // Fewer than one work year gets a fixed text; otherwise the year count is put in front of
        // a suffix.
        String experience = item.getWorkYears() < 1 ? "1\u5e74\u4ee5\u4e0b\u7ecf\u9a8c" : item.getWorkYears() + "\u5e74\u7ecf\u9a8c";

        // setVisible hides with INVISIBLE, so the badge and discount price keep their space,
        // unlike the setGone calls above.
        helper.setText(R.id.tv_name, item.getAlias())
                .setText(R.id.tv_price, item.getExpectedSalary())
                .setImageResource(R.id.iv_dj, imgId)
                .setText(R.id.tv_title_3, experience)
                .addOnClickListener(R.id.list_1)
                .addOnClickListener(R.id.fr_2_1)
                .addOnClickListener(R.id.fr_2_2)
                .addOnClickListener(R.id.fr_3_1)
                .addOnClickListener(R.id.fr_3_2)
                .addOnClickListener(R.id.fr_3_3)
                .addOnClickListener(R.id.tv_count)
                .setVisible(R.id.iv_four_tag, showDiscount)
                .setVisible(R.id.tv_discount_price, showDiscount);
        // The discount text is written only when a discount applies and a value exists.
        if (showDiscount && item.getDiscountSalary() != null){
            helper.setText(R.id.tv_discount_price, "\u76f4\u964d " + item.getDiscountSalary() + "\u5143");
        }
    }

    /**
     * Adds the list header view.
     */
    private void addHeadView() {
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter adds it as the list header below.
        View view = getLayoutInflater().inflate(R.layout.home_header, (ViewGroup) rvResume.getParent(), false);

        banner = view.findViewById(R.id.banner);
        // Must come after banner is assigned, since initBanner reads and changes its layout
        // params.
        initBanner();

        ivIndex1 = view.findViewById(R.id.iv_1);
        ivIndexBg = view.findViewById(R.id.iv_b_index_top);
        ivIndex1.setOnClickListener(v -> {
            toast(""+v.getId());
        });
        ivIndex2 = view.findViewById(R.id.iv_2);
        ivIndex2.setOnClickListener(v -> {
            toast(""+v.getId());
        });
        ivIndex3 = view.findViewById(R.id.iv_3);
        ivIndex3.setOnClickListener(v -> {
            toast(""+v.getId());
        });
        ivIndex4 = view.findViewById(R.id.iv_4);
        ivIndex4.setOnClickListener(v -> {
            toast(""+v.getId());
        });
        ivIndex5 = view.findViewById(R.id.iv_5);
        ivIndex5.setOnClickListener(v -> {
            toast(""+v.getId());
        });

        ivLeft= view.findViewById(R.id.index_left);
        ivRight = view.findViewById(R.id.index_right);
        ivTemAct = view.findViewById(R.id.iv_temporary_activity);

        ivTab1 = view.findViewById(R.id.iv_home_tab1);
        ivTab1.setOnClickListener(v -> {
            // Tabs 1 to 3 open the designer search with a fixed type string each; tab 4 opens the
            // work list instead.
            startSearchList("\u7535\u5546\u7f8e\u5de5");
        });
        ivTab2 = view.findViewById(R.id.iv_home_tab2);
        ivTab2.setOnClickListener(v -> {
            startSearchList("UI\u8bbe\u8ba1");
        });
        ivTab3 = view.findViewById(R.id.iv_home_tab3);
        ivTab3.setOnClickListener(v -> {
            startSearchList("\u5e73\u9762\u5e7f\u544a");
        });
        ivTab4 = view.findViewById(R.id.iv_home_tab4);
        ivTab4.setOnClickListener(v -> {
            forward(SearchWorkListActivity.class, "");
        });

        llTd = view.findViewById(R.id.ll_home_td);
        xMarqueeView = view.findViewById(R.id.xv_t_b);

        llTd.setVisibility(View.VISIBLE);
        // mActList is empty when the header is first built, so this applies nothing until
        // getActData responds.
        setHeadViewData();
        mAdapter.addHeaderView(view);
    }

    /**
     * Opens the designer search list filtered by the given type.
     */
    private void startSearchList(String searchStr) {
        // The current hot word, or a fixed fallback while none has loaded, is sent as the search
        // text, and the tab's string as the filter type.
        Intent intent = new Intent(getActivity(), SearchDesignerActivity.class);
        intent.putExtra("intent_type", "HomeFragment");
        intent.putExtra("tab", 0);
        intent.putExtra("search_str", TextUtils.isEmpty(mHotSearch)? "\u641c\u7d22\u70ed\u8bcd" : mHotSearch);
        intent.putExtra("type", searchStr);
        startActivity(intent);
    }

    private void setHeadViewData() {
        // Entries are applied in list order by activity type: 3 the daily dialog, 4 the banner, 5
        // the temporary image; 6 and any other type are ignored. A later banner entry replaces an
        // earlier one.
        for (int i=0; i<mActList.size(); i++) {
            switch (mActList.get(i).getActivityType()) {
                case 3: // daily dialog
                    setIndexDialog(mActList.get(i));
                    break;
                case 4: // banner
                    setBannerData(mActList.get(i));
                    break;
                case 5: // temporary activity image
                    setTem(mActList.get(i));
                    break;
                case 6:
                default:
            }
        }
    }

    /**
     * Opens a work in the web page, or the resume details when no work is given.
     * @param type  tab of the resume details page (0: resume, 1: works)
     * @param item  ResumeBean
     * @param workItem the work to open, or null
     */
    private void startWeb(int type, ResumeBean item, ResumeBean.DesignerWorksVosBean workItem) {
        Intent intent = new Intent();
        // Without a work, ResumeDetailsActivity opens with the user id and the tab from type; with
        // one, WebActivity opens with the work id and the resume's alias. requireNonNull throws if
        // the fragment is detached.
        if (workItem == null) {
            intent.putExtra("intent_type", "resume_info");
            intent.putExtra("id", item.getUserId());
            intent.putExtra("type", type);
            intent.setClass(Objects.requireNonNull(getActivity()), ResumeDetailsActivity.class);
        } else {
            intent.putExtra("intent_type", "work_info");
            intent.putExtra("id", workItem.getId());
            intent.putExtra("name", item.getAlias());
            intent.setClass(Objects.requireNonNull(getActivity()), WebActivity.class);
        }
        startActivity(intent);
    }

    private View getFooterView(View.OnClickListener listener) {
        // Inflated with the RecyclerView as parent only for its layout params; the adapter
        // attaches it as the footer.
        View view = getLayoutInflater().inflate(R.layout.footer_view_search, rvResume, false);
        view.setOnClickListener(listener);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
    }
}
