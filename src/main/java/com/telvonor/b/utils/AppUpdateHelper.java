/*
 * Asks the server for the latest app version and offers an update when the returned code is above
 * the fixed value 24. The reported code is saved locally first. If an update is due and the
 * activity is still alive, an update dialog is filled from the reply. Otherwise the isShowDialog
 * flag only decides whether a no-update toast appears.
 */
package com.telvonor.b.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.VersionBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.base.widget.dialog.UpdateDialog;

public class AppUpdateHelper {

    public static void isNeedUpdate(Context context, boolean isShowDialog) {
        ApiUtil.getAppVersion().enqueue(new BSaveCallBack<BaseBean<VersionBean>>() {
            @Override
            public void onSuccessful(BaseBean<VersionBean> result) {
                VersionBean versionBean = result.getresult();
                //保存版本信息
                InfoSaveUtil.saveStr(context, versionBean.getCode() + "", "app_code_version");
                if (versionBean.getCode() > 24) {
                    // The reply arrives asynchronously, so the activity may have closed in the
                    // meantime, and no dialog is shown then. Reaching this line requires the
                    // context to be a FragmentActivity.
                    if (((FragmentActivity) context).isFinishing() || ((FragmentActivity) context).isDestroyed()) {
                        return;
                    }
                    // An isForce value of 1 makes the update mandatory and also blocks cancelling
                    // by an outside touch; any other value leaves the update optional.
                    new UpdateDialog.Builder((FragmentActivity) context)
                            // 版本名
                            .setVersionName(versionBean.getVersion())
                            // 文件大小
                            .setFileSize(versionBean.getAppSize() + "M")
                            // 是否强制更新
                            .setForceUpdate(versionBean.getIsForce() == 1)
                            // 更新日志
                            .setUpdateLog(versionBean.getContent())
                            // 下载 Url
                            .setDownloadUrl("https://media.example/" + versionBean.getApkUrl())
                            // 设置点击外部是否可以取消(只有在非强制更新下才能生效)
                            .setCancelable(versionBean.getIsForce() != 1)
                            .show();
                } else {
                    if (isShowDialog)
                        ToastUtils.show(R.string.update_no_update);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
