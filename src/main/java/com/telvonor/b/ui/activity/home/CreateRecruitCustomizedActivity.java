/*
 * Runs a three-step form for publishing a customized recruitment post and submits it to the
 * server. Each step's Next button is enabled only when that step's required inputs are filled.
 * Boolean flags are set by text watchers, tag clicks and tag-list changes, and setPageBtn combines
 * them for one step. The tag choices come from a data dictionary, read from a cached JSON string
 * or fetched from the server, and initDicBean builds every tag adapter from it. On the last step,
 * createRecruit packs the inputs into a parameter map and posts it.
 */
package com.telvonor.b.ui.activity.home;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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
import com.telvonor.b.bean.local.TagChooseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.adapter.TagAddAdapter;
import com.telvonor.b.utils.DicUtil;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.data.TagBean;
import com.telvonor.base.widget.SwitchButton;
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
 * 发布招聘/定制化人才
 */
public class CreateRecruitCustomizedActivity extends BActivity {

    /**
     * Scroll container holding the steps; page switches reset it to the top.
     */
    @BindView(R.id.edit_view)
    NestedScrollView mNes;

    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @BindView(R.id.iv_title_bg)
    ImageView ivTitleBg;

    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;

    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.up)
    TextView up;

    @BindView(R.id.page1_et_title)
    EditText page1EtTitle;

    @BindView(R.id.page1_title_length)
    TextView page1TitleLength;

    @BindView(R.id.page1_tf1)
    RecyclerView page1Tf1;

    @BindView(R.id.page3_tf1)
    TagFlowLayout page3Tf1;

    @BindView(R.id.page3_tf3)
    TagFlowLayout page3Tf3;

    @BindView(R.id.page3_et_desc)
    EditText page3EtDesc;

    @BindView(R.id.page3_et_price1)
    EditText page3EtPrice1;

    @BindView(R.id.page3_et_price2)
    EditText page3EtPrice2;

    @BindView(R.id.page5_et2)
    EditText page5Et2;

    @BindView(R.id.tf_page1_2)
    TagFlowToastLayout tfPage12;

    @BindView(R.id.page2_tv_desc_length)
    TextView page2TvDescLength;


    /**
     * Current step, 0 to 2. Next raises it, Up lowers it, and setPageChange shows the matching
     * container.
     */
    private int indexPage = 0;
    /**
     * Gate flag for step 1, true while the post title is non-empty.
     */
    private boolean isPageFlag1 = false;
    /**
     * Gate flags for step 2, set by the page3Tf1 selection, the page3Tf3 selection, the tfPage12
     * selection and a non-empty chosen-style list, in that order.
     */
    private boolean isPage2Flag1 = false;
    private boolean isPage2Flag2 = false;
    private boolean isPage2Flag3 = false;
    private boolean isPage2Flag4 = false;
    /**
     * Gate flags for step 3, set by the lower price, the upper price and the description being
     * non-empty.
     */
    private boolean isPage3Flag1 = false;
    private boolean isPage3Flag2 = false;
    private boolean isPage3Flag3 = false;

    /**
     * Recomputes the step-1 gate on every edit and shows the length against 20, so "abc" shows
     * "3/20".
     */
    @OnTextChanged(R.id.page1_et_title)//监听岗位名称
    void onChange1(CharSequence sequence) {
        String str = sequence.toString();
        isPageFlag1 = !(str.length() <= 0);
        page1TitleLength.setText(str.length() + "/20");
        setPageBtn(1);
    }

    /**
     * The description counter is shown against 500, so 12 characters show "12/500".
     */
    @OnTextChanged(R.id.page3_et_desc)
    void onChange3(CharSequence sequence) {
        String str = sequence.toString();
        isPage3Flag3 = str.length() > 0;
        setPageBtn(3);
        page2TvDescLength.setText(str.length() + "/500");
    }

    /**
     * The hint under the lower price hides as soon as a digit is typed and shows again when the
     * field is cleared.
     */
    @OnTextChanged(R.id.page3_et_price1)
    void onChange2(CharSequence sequence) {
        String str = sequence.toString();
        isPage3Flag1 = str.length() > 0;
        findViewById(R.id.page3_hint1).setVisibility(str.length() > 0 ? View.GONE : View.VISIBLE);
        setPageBtn(3);
    }

    /**
     * Same handling as the lower price, for the upper price and its own hint.
     */
    @OnTextChanged(R.id.page3_et_price2)
    void onChange4(CharSequence sequence) {
        String str = sequence.toString();
        isPage3Flag2 = str.length() > 0;
        findViewById(R.id.page3_hint2).setVisibility(str.length() > 0 ? View.GONE : View.VISIBLE);
        setPageBtn(3);
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_recruit_customized;
    }

    /**
     * Shows the first step and keeps isReceiveMessage and the hint text in step with the switch.
     * The hint's initial text follows the switch's initial state.
     */
    @Override
    protected void initView() {
        setPageChange(indexPage);
        page5Hint.setText(page5Sb.isChecked() ? R.string.string_close_chat : R.string.string_open_chat);
        page5Sb.setOnCheckedChangeListener((button, isChecked) -> {
            isReceiveMessage = isChecked ? 1 : 0;
            page5Hint.setText(isChecked ? R.string.string_close_chat : R.string.string_open_chat);
        });
    }

    /**
     * Hides all three step containers first, so exactly one is visible for indexes 0 to 2. Only
     * the last step labels the button "发布招聘".
     */
    private void setPageChange(int index) {
        findViewById(R.id.view_recruit_2).setVisibility(View.GONE);
        findViewById(R.id.view_recruit_1).setVisibility(View.GONE);
        findViewById(R.id.view_recruit_3).setVisibility(View.GONE);
        switch (index) {
            case 0:
                findViewById(R.id.view_recruit_1).setVisibility(View.VISIBLE);
                ivTitleBg.setImageResource(R.drawable.fabuzhaop_top_01);
                next.setText("下一步");
                up.setVisibility(View.GONE);
                break;
            case 1:
                findViewById(R.id.view_recruit_2).setVisibility(View.VISIBLE);
                up.setVisibility(View.VISIBLE);
                next.setText("下一步");
                ivTitleBg.setImageResource(R.drawable.fabuzhaop_top_02);
                break;
            case 2:
                findViewById(R.id.view_recruit_3).setVisibility(View.VISIBLE);
                ivTitleBg.setImageResource(R.drawable.fabuzhaop_top_03);
                up.setVisibility(View.VISIBLE);
                next.setText("发布招聘");
        }
        // Uses the field indexPage, not the parameter, to pick the gate. Steps 0..2 map to gates
        // 1..3, so callers set indexPage before calling.
        setPageBtn(indexPage + 1);
    }

    /**
     * Both buttons first stop scrolling with a zero-velocity fling and jump to the top, so the new
     * step starts at its beginning.
     */
    @OnClick({R.id.next, R.id.up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                mNes.fling(0);
                mNes.scrollTo(0, 0);
                if (indexPage < 2) {
                    indexPage++;
                    setPageChange(indexPage);
                } else if (indexPage == 2) {
                    createRecruit();
                }
                break;
            case R.id.up:
                mNes.fling(0);
                mNes.scrollTo(0, 0);
                if (indexPage > 0) {
                    indexPage--;
                    setPageChange(indexPage);
                }
                break;
        }
    }

    /**
     * Disables Next while the request is in flight. The callback's onComplete enables it again and
     * hides the loading state.
     */
    private void createRecruit() {
        showLoading("创建中...");
        next.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        // Prices are typed in thousands, and appending "000" scales them. For example, "15"
        // becomes "15000".
        String priceH = page3EtPrice2.getText().toString().trim() + "000";//价格上限
        String priceL = page3EtPrice1.getText().toString().trim() + "000";//价格下限
        // Swaps the bounds if entered backwards. Low "20" and high "15" give budgetHigh "20000"
        // and budgetLow "15000".
        if (Integer.parseInt(priceL) > Integer.parseInt(priceH)) {
            map.put("budgetHigh", priceL);
            map.put("budgetLow", priceH);
        } else {
            map.put("budgetHigh", priceH);
            map.put("budgetLow", priceL);
        }

        String referenceWebsite = page5Et2.getText().toString();
        if (!TextUtils.isEmpty(referenceWebsite)) {
            map.put("referenceWebsite", referenceWebsite);
        }
        // Comma-joined dictionary ids of the selected page3Tf3 tags, or null when none is
        // selected.
        map.put("educationRequire", getCheckStr(page3Tf3));//学历要求
        // Id of the category highlighted in the horizontal list at index p1Check.
        map.put("positionType", list.get(p1Check).getId());//岗位类型
        map.put("employType", 1);//招聘类型
        map.put("isCloseRecruit", 0);//是否关闭招聘
        map.put("isReceiveMessage", isReceiveMessage);//是否接收消息
        map.put("jobDescriptionDesc", page3EtDesc.getText().toString());//工作职责
        map.put("positionTypeDesc", getCheckStr(tfPage12));
        // Joins the chosen styles with a leading comma, then strips it. For example, ["a","b"]
        // becomes ",a,b" and then "a,b". An empty list sends "".
        String str = "";
        for (int i = 0; i < addList.size(); i++) {
            str += "," + addList.get(i);
        }

        map.put("expectStyle", str.length() > 1 ? str.substring(1) : str);//候选人风格
        map.put("recruitPost", page1EtTitle.getText().toString());//岗位
        map.put("roleId", 12);
        map.put("sufferRequire", getCheckStr(page3Tf1));
        map.put("userId", InfoSaveUtil.getUserId(this));//用户id
        // On success, hands the returned result string and the tag "custom" to forwardFinish with
        // CreateSuccessActivity.
        ApiUtil.createCustomizedRecruit(map)
                .enqueue(new BSaveCallBack<BaseBean<String>>() {

                    @Override
                    public void onSuccessful(BaseBean<String> bean) {
                        forwardFinish(CreateSuccessActivity.class, bean.getresult(), "custom");
                    }

                    @Override
                    public void onComplete() {
                        // Checks next for null before enabling it again.
                        if (next != null)
                            next.setEnabled(true);
                        showComplete();
                    }
                });
    }

    /**
     * Maps a gate number to its combined flags and applies the result to Next. Any other number
     * leaves it false, which disables the button.
     */
    private void setPageBtn(int pageIndex) {
        boolean bt = false;
        switch (pageIndex) {
            case 1:
                bt = isPageFlag1;
                break;

            case 2:
                bt = isPage2Flag1 && isPage2Flag2 && isPage2Flag3 && isPage2Flag4;
                break;

            case 3:
                bt = isPage3Flag1 && isPage3Flag2 && isPage3Flag3;
                break;
        }
        setButtonClick(next, bt);
    }

    /**
     * Sets clickability, enabled state and background together, so the button's look always
     * matches whether it responds.
     */
    private void setButtonClick(TextView btn, boolean click) {
        if (click) {// 可以点击的时候
            btn.setClickable(true);
            btn.setEnabled(true);
            btn.setBackground(getResources().getDrawable(R.drawable.bg_btn_cer_corner_clickable_2));
        } else {// 不可以点击
            btn.setClickable(false);
            btn.setEnabled(false);
            btn.setBackground(getResources().getDrawable(R.drawable.bg_btn_cer_corner_default_2));
        }
    }

    /**
     * Dictionary section that every tag list reads from. It stays null until getDicBean or
     * getDicInfo fills it.
     */
    private DicBean.DictionaryVosBean dicBean;//数据字典


    /**
     * Adapters for the page3Tf1 and page3Tf3 flows and the tfPage12 subcategory flow. getCheckStr
     * resolves selected positions to ids through them.
     */
    private TagAdapter<DicBean.DictionaryVosBean.SufferRequireBean> adapterP3T1;
    private TagAdapter<DicBean.DictionaryVosBean.EducationBean> adapterP3T3;
    private TagAdapter2<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> adapterP1T1;

    @Override
    protected void initData() {
        getDicBean();
    }

    /**
     * Uses the JSON cached under "dic_info" when present. Otherwise it requests the dictionary
     * with version 0, so any server copy with a positive version is accepted.
     */
    private void getDicBean() {
        String str = InfoSaveUtil.getStr(this, "dic_info");
        if (str == null || str.isEmpty()) {//本地没有缓存
            getDicInfo(0);
        } else {
            dicBean = new Gson().fromJson(str, DicBean.class).getDictionaryVos();
            initDicBean();


        }
    }

    /**
     * Applies the response only when its dicVersion exceeds the requested version. In that case it
     * caches the whole DicBean as JSON under "dic_info" and builds the tag views. Otherwise
     * nothing is built.
     */
    private void getDicInfo(int version) {
        ApiUtil.getAllDic(version).enqueue(new BSaveCallBack<BaseBean<DicBean>>() {

            @Override
            public void onSuccessful(BaseBean<DicBean> bean) {
                if (bean.getresult().getDicVersion() > version) {//版本号不一样
                    InfoSaveUtil.saveStr(getActivity(), new Gson().toJson(bean.getresult()), "dic_info");
                    dicBean = bean.getresult().getDictionaryVos();
                    initDicBean();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Turns each job-intention entry into a category chip, parsing its string id as an int, and
     * pre-checks the first chip. It fills list2 before initP1T2, so the subcategory adapter starts
     * with the first category's entries. initP1T1's click handler later notifies that adapter.
     */
    private void initDicBean() {
        for (int i = 0; i < dicBean.getJobIntention().size(); i++) {
            DicBean.DictionaryVosBean.JobIntentionBean bean = dicBean.getJobIntention().get(i);
            TagChooseBean tagChooseBean = new TagChooseBean(Integer.parseInt(bean.getId()), bean.getDicValue(), false);
            list.add(tagChooseBean);
        }
        list.get(0).setCheck(true);
        getList2(dicBean.getJobIntention(), list.get(0).getId());
        initP1T2();
        initP1T1();
        initP3T1();
        initP3T3();
        initP2T4();
    }

    /**
     * Horizontal chip list of categories. A tap on a different chip moves the check mark, refills
     * list2 for that category, refreshes the subcategory flow and marks the subcategory gate
     * unfilled, because the list behind it has changed.
     */
    private void initP1T1() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        page1Tf1.setLayoutManager(gridLayoutManager);
        adapterP1 = new BaseQuickAdapter<TagChooseBean, BaseViewHolder>(R.layout.layout_industry_category, list) {
            @Override
            protected void convert(BaseViewHolder helper, TagChooseBean item) {
                helper.setText(R.id.tag_name, item.getName())
                        .setTextColor(R.id.tag_name, item.isCheck() ? getResources().getColor(android.R.color.white) :
                                getResources().getColor(R.color.cl_66))
                        .setBackgroundRes(R.id.ll_bg, item.isCheck() ? R.drawable.bg_green_corner_6 : R.drawable.bg_gray_corner_6);
            }
        };
        adapterP1.bindToRecyclerView(page1Tf1);
        adapterP1.setOnItemClickListener((adapter, view, position) -> {
            if (position != p1Check) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                p1Check = position;
                getList2(dicBean.getJobIntention(), list.get(position).getId());
                adapterP1T1.notifyDataChanged();
                isPage2Flag3 = false;
                setPageBtn(2);
            }
        });
    }


    /**
     * Education tags from the dictionary. A tag's text is set and shown only when its value is
     * non-empty. Selected tags get white text, and unselected ones cl_66.
     */
    private void initP3T3() {
        adapterP3T3 = new TagAdapter<DicBean.DictionaryVosBean.EducationBean>(dicBean.getEducation()) {
            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.EducationBean bean) {
                View view = getLayoutInflater().inflate(R.layout.layout_tag_12, page3Tf3, false);
                TextView tvName = (TextView) view.findViewById(R.id.tag_name);
                if (!bean.getDicValue().isEmpty()) {
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(bean.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((TextView) view.findViewById(R.id.tag_name)).setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView) view.findViewById(R.id.tag_name)).setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        page3Tf3.setAdapter(adapterP3T3);
        // Each tap recomputes the step-2 flag from the current selection, so deselecting the last
        // tag clears it.
        page3Tf3.setOnTagClickListener((view, position, parent) -> {
            isPage2Flag2 = TextUtils.isEmpty(getCheckStr(page3Tf3)) ? false : true;
            setPageBtn(2);
            return false;
        });
    }

    /**
     * Refills the shared list2 in place with the subkeys of every category whose parsed id equals
     * id. With no match it stays empty. Refilling in place keeps adapterP1T1, which holds list2,
     * pointing at the current data.
     */
    private List<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> getList2(List<DicBean.DictionaryVosBean.JobIntentionBean> bean, int id) {
        if (list2.size() > 0)
            list2.clear();
        for (int i = 0; i < bean.size(); i++) {
            DicBean.DictionaryVosBean.JobIntentionBean jobIntentionBean = bean.get(i);
            if (id == Integer.parseInt(jobIntentionBean.getId())) {//id相等
                list2.addAll(jobIntentionBean.getSons().getJobIntentionSubkey());
            }
        }
        return list2;
    }


    /**
     * Subcategory tags for the highlighted category, built on list2. The rendering and selection
     * colors are the same as the other tag flows.
     */
    private void initP1T2() {
        adapterP1T1 = new TagAdapter2<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean>(list2) {
            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean bean) {
                View view = getLayoutInflater().inflate(R.layout.layout_tag_12, tfPage12, false);
                TextView tvName = (TextView) view.findViewById(R.id.tag_name);
                if (!bean.getDicValue().isEmpty()) {
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(bean.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((TextView) view.findViewById(R.id.tag_name)).setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView) view.findViewById(R.id.tag_name)).setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        tfPage12.setAdapter(adapterP1T1);
        tfPage12.setOnTagClickListener((view, position, parent) -> {
            // getCheckStr returns null when nothing is selected, so a null result means no
            // subcategory is chosen.
            isPage2Flag3 = getCheckStr(tfPage12) == null ? false : true;
            setPageBtn(2);
            return false;
        });
    }

    /**
     * Resolves each selected position to its subcategory id through adapterP1T1, but only for the
     * tf_page1_2 layout. It joins the ids with commas in the set's iteration order. For example,
     * positions {0,2} with ids 7 and 9 give ",7,9", returned as "7,9". An empty selection returns
     * null.
     */
    private String getCheckStr(TagFlowToastLayout flowLayout) {
        Set<Integer> selectSet;
        if ((selectSet = flowLayout.getSelectedList()).size() > 0) {
            String str = "";
            for (Integer position : selectSet) {
                switch (flowLayout.getId()) {
                    case R.id.tf_page1_2:
                        str += "," + adapterP1T1.getItem(position).getId();
                        break;
                }
            }
            return str.substring(1);
        } else {
            return null;
        }
    }


    /**
     * page3Tf1 tags from the dictionary's sufferRequire list. The rendering and color handling
     * match the education flow.
     */
    private void initP3T1() {
        adapterP3T1 = new TagAdapter<DicBean.DictionaryVosBean.SufferRequireBean>(dicBean.getSufferRequire()) {
            @Override
            public View getView(FlowLayout parent, int position, DicBean.DictionaryVosBean.SufferRequireBean bean) {
                View view = getLayoutInflater().inflate(R.layout.layout_tag_12, page3Tf1, false);
                TextView tvName = (TextView) view.findViewById(R.id.tag_name);
                if (!bean.getDicValue().isEmpty()) {
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(bean.getDicValue());
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((TextView) view.findViewById(R.id.tag_name)).setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView) view.findViewById(R.id.tag_name)).setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        page3Tf1.setAdapter(adapterP3T1);
        page3Tf1.setOnTagClickListener((view, position, parent) -> {
            isPage2Flag1 = TextUtils.isEmpty(getCheckStr(page3Tf1)) ? false : true;
            setPageBtn(2);
            return false;
        });
    }

    /**
     * Same join as the overload above, but for TagFlowLayout. It resolves ids through adapterP3T1
     * for page3_tf1 and adapterP3T3 for page3_tf3.
     */
    private String getCheckStr(TagFlowLayout flowLayout) {
        Set<Integer> selectSet;
        if ((selectSet = flowLayout.getSelectedList()).size() > 0) {
            String str = "";
            for (Integer position : selectSet) {
                switch (flowLayout.getId()) {
                    case R.id.page3_tf1:
                        str += "," + adapterP3T1.getItem(position).getId();
                        break;
                    case R.id.page3_tf3:
                        str += "," + adapterP3T3.getItem(position).getId();
                        break;
                }
            }
            return str.substring(1);
        } else {
            return null;
        }
    }


    /**
     * Adapter for the horizontal category chips. It is created in initP1T1 over list.
     */
    private BaseQuickAdapter<TagChooseBean, BaseViewHolder> adapterP1;

    @BindView(R.id.rcv_tag_default)
    RecyclerView rcvDefault;

    /**
     * Adapter for the chosen-style list. Its add action opens the custom-tag dialog.
     */
    private TagAddAdapter tagAddAdapter;
    @BindView(R.id.rcv_tags)
    RecyclerView rcvTags;

    @BindView(R.id.tv_checked_count)
    TextView tvCount;

    //选中的岗位类别下标
    int p1Check = 0;
    /**
     * Category chips built once from the dictionary. p1Check indexes into it.
     */
    List<TagChooseBean> list = new ArrayList<>();
    /**
     * Subcategories of the highlighted category. It is cleared and refilled by getList2, never
     * replaced.
     */
    List<DicBean.DictionaryVosBean.JobIntentionBean.SonsBean.JobIntentionSubkeyBean> list2 = new ArrayList<>();

    private BaseQuickAdapter<TagBean, BaseViewHolder> mTagAdapter;
    /**
     * Chosen style strings, at most MAX_COUNT through the default-tag path. They are sent joined
     * as expectStyle.
     */
    private List<String> addList = new ArrayList<>();
    /**
     * Preset styles as a comma-separated string. It is used to pre-fill addList and pre-check the
     * default tags.
     */
    private String mCheckStr = "";

    /**
     * Maximum number of chosen styles, used both for the count label and for the limit checks.
     */
    private int MAX_COUNT = 5;
    private List<TagBean> tagDefaultList = new ArrayList<>();


    /**
     * Builds the selectable default styles from DicUtil's expect-style list, each starting
     * unchecked. initRcvList runs first so tagAddAdapter exists and addList is pre-filled before
     * the defaults and the select limit are set up.
     */
    private void initP2T4() {
        List<DicBean.DictionaryVosBean.ExpectStyleBean> list = DicUtil.getInstance(this).getExpectStyleList();
        for (int i = 0; i < list.size(); i++) {
            TagBean tagBean = new TagBean(list.get(i).getId(), list.get(i).getDicValue(), false);
            tagDefaultList.add(tagBean);
        }
        initRcvList();
        initDefaultAdapter();
        tagAddAdapter.setSelectMax(MAX_COUNT);
    }

    private void initDefaultAdapter() {
        // Wrapping flexbox rows whose layout manager reports no vertical scrolling.
        FlexboxLayoutManager mFlexboxManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvDefault.setLayoutManager(mFlexboxManager);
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

        // Refuses to check another default once MAX_COUNT styles are chosen. Unchecking is always
        // allowed. Otherwise it flips the tag's check state and passes the value to onChangeTab,
        // which adds or removes it.
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {

            TagBean tag = tagDefaultList.get(position);
            if (!tag.isCheck() && addList.size() == MAX_COUNT) {
                toast("最多选择" + MAX_COUNT + "项");
            } else {
                tagDefaultList.get(position).setCheck(!tag.isCheck());
                mTagAdapter.notifyDataSetChanged();
                onChangeTab(tag.getValue(), false);
            }
        });

        // Pre-checks each default whose value appears among the comma-separated preset styles.
        List<String> list = Arrays.asList(mCheckStr.split(","));
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            for (int i1 = 0; i1 < tagDefaultList.size(); i1++) {
                if (string.equals(tagDefaultList.get(i1).getValue())) {
                    tagDefaultList.get(i1).setCheck(true);
                }
            }
        }

    }

    /**
     * Shows the chosen styles in wrapping rows with a "（n/5）" counter. A preset string without a
     * comma is added as one tag.
     */
    private void initRcvList() {
        FlexboxLayoutManager mFlexboxManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvTags.setLayoutManager(mFlexboxManager);
        // The adapter's add action opens a TagEditDialog titled "自定义标签" with
        // CreateRecruitCustomizedActivityClosure10 as its listener.
        tagAddAdapter = new TagAddAdapter(this, () -> new TagEditDialog.Builder(this)
                .setTitle("自定义标签")
                .setListener(new CreateRecruitCustomizedActivityClosure10(this)).show());
        if (!TextUtils.isEmpty(mCheckStr)) {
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

        // Removing a chosen style also unchecks any default with the same value. Then it refreshes
        // both lists, the counter and the step-2 style gate.
        tagAddAdapter.setOnItemClickListener((position, view) -> {
            String itemStr = addList.get(position);
            if (position != -1) {
                addList.remove(position);
                for (int i = 0; i < tagDefaultList.size(); i++) {
                    if (itemStr.equals(tagDefaultList.get(i).getValue())) {
                        tagDefaultList.get(i).setCheck(false);
                        mTagAdapter.notifyDataSetChanged();
                    }
                }
                tagAddAdapter.notifyDataSetChanged();
                tvCount.setText("（" + addList.size() + "/" + MAX_COUNT + "）");
                isPage2Flag4 = addList.size() > 0;
                setPageBtn(2);
            }
        });
        rcvTags.setAdapter(tagAddAdapter);
    }


    //修改标签数据
    final void onChangeTab(String str, boolean isCustom) {
        if (isCustom) {
            for (int i = 0; i < addList.size(); i++) {
                if (str.equals(addList.get(i))) {
                    return;
                }
            }
            addList.add(str);
            for (int i = 0; i < tagDefaultList.size(); i++) {
                if (str.equals(tagDefaultList.get(i).getValue())) {
                    tagDefaultList.get(i).setCheck(true);
                    mTagAdapter.notifyDataSetChanged();
                }
            }
        } else {
            boolean isAdd = true;
            for (int i = 0; i < addList.size(); i++) {
                if (addList.get(i).equals(str)) {
                    addList.remove(i);
                    isAdd = false;
                }
            }
            if (isAdd) {
                if (addList.size() == MAX_COUNT) {
                    toast("最多选择" + MAX_COUNT + "项");
                    return;

                }
                addList.add(str);
            }
        }
        tagAddAdapter.setList(addList);
        tvCount.setText("（" + addList.size() + "/" + MAX_COUNT + "）");
        tagAddAdapter.notifyDataSetChanged();
        isPage2Flag4 = addList.size() > 0;
        setPageBtn(2);
    }


    @BindView(R.id.page5_hint)
    TextView page5Hint;

    @BindView(R.id.page5_sb)
    SwitchButton page5Sb;

    /**
     * Sent as isReceiveMessage, 1 or 0. It starts at 0 and changes only when the switch's listener
     * fires.
     */
    private int isReceiveMessage = 0;

    /**
     * Both the system back key and the title bar's left action ask for confirmation. Only
     * confirming closes the screen.
     */
    @Override
    public void onBackPressed() {
        showExitPop();
    }

    @Override
    public void onLeftClick(View view) {
        showExitPop();
    }


    private void showExitPop() {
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


}
