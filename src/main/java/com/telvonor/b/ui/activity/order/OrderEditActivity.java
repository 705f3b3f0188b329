/*
 * Lets an employer fill in and submit a hiring order for one jobseeker, whose profile arrives as a
 * ResumeBean in the "info" extra. The radio group switches isPost between a monthly post order and
 * a custom order. A post order uses an entry date, work hours, an attendance rule, an optional
 * description and a month count. A custom order uses a typed price, a start and end date picked
 * from generated day lists, and a description. Child screens return results through
 * onActivityResult into the tab bars and fields. On submit, the chosen mode's method checks the
 * inputs, fills loadMap, and putOrder sends it with ApiUtil.sendOrder, then opens PayActivity on
 * success.
 */
package com.telvonor.b.ui.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.ResumeBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.my.EditTextActivity;
import com.telvonor.b.ui.activity.order.bean.CodeBean;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.utils.DateTimeHelper;
import com.telvonor.base.widget.TwoTvBar;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.telvonor.base.widget.dialog.MonthInputDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * SuppressLint covers the many setText calls built by string concatenation; all view fields below
 * are bound by ButterKnife from activity_order_edit.
 */
@SuppressLint("SetTextI18n")
public class OrderEditActivity extends BActivity{

    @BindView(R.id.tb_time1)
    TwoTvBar tbTime1;
    @BindView(R.id.tb_time2)
    TwoTvBar tbTime2;
    @BindView(R.id.tb_attendance)
    TwoTvBar tbAttendance;
    @BindView(R.id.tb_work_content)
    TwoTvBar tbWorkContent;
    @BindView(R.id.tb_work_eff)
    TwoTvBar tbWorkEff;
    @BindView(R.id.tv_months)
    TextView mTvMonths;
    @BindView(R.id.iv_less)
    ImageView ivLess;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_alias)
    TextView tvAlias;
    @BindView(R.id.rg_choose1)
    RadioGroup radioGroup1;
    @BindView(R.id.rb_post)
    RadioButton rbPost;
    @BindView(R.id.rb_custom)
    RadioButton rbCustom;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv2)
    TextView tv2;

    //自定义views
    @BindView(R.id.custom_ll_start)
    LinearLayout llStart;
    @BindView(R.id.custom_start_time)
    TextView tvStartTime;
    @BindView(R.id.custom_ll_end)
    LinearLayout llEnd;
    @BindView(R.id.custom_end_time)
    TextView tvEndTime;
    @BindView(R.id.custom_day)
    TextView tvCustomDay;
    @BindView(R.id.custom_et_desc)
    EditText etDesc;
    @BindView(R.id.custom_et_price)
    EditText etCustomPrice;
    @BindView(R.id.tv_arrow_money)
    TextView tvArrowMoney;
    @BindView(R.id.custom_tv_content)
    TwoTvBar tvCustomContent;
    /**
     * Assigned only when pickerView1's layout is inflated in showTime; setTimeTitle writes into
     * it.
     */
    private TextView timeTitle;

    //顺序
    OptionsPickerView pickerView1;
    /**
     * Profile of the person being hired; supplies the name, avatar, salary, discount and the ids
     * sent with the order.
     */
    private ResumeBean resumeBean;
    /**
     * Months of employment for a post order; the plus and minus buttons keep it within 1..99, and
     * the total and discount both multiply by it.
     */
    private int mOrderMonth =1;
    /**
     * Attendance rule state: -1 means nothing chosen yet (submit is blocked), 0 means no
     * deduction, 1 means deduct using lessRole.
     */
    private int isLess = -1;
    /**
     * Deduction values returned by AttendanceActivity; sent as "deductList" only when isLess is 1.
     */
    private int[] lessRole;
    private String jobseekerRoleId;
    /**
     * Request body for sendOrder; cleared at the start of each submit and then filled by toOrder
     * or toOrderCustom plus putOrder.
     */
    private HashMap<String, Object> loadMap;
    private int orderPreference;
    /**
     * Post-order work description returned by EditTextActivity; stays null until the user edits
     * it.
     */
    private String wordDesc;
    /**
     * Monthly salary parsed from the resume; the post total shown in tvPrice is this times
     * mOrderMonth.
     */
    private int price = 0;
    /**
     * True for the post (long-term) mode, false for custom; decides which layout, which submit
     * path and which employType is used.
     */
    private boolean isPost =true;

    //自定义
    private int START_DAY_COUNT = 30;
    /**
     * The end picker offers this many consecutive days, counting the chosen start day as the
     * first.
     */
    private int END_DAY_COUNT = 15;
    /**
     * Filled once in initTimeData with today and the next 29 days, each as a date, SPLIT_TIME and
     * a weekday.
     */
    private List<String> mTimeStartList = new ArrayList<>(START_DAY_COUNT);
    private List<String> mTimeEndList = new ArrayList<>(END_DAY_COUNT);
    /**
     * Separator between the date and weekday in picker entries; the select handlers split on it so
     * only the yyyy-MM-dd part reaches the text views.
     */
    private final String SPLIT_TIME = "  周";
    private SimpleDateFormat timeSDF = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Rebuilt on every showPvEnd call; the start picker is built once and reused.
     */
    private OptionsPickerView pvCustomEnd;
    private OptionsPickerView pvCustomStart;

    /**
     * In post mode the total is recomputed from price and months; in custom mode tvPrice mirrors
     * the typed price, or "0" if the field is empty.
     */
    private void setViewChange(){
        if (isPost){
            onChangeCount();
        }else {
            String price = etCustomPrice.getText().toString();
            tvPrice.setText(TextUtils.isEmpty(price)?"0":price);
        }

        // 是否全职
        findViewById(R.id.include_custom).setVisibility(isPost?View.GONE:View.VISIBLE);
        findViewById(R.id.include_post).setVisibility(isPost?View.VISIBLE:View.GONE);

        tv2.setText(getString(isPost? R.string.project_full_time_introduction : R.string.project_custom_introduction));
    }

    /**
     * The discount badge appears only in post mode when activityType is 1; the zw view is shown or
     * hidden together with it.
     */
    private void setDiscountPrice(){
        // 是否全职
        if (isPost){
            tvArrowMoney.setVisibility(resumeBean.getActivityType()!=null && resumeBean.getActivityType()==1? View.VISIBLE : View.GONE);
        }else {
            // 暂无定制的优惠
            tvArrowMoney.setVisibility(View.GONE);
        }

        if (tvArrowMoney.getVisibility()== View.VISIBLE){
            // 显示优惠价格
            findViewById(R.id.zw).setVisibility(View.VISIBLE);
            // discountSalary must be an integer string for parseInt; with 200 and 3 months the
            // badge reads 600.
            tvArrowMoney.setText("已优惠 "+Integer.parseInt(resumeBean.getDiscountSalary())*mOrderMonth+"元");
        }else {
            findViewById(R.id.zw).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        if (getIntent() !=null) {
            // The extras must be present and hold a ResumeBean under "info"; requireNonNull throws
            // if the intent has no extras.
            resumeBean = (ResumeBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("info");
            jobseekerRoleId = resumeBean.getRoleId();
            orderPreference = resumeBean.getIsOrderPreference();
            if (resumeBean == null) return;
            tvName.setText(TextUtils.isEmpty(resumeBean.getAlias()) ? "": resumeBean.getAlias());
            ImageUtils.loadCircleImage(getActivity(), ivHead, resumeBean.getAvatar());
            tvAlias.setText(TextUtils.isEmpty(resumeBean.getRealname()) ? "": "(" + resumeBean.getRealname() + ")");

            //工作效率
            tbWorkEff.setVisibility(resumeBean.isContainCommerceArt() ? View.VISIBLE : View.GONE);

            // 设置优惠价格
            setDiscountPrice();
        }

        // A preference of 1 marks custom orders as unsupported; the button is greyed here and the
        // listener below reverts any attempt to pick it.
        if (orderPreference == 1)
            rbCustom.setBackgroundResource(R.drawable.bg_rb_unselected_corner_15);

        mTvMonths.setText(""+mOrderMonth);

        loadMap = new HashMap<>();

        // The salary is shown as given, but price needs it to be a plain integer string or
        // parseInt throws.
        tvPrice.setText(""+resumeBean.getSalary());
        price = Integer.parseInt(resumeBean.getSalary());

        // Builds the hour, minute and date lists before any picker can be opened.
        initTimeData();

        radioGroup1.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.rb_custom:
                    // Selecting custom for someone who does not support it re-checks the post
                    // button and keeps isPost true, so the layout stays in post mode.
                    if (orderPreference ==1){
                        rbCustom.setChecked(false);
                        rbPost.setChecked(true);
                        toast("TA还不支持定制哦");
                        isPost = true;
                    }else {
                        isPost = false;
                    }
                    break;
                case R.id.rb_post:
                    isPost = true;
                    break;
            }

            // Runs after every change so the visible section, total and discount badge follow the
            // current mode.
            setViewChange();
            setDiscountPrice();
        });
    }

    /**
     * One dispatcher for all tappable views; request codes 1 to 4 used here are matched in
     * onActivityResult.
     */
    @OnClick({R.id.tb_attendance, R.id.tb_time1, R.id.tb_time2, R.id.iv_less, R.id.iv_plus, R.id.tv_months, R.id.tv_intro ,
            R.id.tv_submit,R.id.tb_work_eff, R.id.tb_work_content, R.id.tv2,
            R.id.custom_ll_start,R.id.custom_ll_end})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_less:
                setMonth(false);
                break;
            case R.id.iv_plus:
                setMonth(true);
                break;
            case R.id.tv_intro:
            case R.id.tv2:
                showTipDialog();
                break;
            case R.id.tv_months:
                showCountDialog();
                break;
            case R.id.tv_submit:
                // Starting from an empty map keeps keys from an earlier attempt in the other mode
                // out of this request.
                loadMap.clear();
                // The confirmed label is set only by a successful return from request 4.
                if (tbWorkEff.getVisibility() == View.VISIBLE){
                    if (!"已确认".equals(tbWorkEff.getRightText().toString())){
                        toast("请先确认工作效率");
                        return;
                    }
                }
                if (isPost){
                    toOrder();
                }else {
                    toOrderCustom();
                }
                break;
            case R.id.tb_time1:
                // Passes the previously chosen position so EntryDateActivity can start there; case
                // 1 of onActivityResult stores the new one.
                intent.putExtra("position",positionDate);
                forwardWithResult(EntryDateActivity.class,"OderEditActivity",intent,1);
                break;
            case R.id.tb_time2:
                showTime();
                break;
            case R.id.tb_attendance:
                intent.putExtra("","");
                forwardWithResult(AttendanceActivity.class,"OderEditActivity",intent,2);
                break;
            case R.id.tb_work_content:
                intent.putExtra("string", wordDesc);
                forwardWithResult(EditTextActivity.class,"WorkDesc",intent,3);
                break;
            case R.id.tb_work_eff:
                // A new explicit intent replaces the shared one; this screen is started directly
                // rather than through forwardWithResult.
                intent = new Intent(this, WorkEffLookActivity.class);
                intent.putExtra("intent_type", "query");
                intent.putExtra("roleId", resumeBean.getRoleId());
                intent.putExtra("userId", resumeBean.getUserId());
                intent.putExtra("username", resumeBean.getAlias());
                startActivityForResult(intent, 4);
                break;
            case R.id.custom_ll_start:
                showDataChoose(0);
                break;
            case R.id.custom_ll_end:
                showDataChoose(1);
                break;
        }
    }
    //自定义的方法

    private void showDataChoose(int position) {
        hideSoftKeyboard();
        String startDate = tvStartTime.getText().toString();
        if (TextUtils.isEmpty(startDate)){
            showPvStart();
        }else {
            // 从开始日期中选择 结束日期
            if (position == 0){
                showPvStart();
            }else {
                // 根据选择的 时间 过滤重新选
                setEndDate(startDate);
                showPvEnd();
            }
        }
    }

    private void showPvStart(){
        // Built lazily once, because mTimeStartList does not change after initTimeData.
        if (pvCustomStart == null){
            pvCustomStart = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String tx = mTimeStartList.get(options1).split(SPLIT_TIME)[0];
                tvStartTime.setText(tx);
                tvEndTime.setText("");
                tvCustomDay.setVisibility(View.INVISIBLE);
            })
                    .setDividerColor(getResources().getColor(R.color.cl_3d8))
                    .setOutSideCancelable(false)
                    .setTextColorCenter(getResources().getColor(R.color.cl_333))
                    .setContentTextSize(17)
                    .setTextColorOut(getResources().getColor(R.color.cl_69))
                    .setTitleSize(15)
                    .setLineSpacingMultiplier(3f)
                    .setLayoutRes(R.layout.pickerview_custom_address, v -> {
                        final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        final Button btnCancel = v.findViewById(R.id.btnCancel);
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("项目开始日期");
                        btnSubmit.setTextColor(getResources().getColor(R.color.colorAccent));
                        btnCancel.setOnClickListener(view -> {
                            pvCustomStart.dismiss();
                        });
                        // The custom layout replaces the picker's own buttons; returnData fires
                        // the select callback above, and then the dialog is closed.
                        btnSubmit.setOnClickListener(view -> {
                            pvCustomStart.returnData();
                            pvCustomStart.dismiss();
                        });
                    })
                    .build();
            pvCustomStart.setPicker(mTimeStartList);
            setViewToDialog(pvCustomStart);
        }
        pvCustomStart.show();
    }

    private void showPvEnd(){
        // Relies on setEndDate having just refilled mTimeEndList for the current start date.
        pvCustomEnd = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mTimeEndList.get(options1).split(SPLIT_TIME)[0];
            tvEndTime.setText(tx);
            // The day count is refreshed only after an end date is picked.
            setCountText();
        })
                .setDividerColor(getResources().getColor(R.color.cl_3d8))
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(R.color.cl_333))
                .setContentTextSize(17)
                .setTextColorOut(getResources().getColor(R.color.cl_69))
                .setTitleSize(15)
                .setLineSpacingMultiplier(3f)
                .setLayoutRes(R.layout.pickerview_custom_address, v -> {
                    final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                    final Button btnCancel = v.findViewById(R.id.btnCancel);
                    TextView tvTitle = v.findViewById(R.id.tvTitle);
                    tvTitle.setText("项目结束日期");
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorAccent));
                    btnCancel.setOnClickListener(view -> {
                        pvCustomEnd.dismiss();
                    });
                    btnSubmit.setOnClickListener(view -> {
                        pvCustomEnd.returnData();
                        pvCustomEnd.dismiss();
                    });
                })
                .build();
        pvCustomEnd.setPicker(mTimeEndList);
        setViewToDialog(pvCustomEnd);
        pvCustomEnd.show();
    }

    /**
     * The +1 makes the count include both the start day and the end day.
     */
    private void setCountText(){
        String startDate = tvStartTime.getText().toString();
        String endDate = tvEndTime.getText().toString();
        long count = DateTimeHelper.dayDiff(endDate,startDate,"yyyy-MM-dd") +1;
        String countText = "共"+count+"天";
        tvCustomDay.setVisibility(View.VISIBLE);
        tvCustomDay.setText(countText);
    }

    /**
     * Checks run in order of price, then both dates, then description; the first missing one shows
     * a toast and nothing is sent.
     */
    private void toOrderCustom(){
        // 提交 custom订单
        String price = etCustomPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)){
            toast("请输入项目薪资");
            return;
        }
        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)){
            toast("请选择雇佣时间");
            return;
        }
        String content = etDesc.getText().toString();
        if (TextUtils.isEmpty(content)){
            toast("请填写项目内容");
            return;
        }

        loadMap.put("workDesc", content);
        loadMap.put("entryDate", start);
        loadMap.put("endDate", end);
        // The typed price is multiplied by 100 before sending, so "12.5" is sent as 1250.0; text
        // that is not a number makes parseDouble throw.
        loadMap.put("salary", Double.parseDouble(price)*100);
        putOrder();
    }

    //顺序的方法
    private void  toOrder() {
        // 提交 post 订单
        String entryDate = tbTime1.getRightText().toString().trim();
        // The date text returned by EntryDateActivity is sent with dots replaced by dashes.
        if (entryDate.isEmpty()) {
            toast("请选择入职日期");
            return;
        }
        loadMap.put("entryDate", entryDate.replace(".","-"));

        // Only the displayed text is checked here; the values sent come from the startTime and
        // endTime fields set by the time picker.
        String workTime = tbTime2.getRightText().toString().trim();
        if (workTime.isEmpty()) {
            toast("请选择上班时间");
            return;
        }
        loadMap.put("workStartTime", startTime);
        loadMap.put("workEndTime", endTime);

        // The attendance rule must be chosen; only the deducting rule adds the deduction list.
        if (isLess == -1) {
            toast("请选择考勤规则");
            return;
        }
        if (isLess == 1){
            loadMap.put("deductList", lessRole);
        }
        // The period is read back from the month text view, which onChangeCount keeps in step with
        // mOrderMonth.
        loadMap.put("employPeriod", Integer.parseInt(mTvMonths.getText().toString()));
        loadMap.put("workDesc", wordDesc);
        putOrder();
    }

    /**
     * Adds the fields shared by both modes, then sends loadMap. The submit button stays disabled
     * until the call completes, whether it succeeds or fails.
     */
    private void putOrder(){

        // employType 雇佣类型：0长期雇佣 1短期雇佣
        loadMap.put("employType", isPost ? 0 :1);
        // The hired user's id and the role id read from the same resume in initData.
        loadMap.put("employeeId", resumeBean.getUserId());
        loadMap.put("roleId", jobseekerRoleId);

        showLoading();
        tvSubmit.setEnabled(false);
        ApiUtil.sendOrder(loadMap).enqueue(new BSaveCallBack<BaseBean<CodeBean>>() {
            @Override
            public void onSuccessful(BaseBean<CodeBean> dataBaseBean) {
                // PayActivity gets both order numbers from the response, the displayed total, and
                // a time of 3600*1000L, which is one hour in milliseconds.
                Intent intent = new Intent(OrderEditActivity.this,PayActivity.class);
                intent.putExtra("code",dataBaseBean.getresult().getOutTradeNo());
                intent.putExtra("employmentorderno",dataBaseBean.getresult().getEmploymentOrderNo());
                intent.putExtra("price",tvPrice.getText().toString());
                intent.putExtra("time",3600*1000L);
                startActivity(intent);
                // Finishing here means going back from payment does not return to the filled form.
                finish();
            }
            @Override
            public void onComplete() {
                // Runs after success or failure; the null check guards the bound view before it is
                // re-enabled.
                showComplete();
                if (tvSubmit != null)
                    tvSubmit.setEnabled(true);
            }
        });
    }

    /**
     * The dialog starts with the current count. The confirmed text is parsed as an int and used
     * directly; the 1..99 step limits belong to setMonth.
     */
    private void showCountDialog(){
        new MonthInputDialog.Builder(OrderEditActivity.this)
                .setContent(mTvMonths.getText().toString())
                .setListener(new MonthInputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        mOrderMonth = Integer.parseInt(content);
                        onChangeCount();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    /**
     * Rereads the count from the text view so a value set by the dialog is the base, then steps it
     * by one within 1..99; for example, plus at 99 leaves 99.
     */
    private void setMonth(boolean  isAddOrReduce){
        mOrderMonth = Integer.parseInt(mTvMonths.getText().toString());
        if (isAddOrReduce) {
            if (mOrderMonth< 99){
                mOrderMonth++;
            }
        }else {
            if (mOrderMonth>1){
                mOrderMonth--;
            }
        }
        onChangeCount();
    }

    /**
     * Mirrors the custom price field into the total as the user types, showing "0" when it is
     * cleared.
     */
    @OnTextChanged(R.id.custom_et_price)
    void onChange(CharSequence s){
        String str = s.toString();
        if(str.length() >0){
            tvPrice.setText(""+str);
        }else {
            tvPrice.setText("0");
        }
    }

    /**
     * Switches the plus icon at the upper limit and the minus icon at the lower limit, then shows
     * price times months; for example, 5000 for 3 months gives 15000 using int arithmetic.
     */
    private void onChangeCount(){
        ivPlus.setImageResource(mOrderMonth >98 ? R.drawable.icon_24px_jia_enabled : R.drawable.icon_24px_jia);
        ivLess.setImageResource(mOrderMonth <2 ? R.drawable.icon_24px_jian : R.drawable.icon_24px_jian_pressed);
        mTvMonths.setText(""+mOrderMonth);
        String ss = ""+ (price*mOrderMonth);
        tvPrice.setText(ss);

        // 设置优惠价格
        setDiscountPrice();
    }

    /**
     * Title and text depend on the current mode.
     */
    private void showTipDialog(){
        // 显示 全职订单 介绍
        showIKnowDialog(isPost ?"关于在线全职":"关于定制项目", getString(isPost ? R.string.project_full_time_description :
                R.string.project_custom_description));
    }

    /**
     * The back key and the title bar's left button both go through the same leave confirmation.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onLeftClick(View v) {
        showExitDialog();
    }

    /**
     * Confirming closes the screen and discards the form; cancelling only closes the dialog.
     */
    private void showExitDialog(){
        new MessageDialog.Builder(this)
                .setTitle("确认要退出订单填写？退出后已填写内容将不保存")
                .setConfirm("确认退出")
                .setCancel("继续填写")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Only RESULT_OK results change state; super is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode是自己传进去的
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    if (data != null){
                        String time = data.getStringExtra("time");
                        tbTime1.setRightText(time);
                        positionDate = data.getIntExtra("position",0);
                    }
                    break;
                case 2:
                    if (data != null){
                        String text = data.getStringExtra("text");
                        tbAttendance.setRightText(text);
                        // Only this attendance text carries an int array under "value"; any other
                        // text means no deduction.
                        if ("考勤异常扣薪".equals(text)){
                            isLess = 1;
                            lessRole = data.getIntArrayExtra("value");
                        }else {
                            isLess = 0;
                        }
                    }
                    break;
                case 3:
                    if (data != null){
                        // An empty or missing description shows the empty label, and toOrder still
                        // sends whatever wordDesc holds.
                        wordDesc = data.getStringExtra("string");
                        if (wordDesc != null && !wordDesc.isEmpty()){
                            tbWorkContent.setRightText("已填写");
                            loadMap.put("workDesc", wordDesc);
                        }else {
                            tbWorkContent.setRightText("暂无");
                        }
                    }
                    break;
                case 4:
                    // Any OK result from WorkEffLookActivity counts as confirmation; the intent
                    // data is not read.
                    tbWorkEff.setRightText("已确认");
                    break;
                default:
            }}
        super.onActivityResult(requestCode, resultCode, data);
    }

    //时间的方法
    List<String> data1;
    List<String> data2;
    List<String> data3;
    /**
     * The default start is 09:00; endTime is derived from it in setTimeTitle rather than picked.
     */
    String startTime = "09:00";
    String endTime = "";
    /**
     * Index into EntryDateActivity's date list, kept between visits.
     */
    private int positionDate = 0;  //选择的日期的位置
    private void initTimeData(){
        //第一级列表
        data1 = new ArrayList<>();
        // Zero-padded so the index of each entry equals its hour, which showTime relies on when
        // preselecting.
        for (int i=0; i < 10; i++) {
            data1.add("0" + i);
        }
        for (int i=10; i < 15; i++) {
            data1.add("" + i);
        }
        //第二级列表
        data2 = new ArrayList<>();
        data2.add(":");
        //第三级列表
        data3 = new ArrayList<>();
        for (int i=0; i < 10; i=i+5) {
            data3.add("0" + i);
        }
        for (int i=10; i < 60; i=i+5) {
            data3.add("" + i);
        }

        // 初始化开始时间
        Calendar c =Calendar.getInstance();
        // The calendar is reset to now on each pass before adding i days, so the entries run from
        // today to 29 days ahead with no accumulated offset.
        for (int i = 0; i< START_DAY_COUNT; i++){
            c.setTime(new Date());
            c.add(Calendar.DATE, i);
            Date taday = c.getTime();
            mTimeStartList.add(timeSDF.format(taday)+SPLIT_TIME + DateTimeHelper.getWeek(timeSDF.format(taday)));
        }
        //初始化结束时间
        setEndDate(DateTimeHelper.getCurrentDay(1));
    }

    /**
     * Clears and refills 15 entries beginning at startDate itself, so the same day can be chosen
     * as the end.
     */
    private void setEndDate(String startDate){
        // 初始化结束时间
        mTimeEndList.clear();
        for (int i = 0; i< END_DAY_COUNT; i++){
            Calendar c = DateTimeHelper.strToCalendar(startDate);
            c.add(Calendar.DATE, i);
            Date taday = c.getTime();
            mTimeEndList.add(timeSDF.format(taday)+SPLIT_TIME + DateTimeHelper.getWeek(timeSDF.format(taday)));
        }
    }

    /**
     * Built once. Scrolling the wheels updates startTime and the derived endTime in the hint live,
     * and confirming writes the "start-end" pair into tbTime2. The middle wheel holds only the
     * separator.
     */
    private void showTime(){
        if (pickerView1 ==null){
            //条件选择器
            pickerView1 = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> tbTime2.setRightText(startTime + "-" + endTime))
                    .setDividerColor(getResources().getColor(R.color.cl_3d8))
                    .setTextColorCenter(getResources().getColor(R.color.cl_333))
                    .setContentTextSize(17)
                    .setTextColorOut(getResources().getColor(R.color.cl_69))
                    .setTitleSize(15)
                    .setLineSpacingMultiplier(2.5f)
                    .setLayoutRes(R.layout.pickerview_title_wrap, v -> {
                        final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        final Button btnCancel = v.findViewById(R.id.btnCancel);
                        // Must be assigned before setTimeTitle runs, which happens here as the
                        // layout is inflated.
                        timeTitle = v.findViewById(R.id.tv_hint);
                        timeTitle.setVisibility(View.VISIBLE);
                       setTimeTitle();
                        btnSubmit.setTextColor(getResources().getColor(R.color.colorAccent));
                        btnSubmit.setOnClickListener(view -> {
                            pickerView1.returnData();
                            pickerView1.dismiss();
                        });
                        btnCancel.setOnClickListener(view -> {
                            pickerView1.dismiss();
                        });
                    })
                    .setOptionsSelectChangeListener((option1, option2, option3) -> {
                        // Options one and three index data1 and data3 directly, so the start time
                        // is always a zero-padded hour and minute.
                        startTime = data1.get(option1) + ":" + data3.get(option3);
                        setTimeTitle();
                    })
                    .isDialog(true)
                    .build();
            pickerView1.setNPicker(data1, data2, data3);
            setViewToDialog(pickerView1);
            // The hour of startTime doubles as the wheel index, so "09" selects index 9.
            pickerView1.setSelectOptions(Integer.parseInt(startTime.split(":")[0]),0);
        }
        pickerView1.show();
    }
    private void setTimeTitle(){
        // The end is always nine hours after the start with the same minutes, so 09:30 gives
        // 18:30. The hour is not zero-padded, so 00:15 gives "9:15", and the latest start, 14:55,
        // gives 23:55.
        endTime = (Integer.parseInt(startTime.split(":")[0]) + 9 )+":"+startTime.split(":")[1];
        timeTitle.setText(startTime + "-" + endTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_edit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

}
