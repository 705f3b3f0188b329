/*
 * Drives a five-step form for publishing a job posting: each step is a page in the scroll view,
 * and the up and next buttons move indexPage between pages while the step headers and page
 * visibility follow. The selectable tags come from a dictionary that is read from saved JSON or
 * fetched from the server, and initDicBean must run before any tag layout or the job category list
 * is used. Input handlers update per-page boolean flags and then call setPageBtn, which enables
 * next only when every flag of that page is set. On the last page next calls createRecruit, which
 * gathers the inputs of all pages into one request map and opens the success screen when the
 * server answers.
 */
package com.telvonor.b.ui.activity.home;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.bean.local.TagChooseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.adapter.TagAddAdapter;
import com.telvonor.b.utils.DicUtil;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.data.TagBean;
import com.telvonor.base.widget.SwitchButton;
import com.telvonor.base.widget.button.TitleWithBg;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.telvonor.base.widget.dialog.TagEditDialog;
import com.telvonor.base.widget.tag.TagAdapter2;
import com.telvonor.base.widget.tag.TagFlowToastLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 发布招聘
 */
public class PostRecruitmentActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.twb_1)
    TitleWithBg twb1;
    @BindView(R.id.twb_2)
    TitleWithBg twb2;
    @BindView(R.id.twb_3)
    TitleWithBg twb3;
    @BindView(R.id.twb_4)
    TitleWithBg twb4;
    @BindView(R.id.twb_5)
    TitleWithBg twb5;
    @BindView(R.id.view_resume_1)
    LinearLayout viewResume1;
    @BindView(R.id.view_resume_2)
    LinearLayout viewResume2;
    @BindView(R.id.view_resume_3)
    LinearLayout viewResume3;
    @BindView(R.id.view_resume_4)
    LinearLayout viewResume4;
    @BindView(R.id.view_resume_5)
    LinearLayout viewResume5;
    @BindView(R.id.up)
    TextView up;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tf_page1_2)
    TagFlowToastLayout page1Tf2;
    @BindView(R.id.edit_view)
    NestedScrollView mNes;
    @BindView(R.id.page1_tf1)
    RecyclerView page1Tf1;
    /**
     * Zero-based index of the visible step, 0 to 4. It indexes twbVies and lLPages, while
     * setPageBtn takes it plus one.
     */
    private int indexPage = 0;
    /**
     * Step headers and their pages, filled in initView in the same order, so index i of one array
     * matches index i of the other.
     */
    private TitleWithBg[] twbVies;
    private LinearLayout[] lLPages;
    /**
     * Page 1 readiness: flag1 is set while the title is non-empty, and flag2 while at least one
     * job subcategory tag is selected.
     */
    private boolean isPageFlag1 = false;
    private boolean isPageFlag2 = false;

    @Override
    public void onBackPressed() {
        // 点击返回时弹窗提醒
        showExitPop();
    }

    @Override
    public void onLeftClick(View v) {
        // 点击返回时弹窗提醒
        showExitPop();
    }

    // 弹窗提示
    private void showExitPop() {
        // Confirm closes the activity without posting. Cancel leaves the form as it is.
        new MessageDialog.Builder(this)
                .setTitle("确定放弃发布招聘？")
                .setConfirm("放弃")
                .setCancel("点错了")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_recruitment;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @BindView(R.id.page1_et_title)
    EditText page1EtTitle;
    @BindView(R.id.page2_et_desc)
    EditText page2EtDesc;
    @BindView(R.id.tv_page2_hint)
    TextView page2Hint;
    @BindView(R.id.page2_tv_desc_length)
    TextView page2TvDescLength;

    @Override
    protected void initView() {
        // Both arrays must exist before setPageChange, which walks them.
        twbVies = new TitleWithBg[]{twb1, twb2, twb3, twb4, twb5};
        lLPages = new LinearLayout[]{viewResume1, viewResume2, viewResume3, viewResume4, viewResume5};
        // Shows page 0 and hides the up button. Through setPageBtn(1) it starts with next
        // disabled, because no page 1 flag is set yet and isClick is false.
        setPageChange(indexPage);
        page5Hint.setText(page5Sb.isChecked() ? R.string.string_close_chat : R.string.string_open_chat);
        // isReceiveMessage is sent with the post as 1 or 0. It is only changed here, so it stays 0
        // until the switch is toggled.
        page5Sb.setOnCheckedChangeListener((button, checked) -> {
            isReceiveMessage = checked ? 1 : 0;
            page5Hint.setText(checked ? R.string.string_close_chat : R.string.string_open_chat);
        });

        // Company name and position are prefilled from the saved profile. A missing profile leaves
        // both fields empty.
        MyInfo myInfo = InfoSaveUtil.getMyInfo(getActivity());
        String companyName = myInfo != null ? myInfo.getCompanyName() : "";
        String position = myInfo != null ? myInfo.getPosition() : "";
        if (!TextUtils.isEmpty(companyName)) {
            page5Et1.setText(companyName);
        }
        if (!TextUtils.isEmpty(position)) {
            page5Et3.setText(position);
        }

        // Loads the dictionary last, since it fills the tag layouts of pages 1 to 4.
        getDicBean();
    }

    @OnTextChanged(R.id.page2_et_desc)
    void onChange(CharSequence charSequence) {
        String s = charSequence.toString();
        if (s.length() == 0) {
            isPage2Flag2 = false;
        } else if (s.length() > 0 && s.length() < 500) {
            isPage2Flag2 = true;
            page2TvDescLength.setTextColor(getResources().getColor(R.color.textColorHint));
        } else {
            page2TvDescLength.setTextColor(getResources().getColor(R.color.color_red_ff3b30));
        }
        page2TvDescLength.setText(s.length() + "/500");
        setPageBtn(2);
    }

    @OnTextChanged(R.id.page1_et_title)
    void onChange1(CharSequence charSequence) {
        if (charSequence.toString().length() > 0) {
            isPageFlag1 = true;
        } else {
            isPageFlag1 = false;
        }
        setPageBtn(1);
    }

    @BindView(R.id.page3_tf1)
    TagFlowLayout page3Tf1;
    @BindView(R.id.page3_tf2)
    TagFlowLayout page3Tf2;
    @BindView(R.id.page3_tf3)
    TagFlowLayout page3Tf3;

    @BindView(R.id.page4_tf1)
    TagFlowLayout page4Tf1;

    @BindView(R.id.page5_et1)
    EditText page5Et1;
    @BindView(R.id.page5_et2)
    EditText page5Et2;
    @BindView(R.id.page5_et3)
    EditText page5Et3;

    @OnTextChanged(R.id.page5_et1)
    void onChange5_1(CharSequence charSequence) {
        if (charSequence.toString().length() > 0) {
            isPage5Flag1 = true;
        } else {
            isPage5Flag1 = false;
        }
        setPageBtn(5);
    }

    @OnTextChanged(R.id.page5_et3)
    void onChange5_3(CharSequence charSequence) {
        if (charSequence.toString().length() > 0) {
            isPage5Flag2 = true;
        } else {
            isPage5Flag2 = false;
        }
        setPageBtn(5);
    }

    @Override
    protected void initData() {
        initTimeData();
    }

    /**
     * Picker columns: hours, a fixed separator and minutes.
     */
    List<String> data1;
    List<String> data2;
    List<String> data3;

    /**
     * Builds hours 00 to 14 (15 entries) and minutes 00 to 55 in steps of 5 (12 entries), all
     * zero-padded to two digits. An hour's index in data1 equals its value, and showTime relies on
     * this when it preselects the start hour.
     */
    private void initTimeData() {
        data1 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data1.add("0" + i);
        }
        for (int i = 10; i < 15; i++) {
            data1.add(i + "");
        }
        data2 = new ArrayList<>();
        data2.add(":");
        data3 = new ArrayList<>();
        // This loop only yields 00 and 05. The next loop continues from 10 to 55.
        for (int i = 0; i < 10; i += 5) {
            data3.add("0" + i);
        }
        for (int i = 10; i < 60; i += 5) {
            data3.add(i + "");
        }
    }

    @BindView(R.id.page5_sb)
    SwitchButton page5Sb;
    @BindView(R.id.page5_hint)
    TextView page5Hint;

    @BindView(R.id.page4_start_time)
    TextView page4StartTime;
    @BindView(R.id.page4_end_time)
    TextView page4EndTime;
    @BindView(R.id.page4_work_time)
    TextView tvPage4WorkTime;

    @OnClick({R.id.up, R.id.next, R.id.page4_start_time, R.id.page4_end_time, R.id.page4_work_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up:
                mNes.fling(0);// 防止惯性滚动影响
                mNes.scrollTo(0, 0);// 滚动至顶部
                // up never goes below page 0.
                if (indexPage > 0)
                    setPageChange(--indexPage);
                break;
            case R.id.next:
                // Pressing next sets isClick, so setButtonClick gates the pages after the first
                // only by their own flags.
                isClick = true;
                mNes.fling(0);// 防止惯性滚动影响
                mNes.scrollTo(0, 0);// 滚动至顶部
                // Pages 0 to 3 advance. On page 4 the same button submits the form.
                if (indexPage < twbVies.length - 1) {
                    setPageChange(++indexPage);
                } else if (indexPage == twbVies.length - 1) {
                    createRecruit();
                }
                break;
            // All three time fields open the same picker, which sets both the start and the end
            // time.
            case R.id.page4_start_time:
            case R.id.page4_end_time:
            case R.id.page4_work_time:
                showTime();
                break;
        }
    }

    /**
     * Marks step index as current (status 1) and the others as 0, and shows only that page. It
     * hides up on the first page and relabels next as "post recruitment" on the last page and
     * "next step" elsewhere.
     */
    private void setPageChange(int index) {

        for (int i = 0; i < twbVies.length; i++) {
            if (index == i) {
                twbVies[i].setStatus(1);
            } else {
                twbVies[i].setStatus(0);
            }
        }
        for (int i = 0; i < lLPages.length; i++) {
            if (index == i) {
                lLPages[i].setVisibility(View.VISIBLE);
            } else {
                lLPages[i].setVisibility(View.GONE);
            }
        }

        if (index == 0) {
            up.setVisibility(View.GONE);
        } else {
            up.setVisibility(View.VISIBLE);
        }

        if (index == 4) {
            next.setText("发布招聘");
        } else {
            next.setText("下一步");
        }
        // Recomputes next for the new page from its stored flags, so returning to a filled page
        // keeps next enabled. It reads the field indexPage, which every caller has already set to
        // index.
        setPageBtn(indexPage + 1);
        // Entering page 2 shows the description template for the currently selected job category.
        // This requires dicBean to be loaded and list to be non-empty.
        if (index == 1) {
            page2Hint.setText("\n" + "参照模板：" + getDesc(dicBean.getJobIntention(), list.get(p1Check).getId()));
        }
    }

    /**
     * Dictionary sections used by every tag list. It is null until getDicBean or getDicInfo
     * provides it.
     */
    private DicBean.DictionaryVosBean dicBean;

    /**
     * Requests the dictionary, passing the version already known. Only a newer version is saved
     * under dic_info and applied. With oldVersion 0, any version above 0 is taken. An equal or
     * older version leaves dicBean unset, and the tag layouts are not built.
     */
    private void getDicInfo(int oldVersion) {
        ApiUtil.getAllDic(oldVersion).enqueue(new BSaveCallBack<BaseBean<DicBean>>() {

            @Override
            public void onSuccessful(BaseBean<DicBean> bean) {
                DicBean dicBean1 = bean.getresult();
                int dicVersion = dicBean1.getDicVersion();
                if (dicVersion > oldVersion) {
                    InfoSaveUtil.saveStr(PostRecruitmentActivity.this, new Gson().toJson(bean.getresult()), "dic_info");
                    dicBean = bean.getresult().getDictionaryVos();
                    initDicBean();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void getDicBean() {
        // A cached dictionary is used as is and no request is made. Only a missing or empty cache
        // triggers a fetch from version 0.
        String dicInfo = InfoSaveUtil.getStr(this, "dic_info");
        if (dicInfo == null || dicInfo.isEmpty()) {
            getDicInfo(0);
        } else {
            DicBean dicBean1 = new Gson().fromJson(dicInfo, DicBean.class);
            dicBean = dicBean1.getDictionaryVos();
            initDicBean();
        }
    }

    /**
     * Converts each job intention into a TagChooseBean keyed by its parsed numeric id, preselects
     * the first one and loads its subcategories into list2 before the adapters are built.
     * list.get(0) requires at least one job intention. initP1T2 runs first, so adapterP1T1 exists
     * before the category click handler from initP1T1 can use it.
     */
    private void initDicBean() {
        for (int i = 0; i < dicBean.getJobIntention().size(); i++) {
            DicBean.DictionaryVosBean.JobIntentionBean jobIntentionBean = dicBean.getJobIntention().get(i);
            TagChooseBean bean = new TagChooseBean(Integer.parseInt(jobIntentionBean.getId()), jobIntentionBean.getDicValue(), false);
            list.add(bean);
        }
        list.get(0).setCheck(true);
        getList2(dicBean.getJobIntention(), list.get(0).getId());
        initP1T2();
        initP1T1();
        initP2T1();
        initP3T1();
        initP3T2();
        initP3T3();
        initP4T1();
    }

    private BaseQuickAdapter<TagChooseBean, BaseViewHolder> adapterP1;

    /**
     * 选择岗位+岗位描述模板
     */
    private void initP1T1() {
        // Single-choice horizontal category list. The checked item is drawn as white text on
        // green, the others in gray.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        page1Tf1.setLayoutManager(layoutManager);
        adapterP1 = new BaseQuickAdapter<TagChooseBean, BaseViewHolder>(R.layout.layout_industry_category, list) {
            @Override
            protected void convert(BaseViewHolder helper, TagChooseBean item) {
                helper.setText(R.id.tag_name, item.getName())
                        .setTextColor(R.id.tag_name, item.isCheck() ? getResources().getColor(android.R.color.white) : getResources().getColor(R.color.cl_66))
                        .setBackgroundRes(R.id.ll_bg, item.isCheck() ? R.drawable.bg_green_corner_6 : R.drawable.bg_gray_corner_6);
            }
        };
        adapterP1.bindToRecyclerView(page1Tf1);
        // Clicking the current category does nothing. Otherwise only the clicked item is checked,
        // p1Check moves to it, list2 is refilled in place for that category and the subcategory
        // layout is redrawn. isPageFlag2 is then taken from what page1Tf2 still reports as
        // selected.
        adapterP1.setOnItemClickListener((adapter, view, position) -> {
            if (position != p1Check) {
                for (int j = 0; j < list.size(); j++) {
                    if (j == position) {
                        list.get(j).setCheck(true);
                    } else {
                        list.get(j).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();

                p1Check = position;
                getList2(dicBean.getJobIntention(), list.get(p1Check).getId());
                adapterP1T1.notifyDataChanged();
                if (getCheckStr(page1Tf2) == null) {
                    isPageFlag2 = false;
                } else {
                    isPageFlag2 = true;
                }
                setPageBtn(1);
            }
        });
    }

    /**
     * Adapter for page1Tf2. It wraps list2 directly, so getList2 changes what it shows.
     */
    private TagAdapter2<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> adapterP1T1;

    /**
     * Position of the selected category in list. It is 0 after initDicBean.
     */
    int p1Check = 0;
    /**
     * Job categories shown by adapterP1. list2 holds the subcategories of the selected one.
     */
    List<TagChooseBean> list = new ArrayList<>();
    List<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> list2 = new ArrayList<>();

    private void initP1T2() {
        // Each tag view shows its dictionary value only when that value is non-empty. Selecting a
        // tag turns its text white, and deselecting turns it back to gray.
        adapterP1T1 = new TagAdapter2<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean>(list2) {

            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean o) {
                View view = getLayoutInflater().inflate(R.layout.layout_tag_12, page1Tf2, false);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                if (!o.getDicValue().isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(o.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        page1Tf2.setAdapter(adapterP1T1);
        // The flag is set while at least one subcategory id is selected, and page 1's next state
        // is then rechecked.
        page1Tf2.setOnTagClickListener((view, position, parent) -> {
            if (getCheckStr(page1Tf2) == null) {
                isPageFlag2 = false;
            } else {
                isPageFlag2 = true;
            }
            setPageBtn(1);
            return false;
        });
    }

    private BaseQuickAdapter<TagBean, BaseViewHolder> mTagAdapter;
    /**
     * Upper bound on expected-style tags. The default tag click, the toggle path in onChangeTab
     * and tagAddAdapter all use it.
     */
    private int MAX_COUNT = 5;// 最多选择5项

    /**
     * Selected expected-style values in order, sent joined by commas. tagDefaultList mirrors,
     * through each entry's check flag, which dictionary values are among them.
     */
    private List<String> addList = new ArrayList<>();
    private List<TagBean> tagDefaultList = new ArrayList<>();

    @BindView(R.id.rcv_tags)
    RecyclerView rcvTags;
    private TagAddAdapter tagAddAdapter;
    private TextView timeTitle;

    @BindView(R.id.rcv_tag_default)
    RecyclerView rcvDefault;
    @BindView(R.id.tv_checked_count)
    TextView tvCount;

    private TagAdapter2<DicBean.DictionaryVosBean.ExpectStyleBean> adapterP2T1;

    /**
     * Builds the default expected-style tags, all unchecked, from DicUtil's list, then builds the
     * two recycler views. initRcvList runs first because default-tag clicks go through
     * onChangeTab, which uses tagAddAdapter.
     */
    private void initP2T1() {
        List<DicBean.DictionaryVosBean.ExpectStyleBean> strings = DicUtil.getInstance(this).getExpectStyleList();
        for (int i = 0; i < strings.size(); i++) {
            TagBean bean = new TagBean(strings.get(i).getId(), strings.get(i).getDicValue(), false);
            tagDefaultList.add(bean);
        }

        initRcvList();
        initDefaultAdapter();
        tagAddAdapter.setSelectMax(MAX_COUNT);
    }

    /**
     * Comma-separated values to preselect. When it holds text, initRcvList copies them into
     * addList and initDefaultAdapter checks the matching default tags.
     */
    private String mCheckStr = "";

    /**
     * 已选标签列表
     */
    private void initRcvList() {
        // Wrapping row layout whose vertical scrolling is switched off.
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvTags.setLayoutManager(layoutManager2);
        // The adapter's add action opens a tag edit dialog titled "custom tag". Its result is
        // handled by PostRecruitmentActivityClosure11 with this activity.
        tagAddAdapter = new TagAddAdapter(this, () -> new TagEditDialog.Builder(this)
                .setTitle("自定义标签")
                .setListener(new PostRecruitmentActivityClosure11(this)).show());

        if (!TextUtils.isEmpty(mCheckStr)) {
            // For example, "a,b" becomes two entries, while a value without commas is added as one
            // entry.
            if (mCheckStr.contains(",")) {
                addList.addAll(Arrays.asList(mCheckStr.split(",")));
            } else {
                addList.add(mCheckStr);
            }
            tvCount.setText("（" + addList.size() + "/" + MAX_COUNT + "）");
            tagAddAdapter.setList(addList);
        } else {
            tvCount.setText("（0/" + MAX_COUNT + "）");
        }

        // 点击删除
        tagAddAdapter.setOnItemClickListener((position, view) -> {
            // Removing a selected tag also unchecks the default tag with the same value, then
            // refreshes the count and isPage2Flag1. Custom tags have no default match and are only
            // removed.
            String v = addList.get(position);
            if (position != -1) {
                addList.remove(position);
                for (int i = 0; i < tagDefaultList.size(); i++) {
                    if (v.equals(tagDefaultList.get(i).getValue())) {
                        tagDefaultList.get(i).setCheck(false);
                        mTagAdapter.notifyDataSetChanged();
                    }
                }
                tagAddAdapter.notifyDataSetChanged();
                tvCount.setText("（" + addList.size() + "/" + MAX_COUNT + "）");
                isPage2Flag1 = addList.size() > 0;
                setPageBtn(2);
            }
        });
        rcvTags.setAdapter(tagAddAdapter);
    }

    /**
     * Applies a tag change to addList. With isTag true (custom text), a duplicate is ignored;
     * otherwise the value is appended and the matching default tag is checked. With isTag false
     * the value toggles: a matching entry is removed, and if none existed the value is added,
     * unless addList already holds MAX_COUNT entries, in which case a toast is shown and nothing
     * changes.
     */
    final void onChangeTab(String s, boolean isTag) {
        if (isTag) {
            for (int j = 0; j < addList.size(); j++) {
                if (s.equals(addList.get(j))) {
                    return;
                }
            }
            //处理RecyclerView数据
            addList.add(s);
            //处理默认数据
            for (int j = 0; j < tagDefaultList.size(); j++) {
                if (s.equals(tagDefaultList.get(j).getValue())) {
                    tagDefaultList.get(j).setCheck(true);
                    mTagAdapter.notifyDataSetChanged();
                }
            }
        } else {
            boolean b = true;
            for (int j = 0; j < addList.size(); j++) {
                if (addList.get(j).equals(s)) {
                    addList.remove(j);
                    b = false;
                }
            }
            if (b) {
                if (addList.size() == MAX_COUNT) {
                    toast("最多选择" + MAX_COUNT + "项");
                    return;
                } else {
                    addList.add(s);
                }
            }
        }
        // Common tail for both branches: refreshes the selected list, its count label such as
        // （3/5）, and the page 2 tag flag.
        tagAddAdapter.setList(addList);
        tvCount.setText("（" + addList.size() + "/" + MAX_COUNT + "）");
        tagAddAdapter.notifyDataSetChanged();
        isPage2Flag1 = addList.size() > 0;
        setPageBtn(2);
    }

    private void initDefaultAdapter() {
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvDefault.setLayoutManager(layoutManager2);
        // Checked default tags use the checked background with white text. Unchecked ones use the
        // plain background with gray text.
        mTagAdapter = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.gv_tag, tagDefaultList) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {
                helper.setText(R.id.tv_tag_edit, item.getValue());
                if (item.isCheck()) {
                    helper.setBackgroundRes(R.id.ll_tag_edit, R.drawable.tag_checked)
                            .setTextColor(R.id.tv_tag_edit, getResources().getColor(R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.ll_tag_edit, R.drawable.tag_unchecked)
                            .setTextColor(R.id.tv_tag_edit, getResources().getColor(R.color.cl_69));
                }
            }
        };
        mTagAdapter.bindToRecyclerView(rcvDefault);
        // An unchecked tag cannot be added once MAX_COUNT are selected. Otherwise the check flag
        // flips first, and onChangeTab then removes or adds the value, so both lists stay in step.
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            TagBean tagBean = tagDefaultList.get(position);
            if (!tagBean.isCheck()) {
                if (addList.size() == MAX_COUNT) {
                    toast("最多选择" + MAX_COUNT + "项");
                    return;
                }
            }
            tagDefaultList.get(position).setCheck(!tagBean.isCheck());
            mTagAdapter.notifyDataSetChanged();
            onChangeTab(tagBean.getValue(), false);
        });
        // Checks each default tag whose value appears in the comma-separated mCheckStr.
        List<String> strings = Arrays.asList(mCheckStr.split(","));

        for (int j = 0; j < strings.size(); j++) {
            String s = strings.get(j);
            for (int i = 0; i < tagDefaultList.size(); i++) {
                if (s.equals(tagDefaultList.get(i).getValue())) {
                    tagDefaultList.get(i).setCheck(true);
                }
            }
        }
    }

    private TagAdapter<DicBean.DictionaryVosBean.SufferRequireBean> adapterP3T1;

    private void initP3T1() {
        // Tags from the dictionary's sufferRequire list. Any selection sets isPage3Flag1. View and
        // color handling match the page 1 subcategory tags.
        adapterP3T1 = new TagAdapter<DicBean.DictionaryVosBean.SufferRequireBean>(dicBean.getSufferRequire()) {

            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.SufferRequireBean o) {
                View view = getLayoutInflater().inflate(R.layout.layout_tag_12, page3Tf1, false);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                if (!o.getDicValue().isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(o.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        page3Tf1.setAdapter(adapterP3T1);
        page3Tf1.setOnTagClickListener((view, position, parent) -> {
            if (getCheckStr(page3Tf1) == null) {
                isPage3Flag1 = false;
            } else {
                isPage3Flag1 = true;
            }
            setPageBtn(3);
            return false;
        });
    }

    private TagAdapter<DicBean.DictionaryVosBean.SalaryRangeBean> adapterP3T2;

    private void initP3T2() {
        // Salary range tags. Through getCheckStr, a selection here also updates budgetLowFee and
        // budgetHighFee.
        adapterP3T2 = new TagAdapter<DicBean.DictionaryVosBean.SalaryRangeBean>(dicBean.getSalaryRange()) {

            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.SalaryRangeBean o) {
                View view = getLayoutInflater().inflate(R.layout.layout_tag_12, page3Tf2, false);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                if (!o.getDicValue().isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(o.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        page3Tf2.setAdapter(adapterP3T2);
        page3Tf2.setOnTagClickListener((view, position, parent) -> {
            if (getCheckStr(page3Tf2) == null) {
                isPage3Flag2 = false;
            } else {
                isPage3Flag2 = true;
            }
            setPageBtn(3);
            return false;
        });
    }


    private TagAdapter<DicBean.DictionaryVosBean.EducationBean> adapterP3T3;

    private void initP3T3() {
        // Education tags, which drive isPage3Flag3.
        adapterP3T3 = new TagAdapter<DicBean.DictionaryVosBean.EducationBean>(dicBean.getEducation()) {

            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.EducationBean o) {
                View view = getLayoutInflater().inflate(R.layout.layout_tag_12, page3Tf3, false);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                if (!o.getDicValue().isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(o.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        page3Tf3.setAdapter(adapterP3T3);
        page3Tf3.setOnTagClickListener((view, position, parent) -> {
            if (getCheckStr(page3Tf3) == null) {
                isPage3Flag3 = false;
            } else {
                isPage3Flag3 = true;
            }
            setPageBtn(3);
            return false;
        });
    }


    private TagAdapter<DicBean.DictionaryVosBean.RestTypeBean> adapterP4T1;

    private void initP4T1() {
        // Rest type tags, which drive isPage4Flag1. The second page 4 flag comes from the time
        // picker.
        adapterP4T1 = new TagAdapter<DicBean.DictionaryVosBean.RestTypeBean>(dicBean.getRestType()) {

            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.RestTypeBean o) {
                View view = getLayoutInflater().inflate(R.layout.layout_tag_12, page4Tf1, false);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                if (!o.getDicValue().isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(o.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tag_name);
                textView.setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        page4Tf1.setAdapter(adapterP4T1);
        page4Tf1.setOnTagClickListener((view, position, parent) -> {
            if (getCheckStr(page4Tf1) == null) {
                isPage4Flag1 = false;
            } else {
                isPage4Flag1 = true;
            }
            setPageBtn(4);
            return false;
        });
    }

    // 返回选中项 id，逗号分隔；未选中时返回 null
    private String getCheckStr(TagFlowToastLayout tagFlowToastLayout) {
        Set<Integer> set = tagFlowToastLayout.getSelectedList();
        if (set.size() > 0) {
            String checkStr = "";
            for (Integer integer : set) {
                // This overload resolves only the page 1 subcategory layout, through adapterP1T1's
                // ids.
                switch (tagFlowToastLayout.getId()) {
                    case R.id.tf_page1_2:
                        checkStr += "," + adapterP1T1.getItem(integer).getId();
                        break;
                }
            }
            // Each id is prefixed with a comma, so dropping the first character gives, for
            // example, "3,7" for ids 3 and 7.
            return checkStr.substring(1);
        }
        return null;
    }

    /**
     * Salary bounds taken from the selected salary tag's text by getCheckStr. They stay null until
     * a value containing a dash is selected.
     */
    public String budgetLowFee;
    public String budgetHighFee;

    // 返回选中项 id，逗号分隔；未选中时返回 null
    private String getCheckStr(TagFlowLayout tagFlowLayout) {
        Set<Integer> set = tagFlowLayout.getSelectedList();
        if (set.size() > 0) {
            String checkStr = "";
            for (Integer integer : set) {
                switch (tagFlowLayout.getId()) {
                    case R.id.page3_tf1:
                        checkStr += "," + adapterP3T1.getItem(integer).getId();
                        break;
                    case R.id.page3_tf2:
                        checkStr += "," + adapterP3T2.getItem(integer).getId();
                        String name = adapterP3T2.getItem(integer).getDicValue();
                        // The tag text loses its last character and is split at the dash, and 00
                        // is appended to each side. For a value like 3-5x the bounds become 300
                        // and 500. A value without a dash leaves the previous bounds.
                        String substring = name.substring(0, name.length() - 1);
                        if (substring.contains("-")) {
                            budgetLowFee = substring.split("-")[0] + "00";
                            budgetHighFee = substring.split("-")[1] + "00";
                        }
                        break;
                    case R.id.page3_tf3:
                        checkStr += "," + adapterP3T3.getItem(integer).getId();
                        break;
                    case R.id.page4_tf1:
                        checkStr += "," + adapterP4T1.getItem(integer).getId();
                        break;
                }
            }
            return checkStr.substring(1);
        }
        return null;
    }

    /**
     * Page 2: flag1 is set when at least one expected-style tag is chosen, flag2 when the
     * description is non-empty.
     */
    private boolean isPage2Flag1 = false;
    private boolean isPage2Flag2 = false;

    /**
     * Page 3: one flag per tag group, for page3Tf1, page3Tf2 and page3Tf3 in that order.
     */
    private boolean isPage3Flag1 = false;
    private boolean isPage3Flag2 = false;
    private boolean isPage3Flag3 = false;
    /**
     * Page 4: flag1 for a rest type, flag2 once a working time is confirmed in the picker.
     */
    private boolean isPage4Flag1 = false;
    private boolean isPage4Flag2 = false;
    /**
     * Page 5: the first and third text fields.
     */
    private boolean isPage5Flag1 = false;
    private boolean isPage5Flag2 = false;

    /**
     * index is one-based. The method ANDs that page's flags. For page 1 the result also becomes
     * isClick, so while page 1 is incomplete, next stays disabled on the later pages too.
     */
    private void setPageBtn(int index) {
        boolean ifClickable = false;
        switch (index) {
            case 1:
                if (isPageFlag1 && isPageFlag2)
                    ifClickable = true;
                isClick = ifClickable;
                break;
            case 2:
                if (isPage2Flag1 && isPage2Flag2)
                    ifClickable = true;
                break;
            case 3:
                if (isPage3Flag1 && isPage3Flag2 && isPage3Flag3)
                    ifClickable = true;
                break;
            case 4:
                if (isPage4Flag1 && isPage4Flag2)
                    ifClickable = true;
                break;
            case 5:
                if (isPage5Flag1 && isPage5Flag2)
                    ifClickable = true;
                break;
        }
        setButtonClick(next, ifClickable);
    }

    /**
     * Both the page result and isClick must be true. Otherwise next is disabled and drawn with the
     * default background.
     */
    private void setButtonClick(TextView textView, boolean ifClickable) {
        if (ifClickable && isClick) {
            textView.setClickable(true);
            textView.setEnabled(true);
            textView.setBackground(getResources().getDrawable(R.drawable.bg_btn_cer_corner_clickable_2));
        } else {
            textView.setClickable(false);
            textView.setEnabled(false);
            textView.setBackground(getResources().getDrawable(R.drawable.bg_btn_cer_corner_default_2));
        }
    }

    /**
     * 1 when the page 5 switch is on.
     */
    private int isReceiveMessage = 0;
    /**
     * Working time is sent as start-end. startTime follows the picker as it scrolls, and
     * setTimeTitle derives endTime from it; endTime stays empty until setTimeTitle runs.
     */
    String startTime = "09:00";
    String endTime = "";

    /**
     * Replaces the contents of list2 with the subcategories of the job intention whose parsed id
     * equals num. The list object itself is kept because adapterP1T1 holds it. No match leaves
     * list2 empty.
     */
    private List<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> getList2(List<DicBean.DictionaryVosBean.JobIntentionBean> list, int num) {
        if (list2.size() > 0)
            list2.clear();
        for (int i = 0; i < list.size(); i++) {
            if (num == Integer.parseInt(list.get(i).getId())) {
                list2.addAll(list.get(i).getSons().getJobIntentionSubkey());
            }
        }
        return list2;
    }

    /**
     * Joins the template lines of the matching job intention as numbered lines, each starting with
     * a newline: entries A and B give "\n1.A\n2.B". No match returns an empty string.
     */
    private String getDesc(List<DicBean.DictionaryVosBean.JobIntentionBean> list, int num) {
        String desc = "";
        List<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.DescBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (num == Integer.parseInt(list.get(i).getId())) {
                list1.addAll(list.get(i).getSons().getDesc());
            }
        }
        if (list1.size() > 0) {
            for (int i = 0; i < list1.size(); i++) {
                String e = (i + 1) + "." + list1.get(i).getDicValue();
                desc += "\n" + e;
            }
        }
        return desc;
    }

    private void createRecruit() {
        showLoading("创建中...");
        // Next is disabled while the request runs, so a second tap cannot send it again.
        // onComplete enables it again.
        next.setEnabled(false);

        HashMap<String, Object> params = new HashMap<>();
        params.put("companyWebsiteName", page5Et1.getText().toString());
        // Tag groups are sent as comma-joined ids from getCheckStr, or null when nothing is
        // selected.
        params.put("dayOffType", getCheckStr(page4Tf1));
        params.put("educationRequire", getCheckStr(page3Tf3));
        String s = "";
        // Joins addList the same way: [a, b] becomes ",a,b" and then "a,b". An empty list sends an
        // empty string.
        for (int i = 0; i < addList.size(); i++) {
            s = s + "," + addList.get(i);
        }
        params.put("expectStyle", s.length() > 1 ? s.substring(1) : s);
        params.put("isReceiveMessage", isReceiveMessage);
        params.put("jobDescriptionDesc", page2EtDesc.getText().toString());
        params.put("myWebsitePosition", page5Et3.getText().toString());
        params.put("positionType", list.get(p1Check).getId());
        params.put("positionTypeDesc", getCheckStr(page1Tf2));
        params.put("recruitPost", page1EtTitle.getText().toString());
        params.put("referenceWebsite", page5Et2.getText().toString());
        params.put("roleId", 12);
        // getCheckStr on the salary layout recomputes budgetLowFee and budgetHighFee, so this call
        // must stay before the two budget entries.
        params.put("salaryrange", getCheckStr(page3Tf2));
        params.put("budgetLow", budgetLowFee);
        params.put("budgetHigh", budgetHighFee);
        params.put("sufferRequire", getCheckStr(page3Tf1));
        params.put("userId", InfoSaveUtil.getUserId(this));
        // For example, a start of 09:00 and an end of 18:00 give 09:00-18:00.
        params.put("workingTime", startTime + "-" + endTime);
        params.put("isCloseRecruit", 0);

        ApiUtil.createRecruit(params).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> bean) {
                // Hands the server result and "post" to forwardFinish with CreateSuccessActivity.
                forwardFinish(CreateSuccessActivity.class, bean.getresult(), "post");
            }

            @Override
            public void onComplete() {
                if (next != null) {
                    next.setEnabled(true);
                }
                showComplete();
            }
        });
    }

    /**
     * Built once on first use and reused afterwards, so it keeps the last scrolled position.
     */
    private OptionsPickerView pickerView1;

    private void showTime() {
        if (pickerView1 == null) {
            // The confirm callback ignores the chosen indexes. startTime and endTime are already
            // current from the scroll listener, so it only copies them to the three labels, sets
            // isPage4Flag2 and rechecks next.
            pickerView1 = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                isPage4Flag2 = true;
                setPageBtn(4);
                page4EndTime.setText(endTime);
                page4StartTime.setText(startTime);
                tvPage4WorkTime.setText(startTime + "-" + endTime);
                tvPage4WorkTime.setBackground(getResources().getDrawable(R.drawable.bg_gray_frame_1));
                tvPage4WorkTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_disclosureindicator_gray, 0);

                page4StartTime.setTextColor(getResources().getColor(R.color.cl_333));
            })
                    .setDividerColor(getResources().getColor(R.color.cl_3d8))
                    .setTextColorCenter(getResources().getColor(R.color.cl_333))
                    .setContentTextSize(17)
                    .setTextColorOut(getResources().getColor(R.color.cl_69))
                    .setTitleSize(15)
                    .setLineSpacingMultiplier(2.5f)
                    .setLayoutRes(R.layout.pickerview_title_wrap, v -> {
                        // Custom header: the hint line shows the live start-end range, submit
                        // returns the data to the confirm callback and closes the picker, and
                        // cancel only closes it.
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        final Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                        timeTitle = (TextView) v.findViewById(R.id.tv_hint);
                        timeTitle.setVisibility(View.VISIBLE);
                        setTimeTitle();
                        tvSubmit.setTextColor(getResources().getColor(R.color.colorAccent));
                        tvSubmit.setOnClickListener(v1 -> {
                            pickerView1.returnData();
                            pickerView1.dismiss();
                        });
                        ivCancel.setOnClickListener(v12 -> pickerView1.dismiss());
                    }).setOptionsSelectChangeListener((options1, options2, options3) -> {
                        // Only the hour and minute columns count; the separator column is ignored.
                        // Indexes 9 and 6 give 09:30.
                        startTime = data1.get(options1) + ":" + data3.get(options3);
                        setTimeTitle();
                    })
                    .isDialog(true)
                    .build();

            pickerView1.setNPicker(data1, data2, data3);
            setViewToDialog(pickerView1);
            // Preselects the hour column by value, which works because a data1 index equals its
            // hour: 09:00 selects index 9. The second argument addresses the separator column.
            pickerView1.setSelectOptions(Integer.parseInt(startTime.split(":")[0]), 0);
        }
        pickerView1.show();
    }

    private void setTimeTitle() {
        // The end time is the start hour plus nine with the same minutes. The integer sum is
        // computed before the string join, so 09:30 gives 18:30, while 00:15 gives 9:15 with no
        // leading zero. timeTitle must already be set by the picker's custom layout.
        endTime = Integer.parseInt(startTime.split(":")[0]) + 9 + ":" + startTime.split(":")[1];
        timeTitle.setText(startTime + "-" + endTime);
    }

    /**
     * Shared gate for next. Page 1's check writes it, and each next press sets it to true.
     */
    private boolean isClick = false;
}
