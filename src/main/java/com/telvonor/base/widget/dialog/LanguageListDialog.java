/*
 * Builds a bottom sheet that lists language names in a RecyclerView, with a back icon and a
 * settings icon. Every setList overload feeds one string list into the private MenuAdapter, which
 * marks the first row with a status label. Item taps reach onItemClick, which reports the position
 * and its text to OnListener. The settings icon reports onStart, and the back icon only closes the
 * dialog.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;
import com.telvonor.base.ui.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    desc   : 底部语言列表选择框
 */
public final class LanguageListDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

        private RecyclerView mRecyclerView;
        private ImageView mCancelView;
        private ImageView mSetting;

        /**
         * Holds the list shown by the dialog; onItemClick reads the tapped string back from it by
         * position.
         */
        private MenuAdapter mAdapter;

        private LanguageListDialog.OnListener mListener;

        /** 自动关闭 */
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_language_list);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);

            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            mRecyclerView = findViewById(R.id.rv_language_list);
            mCancelView = findViewById(R.id.iv_back);
            mSetting = findViewById(R.id.iv_set);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            mAdapter = new MenuAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mCancelView.setOnClickListener(this);
            mSetting.setOnClickListener(this);
        }

        /**
         * Resolves every id to its string in order and passes the list on; zero ids give an empty
         * list.
         */
        public LanguageListDialog.Builder setList(@StringRes int... ids) {
            List<String> data = new ArrayList<>(ids.length);
            for (int id : ids) {
                data.add(getString(id));
            }
            return setList(data);
        }

        public LanguageListDialog.Builder setList(String... data) {
            // Arrays.asList wraps the array as a fixed-size list backed by it rather than copying
            // it.
            return setList(Arrays.asList(data));
        }

        public LanguageListDialog.Builder setList(List<String> data) {
            mAdapter.setData(data);
            return this;
        }

        public LanguageListDialog.Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public LanguageListDialog.Builder setListener(LanguageListDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Auto-dismiss applies to both icons. The back icon then dismisses again even when
            // auto-dismiss is off, so it always closes the dialog.
            if (mAutoDismiss) {
                dismiss();
            }

            if(view == mCancelView){
                dismiss();
            }else if(view == mSetting){
                // The settings callback is skipped when no listener is set; the dismissal above
                // still happens.
                if (mListener != null) {
                    mListener.onStart(getDialog());
                }
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            // The position is the adapter position and the text comes from the adapter's current
            // data, e.g. tapping the second row gives 1 and that row's string.
            mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
        }
    }

    /**
     * 菜单适配器
     */
    private static final class MenuAdapter extends BaseRecyclerViewAdapter<String, MenuAdapter.ViewHolder> {

        private MenuAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public  ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuAdapter.ViewHolder(parent, R.layout.item_language_str);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTextView.setText(getItem(position));
            // Only the first row shows the status label. Every other row hides it explicitly,
            // because a recycled holder may still have a label left visible from row 0.
            if(position == 0){
                holder.mStatus.setVisibility(View.VISIBLE);
            }else {
                holder.mStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Looks up the name and status views once, when the row is inflated from
         * item_language_str.
         */
        final class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

            private TextView mTextView;
            private TextView mStatus;

            private ViewHolder(ViewGroup parent, int id) {
                super(parent, id);
                mTextView = findViewById(R.id.tv_name);
                mStatus = findViewById(R.id.tv_status);
            }
        }
    }

    public interface OnListener {

        /**
         * 设置按钮被点击时回调
         */
        void onStart(Dialog dialog);

        /**
         * 选择了某个 item 时回调
         *
         * @param position    索引
         * @param text        文本
         */
        void onSelected(Dialog dialog, int position, String text);
    }
}
