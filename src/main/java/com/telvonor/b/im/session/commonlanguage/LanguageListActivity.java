/*
 * Lets the user manage a server-side list of up to 20 common greeting phrases and turn automatic
 * greeting on or off. initView fetches the auto-greet flag first, then initData builds the list
 * adapter and loads the list. Add, edit, delete and set-default each call the API and, on success,
 * call onLoadList again. So the rows, the count label and the locally cached copy are only ever
 * refreshed from a server response, never from local edits.
 */
package com.telvonor.b.im.session.commonlanguage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telvonor.b.R;
import com.telvonor.b.bean.AutoGreet;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.session.commonlanguage.bean.LanguageBean;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.widget.SwitchButton;
import com.telvonor.base.widget.dialog.EditLanguageDialog;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class LanguageListActivity extends BActivity {

    /**
     * Launches this screen from the given activity under requestCode.
     */
    public static void startActivityForResult(Activity activity,int requestCode){
        Intent intent = new Intent();
        intent.setClass(activity,LanguageListActivity.class);
        activity.startActivityForResult(intent,requestCode);

    }

    @BindView(R.id.rv_language)
    RecyclerView recyclerView;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.sb)
    SwitchButton switchButton;

    /**
     * Holds the last list loaded from the server. It is created empty in initAdapter, refilled by
     * onLoadList, and read by onClick to enforce the 20-entry limit.
     */
    List<LanguageBean> data;

    private BaseQuickAdapter<LanguageBean,BaseViewHolder> adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // Fetches the current auto-greet flag; the reply arrives asynchronously and sets the
        // switch.
        getSbStatus();
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // Sends 1 for on and 0 for off. On success the switch is set to the chosen state;
                // on failure it is set back to the opposite state, so the control matches what the
                // server accepted.
                HashMap<String,Object> map = new HashMap<>();
                map.put("autoGreet", isChecked ? 1 : 0);
                ApiUtil.setAutoGreet(map).enqueue(new BSaveCallBack<BaseBean<String>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccessful(BaseBean<String> result) {
                        button.setChecked(isChecked);
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        button.setChecked(!isChecked);
                        super.onFailure(call, t);
                    }

                });
            }
        });
    }


    private void getSbStatus(){
        ApiUtil.getAutoGreet().enqueue(new BSaveCallBack<BaseBean<AutoGreet>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccessful(BaseBean<AutoGreet> result) {
                // The switch is on only for a flag of exactly 1; any other value turns it off.
                if (result.getresult().getAutoGreet() == 1){
                    switchButton.setChecked(true);
                }else{
                    switchButton.setChecked(false);
                }
            }

        });
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    @OnClick({R.id.ll_add})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.ll_add){
            // Adding is blocked once the loaded list holds exactly 20 entries, the same maximum
            // shown in the count label. Before the first load the list is empty, so adding is
            // allowed.
            if (data != null && data.size() ==20){
                toast("已经达到最大条数了");
                return;
            }
            // A fresh bean has no id, which showEdit uses to choose add over update.
            showEdit(new LanguageBean());
            return;
        }
    }

    private void initAdapter(){
        data = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // Each row shows its phrase. The default row gets the selected check icon, a tinted
        // background and a hidden delete button, so the default entry cannot be deleted from the
        // list.
        adapter = new BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_language) {
            @Override
            protected void convert(BaseViewHolder helper, LanguageBean item) {
                helper.setText(R.id.tv_content,item.getGreeting());
                helper.setImageResource(R.id.iv_checked,item.getIsDefault() == 1 ?R.drawable.icon_green_selected:R.drawable.icon_green_unselected);
                helper.setVisible(R.id.iv_delete,item.getIsDefault() == 1 ? false:true);
                helper.setBackgroundColor(R.id.ll_language,item.getIsDefault() == 1 ?getResources().getColor(R.color.color_fa) : getResources().getColor(R.color.white));
                helper.addOnClickListener(R.id.iv_edit);
                helper.addOnClickListener(R.id.iv_delete);
                helper.addOnClickListener(R.id.iv_checked);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // Child clicks are routed by view id. A tap on the check icon of a row that is already
        // default is ignored; otherwise the server is asked to make that row default.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            LanguageBean bean = (LanguageBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_edit:
                    showEdit(bean);
                    break;
                case R.id.iv_delete:
                    showDelete(bean.getId());
                    break;
                case R.id.iv_checked:
                    if (bean.getIsDefault() == 1) return;
                    setDefault(bean.getId());
                break;
                default:
                    break;
            }
        });
        onLoadList();
    }

    /**
     * Replaces the local list with the server's list, saves it as JSON under the key
     * language_list, and updates the count label; for example, 3 items give (3/20).
     */
    private void onLoadList(){
        ApiUtil.getLanguageList().enqueue(new BSaveCallBack<BaseBean<CommonList<LanguageBean>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccessful(BaseBean<CommonList<LanguageBean>> result) {
                data.clear();
                data.addAll(result.getresult().getList());
                InfoSaveUtil.saveStr(LanguageListActivity.this,new Gson().toJson(data),"language_list");
                tvCount.setText("("+data.size()+"/20)");
                // The adapter receives the response list itself rather than data, so data and the
                // adapter hold separate lists with the same items.
                adapter.setNewData(result.getresult().getList());
            }
        });
    }

    /**
     * 删除提示框
     */
    private void showDelete(String id){
        // Asks for confirmation. Only on confirm is the entry deleted on the server, and the list
        // is reloaded after success; cancel does nothing.
        new MessageDialog.Builder(this)
                .setTitle("删除本条常用语吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ApiUtil.delLanguageById(id).enqueue(new BSaveCallBack<BaseBean<String>>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSuccessful(BaseBean<String> result) {
                                onLoadList();
                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 输入框
     */
    private void showEdit(LanguageBean bean){
        // The dialog's check icon starts from the bean's current default flag.
        int res = bean.getIsDefault() == 1 ?R.drawable.icon_green_selected:R.drawable.icon_green_unselected;
        // Saved so the dismiss listener can put it back. Toggling the check only edits the bean in
        // memory, and closing the dialog, whether after a save or a cancel, restores the original
        // value on that bean.
        int originalDefault = bean.getIsDefault();
        new EditLanguageDialog.Builder(this)
                .setContent(bean==null?"":bean.getGreeting())
                .setCheckRes(res)
                .setAutoDismiss(false)
                .addOnDismissListener(dialog -> bean.setIsDefault(originalDefault))
                .setListener(new EditLanguageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        // Empty input shows a toast and keeps the dialog open, because
                        // auto-dismiss is off. The dialog is closed here only on cancel or after a
                        // successful save.
                        if (content.length() > 0){
                            bean.setGreeting(content);
                            // A null or empty id means a new entry, which is added; otherwise the
                            // existing entry is updated. The bean sent carries the edited text and
                            // the toggled default flag.
                            if (bean.getId()==null || bean.getId().isEmpty()){
                                ApiUtil.addLanguage(bean).enqueue(new BSaveCallBack<BaseBean<String>>() {
                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSuccessful(BaseBean<String> result) {
                                        onLoadList();
                                        dialog.dismiss();
                                    }
                                });
                            }else {
                                ApiUtil.updateLanguageById(bean).enqueue(new BSaveCallBack<BaseBean<String>>() {
                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSuccessful(BaseBean<String> result) {
                                        onLoadList();
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }else {
                            toast("请输入常用语内容");
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCheck(BaseDialog dialog,ImageView checkIv) {
                        // Flips the default flag between 0 and 1 on the bean and swaps the icon to
                        // match; any non-zero value counts as on and becomes 0.
                        if (bean.getIsDefault() == 0){
                            bean.setIsDefault(1);
                            checkIv.setImageResource(R.drawable.icon_green_selected);
                        }else {
                            bean.setIsDefault(0);
                            checkIv.setImageResource(R.drawable.icon_green_unselected);
                        }
                    }


                }).show();
    }

    /**
     * 设置默认
     * @param id
     */
    private void setDefault(String id){
        // Marks the entry as default on the server and then reloads, so the previous default row
        // changes from the server response.
        ApiUtil.setDefaultLanguageById(id).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccessful(BaseBean<String> result) {
                onLoadList();
            }
        });
    }
}
