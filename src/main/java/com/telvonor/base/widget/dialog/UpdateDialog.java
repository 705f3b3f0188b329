package com.telvonor.base.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialogFragment;

/**
 * desc   : 版本更新：在浏览器里下载新安装包，强制更新时不能关闭
 */
public final class UpdateDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mNameView;
        private final TextView mSizeView;
        private final TextView mContentView;
        private final TextView mUpdateView;
        private final TextView mCloseView;

        private String mDownloadUrl;
        private boolean mForceUpdate;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_update);
            mNameView = findViewById(R.id.tv_update_name);
            mSizeView = findViewById(R.id.tv_update_size);
            mContentView = findViewById(R.id.tv_update_content);
            mUpdateView = findViewById(R.id.tv_update_update);
            mCloseView = findViewById(R.id.tv_update_close);
            mUpdateView.setOnClickListener(this);
            mCloseView.setOnClickListener(this);
        }

        public Builder setVersionName(CharSequence name) {
            mNameView.setText(name);
            return this;
        }

        public Builder setFileSize(CharSequence size) {
            mSizeView.setText(size);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            mForceUpdate = force;
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            return setCancelable(!force);
        }

        @Override
        public void onClick(View view) {
            if (view == mUpdateView) {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl)));
                if (mForceUpdate) {
                    return;
                }
            }
            dismiss();
        }
    }
}
