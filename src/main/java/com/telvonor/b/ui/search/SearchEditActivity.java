/*
 * Search entry screen: the user types a term or taps a tag, picks one of two categories on a tab
 * indicator, and submits. Hot words come from ApiUtil.getSearchWords and fill one tag layout. Past
 * searches are kept as a comma-separated string under the search_history key; they fill the other
 * tag layout and are reloaded in every onResume. Submitting moves the word to the front of the
 * stored history and starts SearchDesignerActivity with the term, the chosen tab index and a
 * caller tag as extras.
 */
package com.telvonor.b.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.UIUtils;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SearchEditActivity extends BActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.fr_search)
    LinearLayout frSearch;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.tf_history_tags)
    TagFlowLayout tfHistoryTags;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tf_more_tags)
    TagFlowLayout tfMoreTags;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * One indicator title per entry; getCount and getTitleView index into this array.
     */
    String[] titles = {"设计师", "设计作品"};
    List<String> listHistory = new ArrayList<>();
    List<String> listMore = new ArrayList<>();
    /**
     * Reassigned by each initAdapter call, so after initData it holds the adapter of tfMoreTags.
     * Elsewhere the code reaches each adapter through getAdapter().
     */
    TagAdapter<String> tagAdapter;
    /**
     * Tab index sent with each search; it starts at 0 and changes only through updateView.
     */
    private int indexChoose = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_edit;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        initIndicator();
    }

    @Override
    protected void initData() {

        // The request starts before initAdapter, but its callback uses tfMoreTags.getAdapter(). It
        // therefore relies on the response arriving after the adapters below are attached.
        getHotSearch();


        initAdapter(tfHistoryTags, listHistory);
        initAdapter(tfMoreTags, listMore);
    }

    private void getHotSearch() {
        ApiUtil.getSearchWords(1).enqueue(new BSaveCallBack<BaseBean<List<String>>>() {
            @Override
            public void onSuccessful(BaseBean<List<String>> response) {
                // A null or empty result leaves the hot-word tags unchanged. Otherwise the words
                // are appended to listMore, the list the adapter was built on, and the layout
                // redraws.
                if (response.getresult()!=null&&response.getresult().size()>0){
                    listMore.addAll(response.getresult());
                    tfMoreTags.getAdapter().notifyDataChanged();
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setTextSize(UIUtils.dimenToSp(context, R.dimen.sp_14));
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff4b4b4b"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1AA15F"));
                // No pager is attached, so a title click drives the selection itself through
                // updateView.
                simplePagerTitleView.setOnClickListener(v -> {
                    updateView(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed dp_32 width set below rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp_32));
                indicator.setColors(Color.parseColor("#1AA15F"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void updateView(int index) {
        indexChoose = index;
        // Moves the indicator line and recolours the titles by hand, since no pager reports page
        // changes.
        magicIndicator.onPageSelected(index);
        magicIndicator.getNavigator().notifyDataSetChanged();
        // Both cases redraw the two tag layouts; the index itself matters only later, when
        // startSearchList reads indexChoose.
        switch (index) {
            case 0:
                tfHistoryTags.onChanged();
                tfMoreTags.onChanged();
                break;
            case 1:
                tfHistoryTags.onChanged();
                tfMoreTags.onChanged();
                break;
        }
    }

    @OnClick({R.id.iv_delete, R.id.iv_clear, R.id.tv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                showClearHistory();
                break;
            case R.id.iv_clear:
                etContent.setText("");
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimmed text is searched, so "  sofa " searches for "sofa"; blank input does
                // nothing.
                String content = etContent.getText().toString().trim();
                if (content.length() > 0) {
                    startSearchList(indexChoose, content);
                }

                break;
        }
    }

    private void startSearchList(int index, String content) {
        // The word is saved before the next screen starts, so the history reloaded in onResume on
        // return includes it.
        saveWord(content);
        Intent intent=new Intent(getActivity(), SearchDesignerActivity.class);
        intent.putExtra("intent_type", "SearchEditActivity");
        intent.putExtra("tab", index);
        intent.putExtra("search_str", content);
        intent.putExtra("type", "");
        startActivity(intent);
    }

    private void saveWord(String word) {

        // Example: stored "a,b," with word "b" splits to [a, b]; b is removed and put first,
        // giving "b,a,". With nothing stored, the word is saved alone with no comma, as "b".
        String searchStory = InfoSaveUtil.getStr(getApplicationContext(), "search_history");


        if (searchStory != null && !searchStory.trim().isEmpty()) {
            String[] oldStrs = searchStory.split(",");
            List<String> oldList = new ArrayList<>(Arrays.asList(oldStrs));

            // A stored value made only of commas splits to an empty array, so this branch stores
            // an empty string.
            if (oldList.size() > 0) {
                for (int i = 0; i < oldList.size(); i++) {
                    if (word.equals(oldList.get(i))) {
                        // Only the first equal entry is removed; the break ends the index loop
                        // right after the removal shifts the list.
                        oldList.remove(i);
                        break;
                    }
                }
                oldList.add(0, word);

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < oldList.size(); i++) {
                    builder.append(oldList.get(i)).append(",");
                }


                searchStory = builder.toString();
            } else {
                searchStory = "";
            }

        } else {
            searchStory = word;
        }

        InfoSaveUtil.saveStr(this, searchStory, "search_history");


    }

    @Override
    protected void onResume() {
        super.onResume();
        getHistoryWord();
        // Reads tfHistoryTags.getAdapter(), so it needs the adapter attached in initData.
        tfHistoryTags.getAdapter().notifyDataChanged();
    }

    private void getHistoryWord() {
        // listHistory is cleared and refilled in place, not replaced, so it stays the same list
        // the history adapter was built on.
        if (listHistory.size() > 0) {
            listHistory.clear();
        }
        String searchStory = InfoSaveUtil.getStr(getApplicationContext(), "search_history");
        if (!TextUtils.isEmpty(searchStory)) {
            if (searchStory.contains(",")) {
                // String.split drops trailing empty strings, so "b,a," gives [b, a]; a value with
                // no comma becomes a single tag.
                String[] oldStrs = searchStory.split(",");
                for (int i = 0; i < oldStrs.length; i++) {
                    listHistory.add(oldStrs[i]);
                }

            } else {
                listHistory.add(searchStory);
            }

        }

    }

    @OnTextChanged(R.id.et_content)
    void onChange(CharSequence s) {
        String KeyWord = s.toString();
        // The clear icon shows whenever the raw text is non-empty, including text that is only
        // spaces.
        ivClear.setVisibility(KeyWord.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showClearHistory() {
        new MessageDialog.Builder(this)
                .setTitle("确认清空全部历史记录？")
                .setConfirm("清空")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming empties both the in-memory list and the stored string;
                        // cancelling leaves both untouched.
                        listHistory.clear();
                        InfoSaveUtil.saveStr(SearchEditActivity.this, "", "search_history");
                        tfHistoryTags.getAdapter().notifyDataChanged();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }


    /**
     * Builds a tag adapter over keySet plus a click handler that searches for the tapped tag; it
     * is called once for the history list and once for the hot words.
     */
    private void initAdapter(TagFlowLayout tagFlowLayout, List<String> keySet) {
        tagAdapter = new TagAdapter<String>(keySet) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                // Inflated with the flow layout as parent for its layout params but not attached;
                // adding the view is left to the flow layout.
                View view = getLayoutInflater().inflate(R.layout.layout_tags, tagFlowLayout, false);
                TextView tagName = (TextView) view.findViewById(R.id.tag_name);
                tagName.setText(value);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tagName = (TextView) view.findViewById(R.id.tag_name);
                // Deselecting resets the tag text colour to cl_66, while selecting keeps the
                // default handling.
                tagName.setTextColor(getResources().getColor(R.color.cl_66));
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

        //setOnTagClickListener---正常点击监听
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // Reads keySet at click time, so the tap sees the list as last refilled. It puts the
            // tag in the edit box with the cursor at its end, then searches with the current tab
            // index just as the search button does.
            String str = keySet.get(position);
            etContent.setText(str);
            etContent.setSelection(str.length());
            String content = etContent.getText().toString().trim();
            if (content.length() > 0) {
                startSearchList(indexChoose, content);
            }
            return false;
        });
    }


}
