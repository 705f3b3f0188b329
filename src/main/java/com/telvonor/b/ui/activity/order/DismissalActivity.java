/*
 * Lets an employer dismiss a worker on one employment order, either as a plain dismissal or as a
 * dismissal with an appeal that carries an amount and contact details. initData reads the order
 * from the intent, fills the header and calls loadData. When the server returns the
 * remaining-count and refund figures, updateView picks the default option and setSelectThree
 * writes the price lines and the isThreeCheckId flag. Tapping tv_change calls setViewChange, which
 * switches to appeal mode by clearing isView1. sendComplaint reads that flag to choose which
 * request to send, and the reason picked in showSelect is read back from tbTime1.
 */
package com.telvonor.b.ui.activity.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.order.bean.DismissalTimes;
import com.telvonor.b.ui.activity.order.bean.OrderDetailBean;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.utils.AndroidUtil;
import com.telvonor.base.widget.TwoTvBar;
import com.telvonor.base.widget.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;

public class DismissalActivity extends BActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_alias)
    TextView tvAlias;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.tv_choose_2)
    TextView tvChoose2;
    @BindView(R.id.tv_choose_1)
    TextView tvChoose1;
    @BindView(R.id.tb_time1)
    TwoTvBar tbTime1;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_length)
    TextView tvDescLength;
    @BindView(R.id.tb_price_1)
    TwoTvBar tbPrice1;
    @BindView(R.id.tb_price_2)
    TwoTvBar tbPrice2;
    @BindView(R.id.bottom_et_price)
    EditText bottomEtPrice;
    @BindView(R.id.bottom_et_phone)
    EditText bottomEtPhone;
    @BindView(R.id.bottom_et_qq)
    EditText bottomEtQq;
    @BindView(R.id.ll_view2_tip)
    LinearLayout llView2Tip;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_view1_1)
    LinearLayout llView11;
    @BindView(R.id.ll_view2_bottom)
    LinearLayout llView2Bottom;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.fl_details)
    FrameLayout flDetails;
    @BindView(R.id.tv_change)
    TextView tvChange;


    private OrderDetailBean orderDetail;
    /**
     * True while the first option (use a remaining count, full refund) is selected. It is sent as
     * 1 or 0 with a plain dismissal, and is combined with llView11's visibility for the appeal and
     * the details page.
     */
    private boolean isThreeCheckId = false;
    /**
     * Stays null until the dismissal-times request succeeds; setSelectThree stops before touching
     * prices while it is null.
     */
    private DismissalTimes data;
    /**
     * Starts true and only setViewChange sets it false; nothing switches back.
     */
    private boolean isView1 = true;
    /**
     * Filled from saved login info only in setViewChange, then used as the fallback contact number
     * in appeal mode.
     */
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dismissal;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // Shows the switch to appeal mode before server data arrives; setSelectThree hides it
        // again whenever option 1 is selected.
        llChange.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        // No null check here: the activity needs an OrderDetailBean serialized under "info", or
        // the following lines throw a NullPointerException.
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
        // A real name X is shown as "(X)"; a null name gives empty text.
        tvAlias.setText(orderDetail.getRealname() == null ? "" : "(" + orderDetail.getRealname() + ")");
        ImageUtils.loadCircleImage(getActivity(), ivHead, orderDetail.getAvatar());
        tvName.setText(orderDetail.getAlias() != null ? orderDetail.getAlias() : "");
        AndroidUtil.setEtDecimal2(bottomEtPrice);

        loadData();
    }

    private void loadData() {
        ApiUtil.getDismissalTimes(orderDetail.getEmploymentOrderNo()).enqueue(new BSaveCallBack<BaseBean<DismissalTimes>>() {
            @Override
            public void onSuccessful(BaseBean<DismissalTimes> bean) {
                // Only a successful response reaches here; on failure data stays null and the
                // option rows keep their layout state.
                data = bean.getresult();
                updateView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void updateView() {
        // With a positive count, the option 1 row shows the remaining count (a count of 3 ends the
        // text with "：3）") and is preselected. Otherwise the row is hidden and option 2 is
        // selected, which also shows llChange.
        if (data.getCount() > 0) {
            llView11.setVisibility(View.VISIBLE);
            tvChoose1.setText("使用并全额退款（剩余使用次数：" + data.getCount() + "）");
            setSelectThree(true);
        } else {
            llView11.setVisibility(View.GONE);
            setSelectThree(false);
        }
    }

    private void setSelectThree(boolean isChoose_1) {

        // The icons switch before the data check, so a tap changes the visible selection even
        // before loading finishes.
        if (isChoose_1) {
            tvChoose1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_green_selected, 0, 0, 0);
            tvChoose2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_green_unselected, 0, 0, 0);
            llChange.setVisibility(View.GONE);
        } else {
            tvChoose2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_green_selected, 0, 0, 0);
            tvChoose1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_green_unselected, 0, 0, 0);
            llChange.setVisibility(View.VISIBLE);
        }
        // Before data arrives, this return also skips the isThreeCheckId update, so taps made
        // before loading leave the flag unchanged.
        if (data == null) {
            return;
        }
        // The count-based figures apply only when option 1 is chosen and the count is positive.
        // Option 1 with a count of 0 falls back to the no-count figures.
        String refund = (isChoose_1 && data.getCount() > 0) ? data.getIsCountRefund() + "" : data.getNoCountRefund() + "";
        String toPay = (isChoose_1 && data.getCount() > 0) ? data.getIsCountToPay() + "" : data.getNoCountTopay() + "";
        // The first price line shows the amount to pay and the second shows the refund.
        tbPrice1.setRightText("¥" + toPay);
        tbPrice2.setRightText("¥" + refund);
        isThreeCheckId = isChoose_1;

    }

    @OnTextChanged(R.id.et_desc)
    void onChange(CharSequence text) {
        String str = text.toString();
        // The counter only updates for non-empty text, and submit is enabled only while the
        // description is non-empty.
        if (str.length() > 0) {
            tvDescLength.setText(str.length() + "/200");
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    private void sendComplaint() {
        // The reason chosen in showSelect is stored as tbTime1's right text; empty text means none
        // has been picked.
        String time = tbTime1.getRightText().toString();
        if (TextUtils.isEmpty(time)) {
            toast("请选择解雇原因");
            return;
        }
        String desc, price, type, contactPhone, qq;
        int isFree = 0;
        desc = etDesc.getText().toString();
        // isView1 decides the endpoint: a plain dismissal, or a dismissal with an appeal that also
        // needs an amount.
        if (isView1) {
            if (TextUtils.isEmpty(desc)) {
                toast("请输入解雇说明");
                return;
            }

            // Sends 1 when the remaining-count option is selected, otherwise 0.
            ApiUtil.sendDismissal(time, desc, orderDetail.getEmploymentOrderNo(), isThreeCheckId ? 1 : 0).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> bean) {
                    toast("解雇已提交");
                    finish();
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            if (TextUtils.isEmpty(desc)) {
                toast("请输入解雇并申诉说明");
                return;
            }

            price = bottomEtPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                toast("请输入解雇并申诉的金额");
                return;
            }

            // The appeal type sent is always "0".
            type = "0";
            contactPhone = bottomEtPhone.getText().toString();
            // An empty phone field falls back to the login phone that setViewChange read, the same
            // number shown masked as the hint.
            if (TextUtils.isEmpty(contactPhone)) {
                contactPhone = phone;
            }
            qq = bottomEtQq.getText().toString();
            if (TextUtils.isEmpty(qq)) {
                // "-1" is sent when no QQ number was entered.
                qq = "-1";
            } else {
                qq = bottomEtQq.getText().toString();
            }
            // This is free only if option 1 is selected and its row is visible. setViewChange
            // hides that row, so this is 0 unless a later updateView shows it again.
            isFree = (isThreeCheckId && llView11.getVisibility() == View.VISIBLE) ? 1 : 0;

            ApiUtil.sendDismissalAndAppeal(time, desc, orderDetail.getEmploymentOrderNo(), price, type, contactPhone, qq, isFree).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> bean) {
                    toast("解雇并申诉已提交");
                    finish();
                }

                @Override
                public void onComplete() {

                }
            });


        }

    }

    /**
     * Eleven fixed dismissal reasons; the string chosen in the menu becomes tbTime1's right text,
     * which sendComplaint checks.
     */
    private void showSelect() {
        List<String> list = new ArrayList<>();
        list.add("不适合在线模式");
        list.add("已(想)找到坐班");
        list.add("暂无工作量");
        list.add("求职者主动请辞");
        list.add("效果未达要求");
        list.add("工作效率低");
        list.add("理解沟通能力差");
        list.add("工作态度差");
        list.add("求职者失联");
        list.add("工作严重犯错");
        list.add("违反平台规则");

        new MenuDialog.Builder(this)
                // 设置取消按钮文本
                .setCancel("取消")
                .setList(list)
                .setListener(new MenuDialog.OnListener() {

                    @Override
                    public void onSelected(Dialog dialog, int position, String string) {
                        tbTime1.setRightText(string);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })

                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }


    @OnClick({R.id.tv_choose_1, R.id.tv_choose_2, R.id.tb_time1, R.id.fl_details, R.id.tv_change, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_1:
                setSelectThree(true);
                break;
            case R.id.tv_choose_2:
                setSelectThree(false);
                break;
            case R.id.tb_time1:
                showSelect();
                break;
            case R.id.fl_details:
                // Uses the same free rule as sendComplaint, and passes it to the details web page
                // along with the order number as query parameters.
                String uid = (isThreeCheckId && llView11.getVisibility() == View.VISIBLE) ? "1" : "0";
                String id = orderDetail.getEmploymentOrderNo();
                forward(WebActivity.class, "https://app.example/static/webApp/dismissalPay_b.html?orderNo=" + id + "&isFree=" + uid);
                break;
            case R.id.tv_change:
                setViewChange();
                break;
            case R.id.tv_submit:
                sendComplaint();
                break;
        }
    }

    /**
     * A one-way switch to appeal mode: it relabels the screen, reveals the amount and contact
     * fields, and hides both the option 1 row and the switch.
     */
    private void setViewChange() {
        isView1 = false;
        setTitle("解雇并申诉");
        tvSubmit.setText("提交解雇并申诉");
        llView2Tip.setVisibility(View.VISIBLE);
        llView2Bottom.setVisibility(View.VISIBLE);
        llView11.setVisibility(View.GONE);
        llChange.setVisibility(View.GONE);
        tvDescTitle.setText("解雇申诉说明");
        etDesc.setHint("请填写解雇并申诉的相关说明");
        phone = InfoSaveUtil.getLoginInfo(this).getPhone();
        // Masks the phone number while keeping the first three characters and everything from
        // index 7; "13812345678" becomes "138****5678". A null phone, or one shorter than 7
        // characters, throws here.
        String p = phone.substring(0, 3) + "****" + phone.substring(7);
        bottomEtPhone.setHint(p);

    }
}
