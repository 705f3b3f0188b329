/*
 * Receives the tag edit dialog's result for the post recruitment screen; a non-empty tag goes to
 * onChangeTab with true, while empty input and cancelling do nothing.
 */
package com.telvonor.b.ui.activity.home;

import android.text.TextUtils;

import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.widget.dialog.TagEditDialog;

/**
 * 标签编辑 弹窗 监听
 */
class PostRecruitmentActivityClosure11 implements TagEditDialog.OnListener {
    final PostRecruitmentActivity activity;

    PostRecruitmentActivityClosure11(PostRecruitmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        if (TextUtils.isEmpty(content)){
            return;
        }
        activity.onChangeTab(content, true);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
