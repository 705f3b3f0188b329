/*
 * Lets an employer end a worker's employment order, either as a plain dismissal with a
 * system-computed pay and refund split or as a dismissal appeal with an employer-proposed pay
 * amount. initData reads the order from the intent and calls loadData, whose reply fills data;
 * updateView then picks a default option, and setSelect maps selectId to titles, appeal inputs and
 * the priceFa/priceTui pair. In appeal mode each edit of the pay field calls getBottomPrice, and
 * only the reply for the latest requested amount fills ssTuiPrice. sendComplaint checks the reason
 * and description, asks for confirmation, posts the chosen request and closes the screen on
 * success.
 */
package com.telvonor.b.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.telvonor.base.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * B端 - 解雇
 */
public class DismissalActivity2 extends BActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_alias)
    TextView tvAlias;
    @BindView(R.id.tb_time1)
    TwoTvBar tbTime1;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_length)
    TextView tvDescLength;
    @BindView(R.id.tv_choose_1)
    TextView tvChoose1;
    @BindView(R.id.tv_choose_2)
    TextView tvChoose2;
    @BindView(R.id.tv_choose_3)
    TextView tvChoose3;
    @BindView(R.id.tv_tui_price)
    TextView tvTuiPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.ll_system_calculation)
    LinearLayout llSystemCalculation;
    @BindView(R.id.ll_view2_bottom)
    LinearLayout llView2Bottom;

    @BindView(R.id.bottom_et_send_price)
    EditText bottomEtPrice;
    @BindView(R.id.bottom_et_phone)
    EditText bottomEtPhone;
    @BindView(R.id.bottom_et_qq)
    EditText bottomEtQq;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;


    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    /**
     * Read from the "info" intent extra and dereferenced without a null check, so the screen
     * expects it to be present.
     */
    private OrderDetailBean orderDetail;
    /**
     * Selected option: 1 is the free-trial full refund, 2 the system-calculated split, 3 the
     * appeal; it stays 0 until updateView picks a default.
     */
    private int selectId = 0;
    private String phone;// 手机号

    /**
     * Derived in setSelect: true for options 1 and 2, false only for option 3.
     */
    private boolean isFire = true;  // True=解雇，false=解雇申诉

    /**
     * Cleared whenever a new estimate is requested or the amount exceeds the limit; an empty value
     * blocks appeal submission.
     */
    private String ssTuiPrice = ""; // 申诉　预计算　要退款的价格

    /**
     * Set in setSelect from data and only used in the dismissal confirmation message.
     */
    private String priceFa = "";  // 发薪　金额
    private String priceTui = "";//　退款　金额

    /**
     * Null until loadData succeeds; updateView, setSelect and onChange2 all check for that.
     */
    private DismissalTimes data;

    /**
     * Holds the amount of the newest estimate request so older replies can be recognised and
     * dropped.
     */
    private String lastPriceRequest; // 最近一次请求的发薪金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dismissal2;
    }

    @Override
    protected void initView() {
        // The appeal inputs stay hidden until option 3 is selected.
        llView2Bottom.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
        // The stored phone serves both as the masked hint and as the fallback contact when the
        // phone field is left blank.
        phone = InfoSaveUtil.getLoginInfo(this).getPhone();

        tvAlias.setText(orderDetail.getRealname() == null ? "" : "(" + orderDetail.getRealname() + ")");
        ImageUtils.loadCircleImage(getActivity(), ivHead, orderDetail.getAvatar());
        tvName.setText(orderDetail.getAlias() == null ? "" : orderDetail.getAlias());

        AndroidUtil.setEtDecimal2(bottomEtPrice);

        // Keeps the first three characters and everything from index 7, e.g. 13812345678 becomes
        // 138****5678; a phone shorter than 7 characters would make substring throw.
        String s = phone.substring(0, 3) + "****" + phone.substring(7);
        bottomEtPhone.setHint(s);

        tvSubmit.setEnabled(true);

        loadData();

    }


    private void loadData() {

        // On success the result is stored and the view refreshed; nothing happens on completion.
        ApiUtil.getDismissalTimes(orderDetail.getEmploymentOrderNo()).enqueue(new BSaveCallBack<BaseBean<DismissalTimes>>() {
            @Override
            public void onSuccessful(BaseBean<DismissalTimes> bean) {
                data = bean.getresult();
                updateView();
            }

            @Override
            public void onComplete() {
            }
        });

    }


    private void updateView() {

        if (null == data) {
            return;
        }

        // Default choice: with a free trial offered, option 2 is preselected unless the trial is
        // still unused on this order and has remaining uses, in which case option 1 is; without
        // it, option 1 is hidden and a custom-project order can only appeal, so option 3 becomes
        // the default.
        if (data.isFreeTrial()) {
            tvChoose1.setVisibility(View.VISIBLE);
            selectId = 2;

            if (data.isOrderFreeTrial()) {
                // The trial was already used on this order, so option 1 stays visible but disabled
                // and dimmed.
                tvChoose1.setEnabled(false);
                tvChoose1.setAlpha(0.7f);
                tvChoose1.setText("三天免费试用全额退款（不可再次对Ta使用）");
            } else {
                //　是否　免费的三天　有剩余名额
                if (data.getCount() == 0) {
                    tvChoose1.setEnabled(false);
                    tvChoose1.setTextColor(getResources().getColor(R.color.cl_3d7));
                    tvChoose1.setBackgroundColor(Color.argb(10, 255, 255, 255));
                    tvChoose1.setTextColor(Color.argb(10, 215, 215, 215));
                } else {
                    selectId = 1;
                    tvChoose1.setEnabled(true);
                }
                // The remaining count is shown even when it is 0 and the option is disabled.
                tvChoose1.setText("三天免费试用全额退款（剩余：" + data.getCount() + "次）");
            }
        } else {
            tvChoose1.setVisibility(View.GONE);
            if ("定制项目".equals(orderDetail.getEmployType())) {
                selectId = 3;
                llSystemCalculation.setVisibility(View.GONE);

                tvChoose2.setVisibility(View.GONE);
            } else {
                selectId = 2;
            }
        }
        // Called after the default is chosen so priceFa and priceTui come from the freshly loaded
        // data.
        setSelect();

        // Compared as numbers so "100.00" and "100" count as equal and the struck-through original
        // price is hidden; a null or non-numeric string would throw here.
        if (Double.parseDouble(data.getNoCountTopay()) == Double.parseDouble(data.getDiscountAmount())) {
            tvPrice2.setVisibility(View.GONE);
        } else {
            // OR-ing the flag keeps the paint's existing flags while adding the strike-through.
            tvPrice2.getPaint().setFlags(tvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            tvPrice2.setText(" " + data.getNoCountTopay() + "元");
            tvPrice2.setVisibility(View.VISIBLE);
        }

        //　发薪金额
        tvPrice1.setText("发薪: " + data.getDiscountAmount() + "元");
        //　退款金额
        tvPrice3.setText("；退款: " + data.getNoCountRefund() + "元；");


    }

    //是否可以申诉   解雇   退款申诉   选择有变化　　主要刷新显示
    private void setSelect() {

        // Every mode-dependent view below keys off selectId, so this method must run after each
        // change to it.
        isFire = selectId != 3;

        setTitle(selectId == 3 ? "解雇申诉" : "解雇");
        tvSubmit.setText(selectId == 3 ? "提交解雇申诉" : "提交解雇");
        tvDescTitle.setText(selectId == 3 ? "解雇申诉说明：" : "解雇说明：");
        tvBottomTip.setText(selectId == 3 ? "求职者同意解雇后将按照所填申诉发薪金额来发薪和退款，若求职者超12小时未操作，平台将介入。" : "提交解雇后，求职者将在24小时内处理。");

        tvChoose2.setCompoundDrawablesWithIntrinsicBounds((selectId == 2 ? R.drawable.icon_green_selected : R.drawable.icon_green_unselected), 0, 0, 0);
        tvChoose1.setCompoundDrawablesWithIntrinsicBounds((selectId == 1 ? R.drawable.icon_green_selected : R.drawable.icon_green_unselected), 0, 0, 0);
        tvChoose3.setCompoundDrawablesWithIntrinsicBounds((selectId == 3 ? R.drawable.icon_green_selected : R.drawable.icon_green_unselected), 0, 0, 0);

        llView2Bottom.setVisibility(selectId == 3 ? View.VISIBLE : View.GONE);

        // Colours are reset on every call, which replaces any colours set on option 1 in
        // updateView.
        tvChoose1.setTextColor(selectId == 1 ? getResources().getColor(R.color.cl_333) : getResources().getColor(R.color.cl_66));
        tvChoose2.setTextColor(selectId == 2 ? getResources().getColor(R.color.cl_333) : getResources().getColor(R.color.cl_66));
        tvChoose3.setTextColor(selectId == 3 ? getResources().getColor(R.color.cl_333) : getResources().getColor(R.color.cl_66));

        if (data != null) {
            // Option 2 uses the NoCount amounts, options 1 and 3 the IsCount ones; e.g. with
            // selectId 1, priceTui comes from getIsCountRefund.
            priceTui = (selectId == 2) ? data.getNoCountRefund() : data.getIsCountRefund();
            priceFa = (selectId == 2) ? data.getDiscountAmount() : data.getIsCountToPay();
        }

    }


    @OnTextChanged(R.id.et_desc)
    void onChange(CharSequence s) {
        String text = s.toString();
        // Only displays the count against 200; no limit is enforced here.
        tvDescLength.setText(text.length() + "/200");
    }

    @OnTextChanged(R.id.bottom_et_send_price)
    void onChange2(CharSequence s) {
        String text = s.toString();
        // Clearing it first means any reply still in flight is ignored, including when the field
        // is emptied or over the limit.
        lastPriceRequest = null;
        if (data == null) {
            return;
        }
        if (text.length() > 0) {
            // ".5" becomes "0.5" so the following parseDouble and the request see a leading digit.
            if (text.startsWith(".")) { //第一个字符如果是.，则前面补0
                text = "0" + text;
            }
            double remainFee = Double.parseDouble(data.getRemainFee());
            // With remainFee 300, "350" shows the limit and clears the estimate, while "200"
            // requests a new estimate.
            if (Double.parseDouble(text) > remainFee) {
                tvTuiPrice.setVisibility(View.VISIBLE);
                tvTuiPrice.setText("超过最多可发薪金额：" + remainFee);
                ssTuiPrice = "";
            } else {
                // Passing through Double normalises the text, so "12" is sent as "12.0" and ".5"
                // as "0.5".
                getBottomPrice("" + Double.parseDouble(text));
            }
        } else {
            // An empty field hides the estimate; submission rejects an empty price before it looks
            // at ssTuiPrice.
            tvTuiPrice.setText("");
            tvTuiPrice.setVisibility(View.GONE);

        }
    }


    /**
     * 发薪金额变化，获取底部申诉退款小额
     */
    private void getBottomPrice(String text) {
        lastPriceRequest = text;
        ssTuiPrice = "";

        ApiUtil.getAppealPrice(orderDetail.getEmploymentOrderNo(), text).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> bean) {
                // text is the amount this call was made for; if the user typed "1" then "12", a
                // late reply for "1.0" no longer matches "12.0" and is dropped.
                if (!text.equals(lastPriceRequest)) {
                    return;
                }
                tvTuiPrice.setVisibility(View.VISIBLE);
                ssTuiPrice = bean.getresult();
                tvTuiPrice.setText("根据所填发薪金额，预计可退款" + ssTuiPrice + "元。");
            }

            @Override
            public void onComplete() {
            }
        });

    }


    @OnClick({R.id.tb_time1, R.id.tv_choose_1, R.id.tv_choose_2, R.id.tv_choose_3, R.id.tv_submit, R.id.tv_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_time1:
                showSelect();
                break;
            case R.id.tv_choose_1:
                selectId = 1;
                setSelect();
                break;
            case R.id.tv_choose_2:
                selectId = 2;
                // Option 2 hides the appeal inputs, so the keyboard is closed along with them.
                hideSoftKeyboard();
                setSelect();
                break;
            case R.id.tv_choose_3:
                selectId = 3;
                setSelect();
                break;
            case R.id.tv_submit:
                sendComplaint();
                break;
            case R.id.tv_details:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("intent_type", "薪资明细");
                // Opens the web view with the pay-detail and rule pages for this order; the order
                // number and employment type go into the query, and the free flag is fixed at 0.
                intent.putExtra("url1", "https://app.example/static/webApp/dismissalPay_b.html?orderNo=" + orderDetail.getEmploymentOrderNo() + "&isFree=0&employType=" + orderDetail.getEmployType());
                intent.putExtra("url2", "https://app.example/static/webApp/dismissalPay_b_rule.html?orderNo=" + orderDetail.getEmploymentOrderNo() + "&isFree=0");
                startActivity(intent);
                break;
        }
    }

    /**
     * 提交解雇申述
     */
    private void sendComplaint() {
        // The reason is the right-hand text of the bar, filled only by choosing an entry in
        // showSelect.
        String s1 = tbTime1.getRightText().toString();
        if (TextUtils.isEmpty(s1)) {
            toast("请选择解雇原因");
            return;
        }
        String explains = etDesc.getText().toString();
        if (TextUtils.isEmpty(explains)) {
            toast("请输入解雇说明");
            return;
        }

        // Options 1 and 2 submit a plain dismissal with the system amounts; option 3 goes to the
        // appeal branch.
        if (isFire) {
            new MessageDialog.Builder(this)
                    .setMessage("确认解雇？\n解雇发薪金额为" + priceFa + "元，退款金额为" + priceTui + "元。")
                    .setCancel("取消").setConfirm("确认")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            //　最终提交
                            ApiUtil.sendDismissal(s1, explains, orderDetail.getEmploymentOrderNo(),
                                    selectId == 1 ? 1 : 0).enqueue(new BSaveCallBack<BaseBean<String>>() {
                                @Override
                                public void onSuccessful(BaseBean<String> bean) {
                                    toast("解雇已提交");
                                    finish();
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    }).show();

        } else {//　申诉

            String price = bottomEtPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                toast("请输入发薪金额");
                return;
            }
            if (TextUtils.isEmpty(ssTuiPrice)) {
                toast("请输入合理的申诉发薪金额");
                return;
            }
            // A blank phone field falls back to the login phone; a blank QQ field is sent as "-1".
            String phone1 = TextUtils.isEmpty(bottomEtPhone.getText().toString()) ? phone : bottomEtPhone.getText().toString();
            String qq = TextUtils.isEmpty(bottomEtQq.getText().toString()) ? "-1" : bottomEtQq.getText().toString();
            new MessageDialog.Builder(this)
                    .setMessage("确认解雇申诉？\n解雇申诉发薪金额为" + price + "元，退款金额为" + ssTuiPrice + "元。")
                    .setCancel("取消").setConfirm("确认")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            //　提交
                            int i = selectId == 1 ? 1 : 0;

                            ApiUtil.sendDismissalAndAppeal(s1, explains, orderDetail.getEmploymentOrderNo(),
                                    price, ssTuiPrice, phone1, qq, i)
                                    .enqueue(new BSaveCallBack<BaseBean<String>>() {
                                        @Override
                                        public void onSuccessful(BaseBean<String> bean) {
                                            toast("解雇已提交");
                                            finish();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();


        }

    }


    /**
     * Builds the fixed list of dismissal reasons; the chosen text, not its position, is written to
     * tbTime1 and later sent as the reason.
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

    @Override
    protected int getTitleId() {
        // Gives the base activity the id of the title bar that setTitle in setSelect updates.
        return R.id.tb_title;
    }
}
