/*
 * Looks up the order-detail screen's views in the given root, stores them in OrderDetailActivity's
 * fields, and routes twelve of them to one onViewClicked(View) handler. That handler receives the
 * clicked view, so it can tell the views apart by id. Every lookup is required, so the layout must
 * contain all the ids or construction throws. Each clickable view is also held here, because
 * unbind needs it to remove the listener after nulling the activity's fields. Bind once and unbind
 * once, both on the UI thread.
 */
package com.telvonor.b.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.TwoTvBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null doubles as the already-released marker.
     */
    private OrderDetailActivity target;

    /**
     * These clickable views are held apart from the activity's fields so their listeners can still
     * be removed after those fields are set to null.
     */
    private View tvBottom1ClickView;
    private View tvBottom2ClickView;
    private View tvBottom3ClickView;
    private View tbWorkEffClickView;
    private View tvHeadBtnClickView;
    private View tbTop1ClickView;
    private View tbTop2ClickView;
    private View tbTop3ClickView;
    private View ivHeadClickView;
    private View tvChatClickView;
    private View tbWorkRuleClickView;
    private View rlTopJgClickView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Searches from the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Shared scratch variable. Each clickable view is fetched once, cast into the activity
        // field, remembered here and given a listener, in that order, so one instance serves all
        // three uses.
        View view;
        // The description string appears only in the exception message when tv_bottom_1 is absent.
        view = Utils.findRequiredView(source, R.id.tv_bottom_1, "field 'tvBottom1' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, and names the field in the message.
        target.tvBottom1 = Utils.castView(view, R.id.tv_bottom_1, "field 'tvBottom1'", TextView.class);
        tvBottom1ClickView = view;
        // Debounced, so a rapid second tap on any bound view is dropped before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. It is the only way the shared handler tells the bottom
                // buttons and the other clickable views apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_2, "field 'tvBottom2' and method 'onViewClicked'");
        target.tvBottom2 = Utils.castView(view, R.id.tv_bottom_2, "field 'tvBottom2'", TextView.class);
        tvBottom2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_3, "field 'tvBottom3' and method 'onViewClicked'");
        target.tvBottom3 = Utils.castView(view, R.id.tv_bottom_3, "field 'tvBottom3'", TextView.class);
        tvBottom3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_work_eff, "field 'tbWorkEff' and method 'onViewClicked'");
        target.tbWorkEff = Utils.castView(view, R.id.tb_work_eff, "field 'tbWorkEff'", TwoTvBar.class);
        tbWorkEffClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound directly, with no listener and no entry among the
        // click-view fields.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.tvHeadTip = Utils.findRequiredViewAsType(source, R.id.tv_head_tip, "field 'tvHeadTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_head_btn, "field 'tvHeadBtn' and method 'onViewClicked'");
        target.tvHeadBtn = Utils.castView(view, R.id.tv_head_btn, "field 'tvHeadBtn'", TextView.class);
        tvHeadBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_top_1, "field 'tbTop1' and method 'onViewClicked'");
        target.tbTop1 = Utils.castView(view, R.id.tb_top_1, "field 'tbTop1'", TwoTvBar.class);
        tbTop1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_top_2, "field 'tbTop2' and method 'onViewClicked'");
        target.tbTop2 = Utils.castView(view, R.id.tb_top_2, "field 'tbTop2'", TwoTvBar.class);
        tbTop2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_top_3, "field 'tbTop3' and method 'onViewClicked'");
        target.tbTop3 = Utils.castView(view, R.id.tb_top_3, "field 'tbTop3'", TwoTvBar.class);
        tbTop3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        tvChatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name and the layout id differ here (rcyOrderInfo is read from rcy_order), so
        // renaming either side must keep this mapping.
        target.rcyOrderInfo = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcyOrderInfo'", RecyclerView.class);
        target.tvTopJgTime = Utils.findRequiredViewAsType(source, R.id.tv_top_jg_time, "field 'tvTopJgTime'", TextView.class);
        target.tbPrice = Utils.findRequiredViewAsType(source, R.id.tb_price, "field 'tbPrice'", TwoTvBar.class);
        // The same kind of mismatch: llBottom comes from view_bottom.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'llBottom'", LinearLayout.class);
        target.llHeadBtn = Utils.findRequiredViewAsType(source, R.id.ll_head_btn, "field 'llHeadBtn'", LinearLayout.class);
        target.llTopPrice = Utils.findRequiredViewAsType(source, R.id.ll_top_price, "field 'llTopPrice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tb_work_rule, "field 'tbWorkRule' and method 'onViewClicked'");
        target.tbWorkRule = Utils.castView(view, R.id.tb_work_rule, "field 'tbWorkRule'", TwoTvBar.class);
        tbWorkRuleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A RelativeLayout row, not a TextView, also forwards its clicks to the shared handler.
        view = Utils.findRequiredView(source, R.id.rl_top_jg, "field 'rlTopJg' and method 'onViewClicked'");
        target.rlTopJg = Utils.castView(view, R.id.rl_top_jg, "field 'rlTopJg'", RelativeLayout.class);
        rlTopJgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopJg = Utils.findRequiredViewAsType(source, R.id.tv_top_jg, "field 'tvTopJg'", TextView.class);
        target.tbTopPrice = Utils.findRequiredViewAsType(source, R.id.tb_top_price, "field 'tbTopPrice'", TwoTvBar.class);
        target.llDisCount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDisCount'", LinearLayout.class);
        // tbDisContPrice is bound as a plain TextView, while the similar price rows are TwoTvBar,
        // so this layout element must be a TextView or a subclass of it.
        target.tbDisContPrice = Utils.findRequiredViewAsType(source, R.id.tb_discount_price, "field 'tbDisContPrice'", TextView.class);
        target.tbPrice2 = Utils.findRequiredViewAsType(source, R.id.tb_price2, "field 'tbPrice2'", TwoTvBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Guards against double release, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind throws even if a step below fails.
        this.target = null;

        // Nulling every bound field drops the activity's references to the layout's views.
        target.tvBottom1 = null;
        target.tvBottom2 = null;
        target.tvBottom3 = null;
        target.tbWorkEff = null;
        target.tbTitle = null;
        target.tvHeadTitle = null;
        target.tvHeadTip = null;
        target.tvHeadBtn = null;
        target.tbTop1 = null;
        target.tbTop2 = null;
        target.tbTop3 = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvAlias = null;
        target.tvChat = null;
        target.rcyOrderInfo = null;
        target.tvTopJgTime = null;
        target.tbPrice = null;
        target.llBottom = null;
        target.llHeadBtn = null;
        target.llTopPrice = null;
        target.tbWorkRule = null;
        target.rlTopJg = null;
        target.tvTopJg = null;
        target.tbTopPrice = null;
        target.llDisCount = null;
        target.tbDisContPrice = null;
        target.tbPrice2 = null;

        // Each listener is removed before its reference is dropped. The listeners capture target,
        // so leaving them set would keep the activity reachable from its views.
        tvBottom1ClickView.setOnClickListener(null);
        tvBottom1ClickView = null;
        tvBottom2ClickView.setOnClickListener(null);
        tvBottom2ClickView = null;
        tvBottom3ClickView.setOnClickListener(null);
        tvBottom3ClickView = null;
        tbWorkEffClickView.setOnClickListener(null);
        tbWorkEffClickView = null;
        tvHeadBtnClickView.setOnClickListener(null);
        tvHeadBtnClickView = null;
        tbTop1ClickView.setOnClickListener(null);
        tbTop1ClickView = null;
        tbTop2ClickView.setOnClickListener(null);
        tbTop2ClickView = null;
        tbTop3ClickView.setOnClickListener(null);
        tbTop3ClickView = null;
        ivHeadClickView.setOnClickListener(null);
        ivHeadClickView = null;
        tvChatClickView.setOnClickListener(null);
        tvChatClickView = null;
        tbWorkRuleClickView.setOnClickListener(null);
        tbWorkRuleClickView = null;
        // The last clickable view; every one set up in the constructor is detached here, so adding
        // a click binding above also needs a matching pair of lines here.
        rlTopJgClickView.setOnClickListener(null);
        rlTopJgClickView = null;
    }
}
