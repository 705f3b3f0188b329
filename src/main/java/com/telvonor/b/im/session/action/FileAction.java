/*
 * Adds a chat input-panel button that sends a file chosen from device storage. A click asks for
 * both storage permissions. Only when all are granted does it open the file browser with request
 * code 3. onActivityResult reads the chosen path from the "EXTRA_DATA_PATH" extra and sends it as
 * a file message. A denial shows a dialog that can take the user to the system permission
 * settings.
 */
package com.telvonor.b.im.session.action;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.telvonor.b.R;
import com.telvonor.b.im.file.browser.FileBrowserActivity;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.io.File;
import java.util.List;

/**
 * 自定义消息面板扩展示例 - 文件
 */
public class FileAction extends BaseAction {

    //请求的权限列表
    String[] mPermissionList = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public FileAction() {
        super(R.drawable.icon_message_file, R.string.input_panel_file);
    }

    @Override
    public void onClick() {
        //检查权限
        checkPermission();

    }

    /**
     * onActivityResult compares requestCode with the raw value 3, the same number passed into
     * makeRequestCode here.
     */
    private void chooseFile() {
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Precondition: data must carry a non-null "EXTRA_DATA_PATH"; a null intent or a missing
        // path throws NullPointerException.
        if (requestCode == 3) {
            String filePath = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(filePath);
            // The file's last path segment becomes the displayed name, and the message goes to the
            // current session type rather than a fixed one.
            sendMessage(MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName()));
        }
    }

    private void checkPermission() {
        XXPermissions.with(getActivity()).permission(mPermissionList).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                // A partial grant (isAll false) does nothing, so the browser opens only with both
                // permissions.
                if (isAll) {
                    chooseFile();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // The quick flag is ignored; the warning appears whenever at least one permission
                // is denied.
                if (denied.size() > 0) {
                    showWaringDialog("您还未开启权限", "请在手机设置>应用>点雇>权限选项中对点雇开启权限就可以操作了。");
                }
            }
        });
    }

    /**
     * 提示框
     */
    private void showWaringDialog(String title, String msg) {
        // Confirm opens the app's system permission settings; cancel only closes the dialog.
        new MessageDialog.Builder((FragmentActivity) getActivity())
                .setTitle(title)
                .setMessage(msg)
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        XXPermissions.gotoPermissionSettings(getActivity(), true);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }


}
