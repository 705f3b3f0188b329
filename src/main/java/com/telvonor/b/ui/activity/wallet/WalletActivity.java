/*
 * Shows the wallet balance and leads to withdrawal, recharge and the transaction list. loadData
 * fetches the wallet with ApiUtil.getMyWallet, and setUI shows the total and enables withdrawal
 * only for a positive balance. Opening withdrawal or recharge sets needRefresh, so onResume
 * reloads the balance whenever the user returns.
 */
package com.telvonor.b.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.wallet.bean.WalletInfo;

/**
 * <pre>
 *     desc   : 我的钱包
 * </pre>
 */
public class WalletActivity extends BActivity {
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    /**
     * Never reset once set, so after the first visit to withdrawal or recharge every later resume
     * reloads the balance.
     */
    private boolean needRefresh = false;
    /**
     * Filled by the first successful fetch; the withdrawal click passes its total on to
     * WithdrawActivity.
     */
    private WalletInfo walletInfo;

    @Override
    protected void initView() {
        // Dark status-bar text on a transparent status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColorInt(getResources().getColor(R.color.transparent)).init();
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        ApiUtil.getMyWallet().enqueue(new BSaveCallBack<BaseBean<WalletInfo>>() {
            @Override
            public void onSuccessful(BaseBean<WalletInfo> bean) {
                walletInfo = bean.getresult();
                setUI();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 更新 UI
     */
    private void setUI() {
        tvWallet.setText("¥" + walletInfo.getTotalAmount());
        // The total is parsed as a double: "0.00" disables withdrawal and "12.50" enables it.
        tvTx.setEnabled(Double.parseDouble(walletInfo.getTotalAmount()) > 0.0);
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action opens WalletDetailsActivity with an empty extra.
        forward(WalletDetailsActivity.class, "");
    }


    @OnClick({R.id.tv_tx, R.id.tv_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tx:
                needRefresh = true;
                // The balance shown by setUI is passed on as the extra, so this branch needs
                // walletInfo to have been loaded.
                forward(WithdrawActivity.class, walletInfo.getTotalAmount());
                break;
            case R.id.tv_into:
                needRefresh = true;
                forward(RechargeActivity.class, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // The reload is started before super.onResume, and its result is applied later through
        // setUI.
        if (needRefresh) {
            loadData();
        }
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }
}
