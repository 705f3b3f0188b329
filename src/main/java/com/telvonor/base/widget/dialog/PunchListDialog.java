/*
 * Builds a centered message dialog that lists records, each with a name and a time, in a
 * RecyclerView. The list sits between an optional title, an optional scrollable message and one or
 * two buttons. setList hands the data to a private adapter, which picks each row's background from
 * its position so the list forms one rounded, striped block. Text setters fill views at once,
 * create hides a title or message that is still empty, and onClick maps the confirm and cancel
 * buttons to the two OnListener callbacks.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.base.R;
import com.telvonor.base.data.PunchBeanForDialog;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;
import com.telvonor.base.ui.BaseRecyclerViewAdapter;

import java.util.List;

public final class PunchListDialog {

    /**
     * Binds each record's name and time into a row and chooses a drawable from the row's position.
     * The first and last rows get top and bottom shapes, and an odd or even position picks the
     * plain or gray variant.
     */
    private static final class ComputerAdapter extends BaseRecyclerViewAdapter<PunchBeanForDialog, ComputerAdapter.ViewHolder> {

        private ComputerAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent,R.layout.item_punch_company_menu);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTvName.setText(getItem(position).getName());
            holder.mTvTime.setText(getItem(position).getTime());
            // Trace with four items: position 0 gets top_gray, 1 is odd so it gets middle, 2 is
            // even so it gets middle_gray, and 3 is last and odd so it gets bottom. With a single
            // item, the lone row takes the full dialog_menu_item shape.
            if (position == 0) {
                if (getItemCount() == 1) {
                    // 只有一条数据
                    holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item);
                } else {
                    // 没有上一条数据，有下一条数据
                    holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item_top_gray);
                }
            } else if (position == getItemCount() - 1) {
                // 有上一条数据，没有下一条数据
                if (position%2 == 1){
                    holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item_bottom);
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item_bottom_gray);
                }
            } else {
                // 有上一条数据，有下一条数据
                if (position%2 == 1){
                    holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item_middle);
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item_middle_gray);
                }
            }
        }

        final class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

            private TextView mTvName;
            private TextView mTvTime;

            /**
             * The base holder inflates the given layout, so the name and time views can only be
             * looked up after super returns.
             */
            private ViewHolder(@NonNull ViewGroup parent, int id) {
                super(parent, id);
                mTvName = findViewById(R.id.tv_dialog_menu_name);
                mTvTime = findViewById(R.id.tv_dialog_menu_time);
            }
        }
    }

    public interface OnListener {
        void onCancel(Dialog dialog);
        void onConfirm(Dialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView mTitleView, mMessageView, mCancelView, mConfirmView;
        private View mLineView;

        private RecyclerView rvOrders;
        private ComputerAdapter mAdapter;

        private boolean mAutoDismiss = true;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_message_punch);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setGravity(Gravity.CENTER);

            mTitleView = (TextView) findViewById(R.id.tv_dialog_message_title);
            mMessageView = (TextView) findViewById(R.id.tv_dialog_message_message);
            // ScrollingMovementMethod lets a message longer than its view scroll within the view's
            // own bounds.
            mMessageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            mCancelView = (TextView) findViewById(R.id.tv_dialog_message_cancel);
            mLineView = (View) findViewById(R.id.v_dialog_message_line);
            mConfirmView = (TextView) findViewById(R.id.tv_dialog_message_confirm);

            rvOrders = (RecyclerView) findViewById(R.id.rv_orders);

            // The list is wired here so setList can be called any time after construction; the
            // RecyclerView needs a layout manager before it can lay out rows.
            rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new ComputerAdapter(getContext());
            rvOrders.setAdapter(mAdapter);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setList(List<PunchBeanForDialog> list){
            mAdapter.setData(list);
            return this;
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getText(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getText(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getText(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // An empty or null label hides both the cancel button and its divider, and swaps the
            // confirm background to the single-button shape. Any other text shows both and gives
            // confirm the right-hand shape. TextView displays a null text as empty.
            mCancelView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            mLineView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            mConfirmView.setBackgroundResource(text != null && !"".equals(text.toString()) ? R.drawable.dialog_message_right_button : R.drawable.dialog_message_one_button);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getText(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // Visibility is decided once, from the text set at this point, so setTitle and
            // setMessage must come before create; a title set afterwards stays hidden.
            if ("".equals(mTitleView.getText().toString())) {
                mTitleView.setVisibility(View.GONE);
            }
            if ("".equals(mMessageView.getText().toString())) {
                mMessageView.setVisibility(View.GONE);
            }
            return super.create();
        }

        @Override
        public void onClick(View view) {
            if (mAutoDismiss) {
                dismiss();
            }

            // With no listener, taps do nothing beyond any auto-dismiss, so with auto-dismiss off
            // neither button reacts.
            if (mListener == null) {
                return;
            }

            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (view == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
