package com.telvonor.b.im;

import static com.telvonor.b.im.ChatTest.byText;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.base.widget.SwitchButton;
import com.telvonor.b.im.session.commonlanguage.LanguageListActivity;
import com.telvonor.b.im.session.commonlanguage.bean.LanguageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Managing the saved phrases, reached from the chat's phrase list ("管理"). */
@RunWith(RobolectricTestRunner.class)
public class PhrasesTest {
    private LanguageListActivity phrases;

    @Before
    public void setUp() {
        Host.start();
        ChatTest.login();
        P2PMessageActivity chat = ChatTest.open("2001");
        byText(chat.getWindow().getDecorView(), chat.getString(R.string.common_language)).performClick();
        Host.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_set).performClick();
        phrases = Host.next(chat, LanguageListActivity.class);
        Host.until(() -> "(3/20)".equals(count()));
    }

    private String count() {
        return ((TextView) phrases.findViewById(R.id.tv_count)).getText().toString();
    }

    /** Taps the view that opens the phrase editor, types the text and confirms it. */
    private static Dialog edit(View opener, String text) {
        Host.click(opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_input_message)).setText(text);
        dialog.findViewById(R.id.tv_input_confirm).performClick();
        return dialog;
    }

    @Test
    public void addedPhraseJoinsTheList() {
        edit(phrases.findViewById(R.id.ll_add), "明天上午十点视频面试可以吗？");
        Host.until(() -> "(4/20)".equals(count()));
        assertEquals("明天上午十点视频面试可以吗？", Host.send(ApiUtil.getLanguageList()).getList().get(3).getGreeting());
    }

    @Test
    public void emptyPhraseIsRefused() {
        Dialog dialog = edit(phrases.findViewById(R.id.ll_add), "");
        assertEquals("请输入常用语内容", ShadowToast.getTextOfLatestToast());
        assertEquals(true, dialog.isShowing());
        assertEquals("(3/20)", count());
    }

    @Test
    public void defaultTickedInAnEditorLeftUnsavedCanStillBeSet() {
        RecyclerView list = phrases.findViewById(R.id.rv_language);
        String phrase = ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString();
        Host.click(list.getChildAt(1).findViewById(R.id.iv_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.click(dialog.findViewById(R.id.iv_checked));
        dialog.cancel(); // back: nothing saved
        Host.until(() -> !dialog.isShowing());
        Host.click(list.getChildAt(1).findViewById(R.id.iv_checked));
        Host.until(() -> Host.send(ApiUtil.getLanguageList()).getList().stream()
                .anyMatch(b -> phrase.equals(b.getGreeting()) && b.getIsDefault() == 1));
    }

    @Test
    public void autoGreetingSwitchesOff() throws InterruptedException {
        SwitchButton sb = phrases.findViewById(R.id.sb);
        Host.until(sb::isChecked);
        Thread.sleep(500); // the switch first echoes the loaded state to the backend: a user is slower than that
        Host.until(() -> true);
        sb.performClick();
        Host.until(() -> Host.send(ApiUtil.getAutoGreet()).getAutoGreet() == 0);
        assertEquals(false, sb.isChecked());
    }

    @Test
    public void phraseIsEditedSetAsDefaultAndDeleted() {
        RecyclerView list = phrases.findViewById(R.id.rv_language);
        edit(list.getChildAt(1).findViewById(R.id.iv_edit), "请发一下您的作品集");
        // the list is reloaded after each change, unordered: each step waits for the last one's reload
        Host.until(() -> "请发一下您的作品集".contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText()));
        Host.click(list.getChildAt(1).findViewById(R.id.iv_checked));
        Host.until(() -> list.getChildAt(0).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        Host.click(list.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals("删除本条常用语吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_title)).getText().toString());
        Host.confirm();
        Host.until(() -> "(2/20)".equals(count()));
        List<LanguageBean> left = Host.send(ApiUtil.getLanguageList()).getList();
        assertEquals("请发一下您的作品集", left.get(0).getGreeting());
        assertEquals(1, left.get(0).getIsDefault());
    }
}
