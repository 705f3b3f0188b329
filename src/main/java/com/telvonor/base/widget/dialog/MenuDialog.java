package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialogFragment;
import com.telvonor.base.ui.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * desc   : 菜单选择框
 */
public final class MenuDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

        private final TextView mCancelView;
        private final MenuAdapter mAdapter;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_menu);
            RecyclerView recyclerView = findViewById(R.id.rv_menu_list);
            mCancelView = findViewById(R.id.tv_menu_cancel);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            mAdapter = new MenuAdapter(activity);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
            mCancelView.setOnClickListener(this);
        }

        public Builder setList(List<String> data) {
            mAdapter.setData(data);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
            }
        }
    }

    private static final class MenuAdapter extends BaseRecyclerViewAdapter<String, MenuAdapter.ViewHolder> {

        private MenuAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTextView.setText(getItem(position));
        }

        final class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

            private final TextView mTextView;

            private ViewHolder(ViewGroup parent) {
                super(parent, R.layout.item_menu);
                mTextView = findViewById(R.id.tv_menu_text);
            }
        }
    }

    public interface OnListener {

        /** 选择了某一项 */
        void onSelected(Dialog dialog, int position, String text);

        /** 点击了取消 */
        void onCancel(Dialog dialog);
    }
}
