/*
 * Shows the outcome of a withdrawal or top-up. Everything comes from one "intent_type" extra of
 * the form "title-price-info", which is split on dashes to fill the title, the amount and the info
 * line. The layout and title-bar ids are given to BActivity through its hooks, and ButterKnife
 * fills the view fields. The submit button only closes the screen.
 */
package com.telvonor.b.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;

public class WithdrawResultActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_left1)
    TextView tvLeft1;
    @BindView(R.id.tv_left2)
    TextView tvLeft2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_result;
    }


    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Expected format: "title-price-info"
        String intentType = getIntent().getStringExtra("intent_type");
        // Without a dash the views keep their layout defaults and no title is set.
        if (!intentType.contains("-")) return;

        // The indexes used below need at least three parts. For example, "T-12.50-card" gives the
        // title T, "¥12.50" and "card"; any extra dashes create more parts, which are not shown.
        String[] split = intentType.split("-");
        setTitle(split[0]);
        // The waiting icon stays for the withdrawal title and for any title not matched below;
        // only the top-up title switches it to the success icon.
        int iconId = R.drawable.icon_dengjipinding_dengdai;
        if (split[0].equals("提现结果")) {
            tvStatus.setText("处理中");
        } else if (split[0].equals("充值结果")){
            tvStatus.setText("充值成功");
            tvLeft1.setText("充值金额");
            tvLeft2.setText("支付方式");
            tvHint.setVisibility(View.INVISIBLE);
            iconId = R.drawable.icon_green_success;
        }
        // Places the icon above the status text, with no drawables on the other sides.
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        tvPrice.setText("¥" + split[1]);
        tvInfo.setText(split[2] + "");
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        finish();
    }
}
