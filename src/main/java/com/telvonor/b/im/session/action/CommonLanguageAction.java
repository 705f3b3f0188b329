/*
 * Adds a chat input-panel button that shows a list of stock phrases and sends the chosen one as a
 * text message. Each click rebuilds the phrase list. It reads a JSON cache stored under
 * "language_list", or, when that is empty, fetches the phrases from the server and caches them
 * before showing the dialog. The dialog then either opens the phrase-management screen with
 * request code 9 or sends the picked phrase.
 */
package com.telvonor.b.im.session.action;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.session.commonlanguage.LanguageListActivity;
import com.telvonor.b.im.session.commonlanguage.bean.LanguageBean;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.widget.dialog.LanguageListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义消息面板扩展示例 - 常用语
 */
public class CommonLanguageAction extends BaseAction {

    /**
     * Greeting strings shown in the dialog; loadList assigns a new list on every click, so entries
     * from an earlier click never carry over.
     */
    private List<String> list;

    public CommonLanguageAction() {
        super(R.drawable.icon_message_common_language, R.string.common_language);
    }

    @Override
    public void onClick() {

        loadList();

    }

    /**
     * Tries the cache first and falls back to the network only when the stored string is null or
     * empty. On both paths showPop runs after list is fully filled; on the network path it is
     * called only from onSuccessful.
     */
    private void loadList(){
        list = new ArrayList<>();

        String listStr = InfoSaveUtil.getStr(getActivity(),"language_list");
        if (TextUtils.isEmpty(listStr)){

            ApiUtil.getLanguageList().enqueue(new BSaveCallBack<BaseBean<CommonList<LanguageBean>>>() {
                @Override
                public void onSuccessful(BaseBean<CommonList<LanguageBean>> response) {
                    List<LanguageBean> data = response.getresult().getList();

                    // Copies the response into a separate list, which is serialized whole so the
                    // cache holds every LanguageBean field, not just the greetings.
                    List<LanguageBean> saveList = new ArrayList<>();
                    saveList.addAll(response.getresult().getList());
                    String saveStr = new Gson().toJson(saveList);
                    // saveStr takes the value before the key, the reverse of the key-only lookup
                    // in getStr above.
                    InfoSaveUtil.saveStr(getActivity(),saveStr,"language_list");

                    // Only the greeting text is kept for display; for example, beans with
                    // greetings "Hi" and "Thanks" give list ["Hi", "Thanks"] in that order.
                    for (int i=0;i<data.size();i++){
                        list.add(data.get(i).getGreeting());
                    }
                    showPop();
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            // The TypeToken carries the generic element type, which Java erases at runtime;
            // without it Gson cannot build LanguageBean objects for the list.
            List<LanguageBean> beanList = new Gson().fromJson(listStr,new TypeToken<List<LanguageBean>>(){}.getType());

            for (int i=0;i<beanList.size();i++){
                list.add(beanList.get(i).getGreeting());
            }
            showPop();
        }
    }

    private void showPop(){
        // The cast requires the hosting activity to be a FragmentActivity, or it throws
        // ClassCastException.
        LanguageListDialog.Builder dialog =  new LanguageListDialog.Builder((FragmentActivity) getActivity());
                dialog.setList(list);
                dialog.setListener(new LanguageListDialog.OnListener() {
                    @Override
                    public void onStart(Dialog dialog) {
                        // Launches the phrase-management screen and closes the dialog; the request
                        // code goes through makeRequestCode like the other actions.
                        LanguageListActivity.startActivityForResult(getActivity(), makeRequestCode(9));
                        dialog.dismiss();
                    }

                    @Override
                    public void onSelected(Dialog dialog, int size,String bean) {
                        // The selected phrase string is sent as-is; the dialog is not dismissed
                        // here.
                        sendText(bean);
                    }
                }).setAnimStyle(BaseDialog.AnimStyle.BOTTOM).show();


    }

    /**
     * Always builds a P2P text message addressed to getAccount(), whatever the current session
     * type is.
     */
    private void sendText(String text) {
        // 构造文本消息
        IMMessage message = MessageBuilder.createTextMessage(getAccount(), SessionTypeEnum.P2P, text);
        // 发送消息
        sendMessage(message);
    }


}
