package com.telvonor.base.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    private final List<String> calls = new ArrayList<>();

    private Dialog show() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        return new MessageDialog.Builder(activity)
                .setTitle("退出登录")
                .setMessage("确定退出吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        calls.add("confirm");
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        calls.add("cancel");
                    }
                })
                .show();
    }

    @Test
    public void confirmReachesListenerAndCloses() {
        Dialog dialog = show();
        dialog.findViewById(R.id.tv_dialog_message_confirm).performClick();
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelDoesNotConfirm() {
        Dialog dialog = show();
        dialog.findViewById(R.id.tv_dialog_message_cancel).performClick();
        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.isShowing());
    }
}
