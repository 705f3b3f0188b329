/*
 * Shows the instant-messaging recent-conversation list on the main screen and tags each
 * conversation and friend with an employment label fetched from the server. initView wires the
 * embedded RecentContactsFragment and calls loadLabel. loadLabel updates the unread badge, joins
 * the recent contact IDs and hands them to updateList, whose server reply feeds setRecentEx and
 * setFriendEx before the child list is refreshed. upCount holds the recent-contact count from the
 * last labelling run, so onResume relabels only when that count changes. onResume also shows or
 * hides a push-permission banner, which the user can dismiss for good or follow to the system push
 * settings.
 */
package com.telvonor.b.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BLazyFragment;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.search.GlobalSearchActivity;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.ui.activity.contact.ContactActivity;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.data.RelaShip;
import com.telvonor.base.helper.ActivityStackManager;
import com.telvonor.base.widget.ScreenDensity;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BLazyFragment<MainActivity> {
    @BindView(R.id.iv_message_read)
    TextView ivClear;
    @BindView(R.id.iv_my_friend)
    TextView ivFriend;
    @BindView(R.id.view_tm)
    View viewTitle;
    /**
     * Set in initView from this fragment's layout; updateList checks it for null before
     * refreshing.
     */
    RecentContactsFragment fragment;
    /**
     * Recent-contact count seen by the last loadLabel run that found any contacts; onResume
     * compares against it to skip relabelling when the count is unchanged.
     */
    private int upCount = 0;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Sizes the title spacer to the status bar height so the header sits below it; the cast
        // requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTitle.getLayoutParams();
        layoutParams.height = ScreenDensity.getStatusBarHeight(getActivity());
        viewTitle.setLayoutParams(layoutParams);
        // The list is a child fragment declared in the layout and looked up by id; if no such
        // entry exists, the setListener call below fails on null.
        fragment = (RecentContactsFragment) getChildFragmentManager().findFragmentById(R.id.conversation_fragment);
        fragment.setListener(new RecentContactsFragment.RecentContactListener() {
            @Override
            public void onLongClick(int type) {
                // Type 1 switches the main navigation to tab 0, but only when hosted by
                // MainActivity; type 2 opens the global search; any other value is ignored.
                if (type == 1) {
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).getNavigationBar().selectTab(0);
                } else if (type == 2) {
                    GlobalSearchActivity.start(getActivity());
                }
            }
        });
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {

            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Opens a one-to-one session with the contact ID; the conversation type is not
                // checked.
                SessionHelper.startP2PSession(getContext(), recent.getContactId());
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                return null;
            }
        });
        // Labels are requested once here after the list is wired; onResume repeats this only when
        // the contact count changes.
        loadLabel();
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife routes clicks on these four views here through the generated binding class.
     */
    @OnClick({R.id.iv_message_read, R.id.iv_my_friend, R.id.iv_this_gone, R.id.tv_open_ts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_read:
                showClearPop();
                break;
            case R.id.iv_my_friend:
                startActivity(ContactActivity.class);
                break;
            case R.id.iv_this_gone:
                // Stores "1" under push_text_gone before hiding the banner; isNeedTipPush then
                // sees a non-empty value and keeps the banner hidden on every later resume.
                InfoSaveUtil.saveStr(getActivity(), "1", "push_text_gone");
                findViewById(R.id.ll_open_push).setVisibility(View.GONE);
                break;
            case R.id.tv_open_ts:
                ActivityStackManager.getInstance().startPushPage(getActivity());
                break;
            default:
                break;
        }
    }

    public void showToOpen() {
        // The flag is written before the dialog opens, so it is set even if the user cancels.
        InfoSaveUtil.saveStr(getActivity(), "1", "push_open_flag");
        new MessageDialog.Builder(getActivity())
                .setTitleTopImage(getActivity().getDrawable(R.drawable.icon_p_tip))
                .setMessage(R.string.push_c_message)
                .setConfirm("前往开启")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ActivityStackManager.getInstance().startPushPage(getActivity());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * Sends the comma-joined contact IDs to the relationship API. On success, the result updates
     * session and friend extensions, and then the child list is redrawn; onComplete does nothing.
     */
    private void updateList(String ids) {
        ApiUtil.getRelationship(ids).enqueue(new BSaveCallBack<BaseBean<List<RelaShip>>>() {
            @Override
            public void onSuccessful(BaseBean<List<RelaShip>> mBaseModels) {
                List<RelaShip> rs = mBaseModels.getresult();
                setRecentEx(rs);
                setFriendEx(rs);
                if (fragment != null) fragment.refreshList();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Pairs server relations with the SDK's current recent contacts by position and writes only
     * when both lists have the same length; with differing lengths, nothing is written. Each
     * contact's extension is saved with updateRecentAndNotify.
     */
    private void setRecentEx(List<RelaShip> rs) {
        List<RecentContact> sesss = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        Map<String, Object> map = new HashMap<>();
        if (sesss != null && sesss.size() > 0)
            if (rs.size() == sesss.size()) {
                for (int i = 0; i < rs.size(); i++) {
                    // Any relation above 0 counts as employee; 0 or a negative value sets the
                    // label to an empty string.
                    if (rs.get(i).getRelation() > 0) map.put("雇佣关系", "员工");
                    else map.put("雇佣关系", "");
                    sesss.get(i).setExtension(map);
                    NIMClient.getService(MsgService.class).updateRecentAndNotify(sesss.get(i));
                }
            }
    }

    /**
     * For each relation, updates the SDK friend extension and the locally cached chat info stored
     * under "im_chat_info_" plus the user ID.
     */
    private void setFriendEx(List<RelaShip> rs) {
        Map<FriendFieldEnum, Object> map = new HashMap<FriendFieldEnum, Object>();
        Map<String, String> map2 = new HashMap<>();
        for (int i = 0; i < rs.size(); i++) {
            String userId = rs.get(i).getUserId();
            Friend f = NIMClient.getService(FriendService.class).getFriendByAccount(userId);
            // Accounts that are not SDK friends, and user ID "1", get an empty label in the friend
            // extension; the local cache below still takes the label from the relation value
            // alone.
            if (f == null || "1".equals(userId)) {
                map2.put("雇佣关系", "");
            } else {
                if (rs.get(i).getRelation() > 0) map2.put("雇佣关系", "员工");
                else map2.put("雇佣关系", "");
            }
            map.put(FriendFieldEnum.EXTENSION, map2);
            NIMClient.getService(FriendService.class).updateFriendFields(rs.get(i).getUserId(), map);
            // Cached info is a JSON object. When nothing is stored yet, a new map is started;
            // otherwise the stored string is parsed and its other keys are kept, so it must hold a
            // JSON object for the cast to work.
            String infoStr = InfoSaveUtil.getStr(getActivity(), "im_chat_info_" + userId);
            Map<String, String> infoMap;
            if (infoStr == null || TextUtils.isEmpty(infoStr)) {
                infoMap = new ArrayMap<>();
            } else {
                infoMap = (Map<String, String>) JSON.parse(infoStr);
            }
            // Alias and label overwrite any earlier values, then the whole map is written back as
            // JSON under the same key.
            infoMap.put("friend_alias", rs.get(i).getAlias());
            if (rs.get(i).getRelation() > 0) infoMap.put("雇佣关系", "员工");
            else infoMap.put("雇佣关系", "");
            InfoSaveUtil.saveStr(getActivity(), JSON.toJSONString(infoMap), "im_chat_info_" + userId);
        }
    }

    private void showClearPop() {
        new MessageDialog.Builder(getActivity())
                .setTitle("是否标记所有消息为已读？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Clears unread counts in the SDK and the badge on navigation index 2, the
                        // same index that loadLabel fills with the total unread count.
                        NIMClient.getService(MsgService.class).clearAllUnreadCount();
                        if (getActivity() instanceof MainActivity)
                            ((MainActivity) getActivity()).getNavigationBar().clearMsgPoint(2);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads recent contacts synchronously; a null list skips relabelling, and a size equal to
        // upCount is taken to mean the labels are current.
        List<RecentContact> user = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (user != null) {
            int x = user.size();
            if (x != upCount) {
                loadLabel();
            }
        }
        isNeedTipPush();
    }

    //判断是否需要提示通知
    private void isNeedTipPush() {
        // The banner shows only when system notifications are off for the app and the user has not
        // dismissed it; otherwise it is hidden, so turning notifications back on hides it on the
        // next resume.
        boolean isEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (!isEnabled && TextUtils.isEmpty(InfoSaveUtil.getStr(getActivity(), "push_text_gone"))) {//这里是关闭
            findViewById(R.id.ll_open_push).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_open_push).setVisibility(View.GONE);
        }
    }

    private void loadLabel() {
        // A logged-out user gets no badge update, and upCount is left untouched.
        if (!InfoSaveUtil.isLogin(getActivity())) return;
        // Writes the total unread count to navigation index 2; the cast that follows requires the
        // host to be MainActivity.
        int msgCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        ((MainActivity) getActivity()).getNavigationBar().setMsgPointCount(2, msgCount);
        List<RecentContact> user = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (user != null) {
            if (user.size() > 0) {
                // upCount is updated before the request is sent, whether or not the request
                // succeeds.
                upCount = user.size();
                String x = "";
                for (int i = 0; i < user.size(); i++) {
                    if (!"1".equals(x)) {
                        x = x + "," + user.get(i).getContactId();
                    }
                }
                if (TextUtils.isEmpty(x)) return;
                // Drops the leading comma: for contacts a, b and c, the string ",a,b,c" becomes
                // "a,b,c".
                String xx = x.substring(1);
                updateList(xx);
            }
        }
    }
}
