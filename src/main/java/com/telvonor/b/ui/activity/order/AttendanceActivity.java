/*
 * Attendance rule picker that returns its choice to the caller. tb1 and tb2 act as radio rows that
 * set isLess to 0 or 1, and choosing tb2 reveals the t1–t5 section. Rows t1–t4 each pick an entry
 * from a DicUtil pay-rule list through a bottom menu and store its key in deductList, while t5 is
 * fixed. The last saved settings are fetched on start and fill the rows. Saving puts the text,
 * plus the key array for option 1, in the result; back and the left title button offer to save
 * once a rule has been chosen.
 */
package com.telvonor.b.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicItem;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.order.bean.Dic;
import com.telvonor.b.utils.DicUtil;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.widget.TwoTvBar;
import com.telvonor.base.widget.dialog.MenuDialog;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class AttendanceActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tb1)
    TwoTvBar tb1;
    @BindView(R.id.tb2)
    TwoTvBar tb2;
    @BindView(R.id.t1)
    TwoTvBar t1;
    @BindView(R.id.t2)
    TwoTvBar t2;
    @BindView(R.id.t3)
    TwoTvBar t3;
    @BindView(R.id.t4)
    TwoTvBar t4;
    @BindView(R.id.t5)
    TwoTvBar t5;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * -1 means no rule chosen, 0 means tb1 and 1 means tb2; loading the last settings does not
     * change it.
     */
    private int isLess = -1;
    /**
     * Holds one dictionary key per row, t1 to t5 in order; index 4 comes from the fixed fifth
     * list.
     */
    int[] deductList = new int[5];
    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        t1.setRightIcon(R.drawable.icon_gray_arrow_right);
        t2.setRightIcon(R.drawable.icon_gray_arrow_right);
        t3.setRightIcon(R.drawable.icon_gray_arrow_right);
        t4.setRightIcon(R.drawable.icon_gray_arrow_right);
        // Runs in initView, before initData's fetch, so the defaults are in place and the fetched
        // values overwrite them.
        setItem5();
    }

    @Override
    protected void initData() {
        getLastAttendance();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
    @Override
    public void onLeftClick(View view) {
        showExitDialog();
    }
    @Override
    public void onRightClick(View view) {
        saveChoose();
    }
    private void getLastAttendance() {
        ApiUtil.getLastAttendance().enqueue(new BSaveCallBack<BaseBean<List<Dic>>>() {
            @Override
            public void onSuccessful(BaseBean<List<Dic>> o) {
                if (o.getresult() != null) {
                    updateView(o.getresult());
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    private void updateView(List<Dic> resultList) {
        TwoTvBar[] tvBars = new TwoTvBar[]{t1, t2, t3, t4, t5};
        // Each result fills the array slot and row at the same position; more than five results
        // would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < resultList.size(); i++) {
            deductList[i] = resultList.get(i).getDicKey(); //传值
            // Only the fifth row gets the deduction prefix.
            tvBars[i].setRightText(i == 4 ? ("扣除" + resultList.get(i).getDicValue()) : resultList.get(i).getDicValue());//展示值
        }

    }

    /**
     * 选项五不变
     */

    private void setItem5() {
        List<DicItem> item5 = getList(4);
        // Takes the first entry of pay-rule list 4; an empty list throws
        // IndexOutOfBoundsException.
        DicItem item5Data = item5.get(0);//不可选
        t5.setRightText("扣除：" + item5Data.getDicValue());
        // Every slot starts at 1, so the deductList[0] check in saveChoose passes unless a 0 key
        // is later picked or fetched for t1.
        for (int i = 0; i < deductList.length; i++) {
            deductList[i] = 1;//默认值
        }
        deductList[4] = item5Data.getDicKey();
    }


    private void showExitDialog() {
        // With no rule chosen, it leaves without asking.
        if (isLess == -1) {
            finish();
            return;
        }
        new MessageDialog.Builder(this)
                .setTitle("是否保存本次设置")
                .setConfirm("保存")
                .setCancel("不保存")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // If saveChoose stops on validation, the activity stays open.
                        saveChoose();
                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                        finish();
                    }
                }).show();
    }
    private void saveChoose() {
        if (isLess == -1) {
            toast("请选择考勤规则");
            return;
        }
        Intent intent = new Intent();

        // Option 0 returns only the text; option 1 also returns the whole deductList.
        switch (isLess) {
            case 0:
                intent.putExtra("text", tb1.getLeftText().toString());
                break;
            case 1:
                intent.putExtra("text", tb2.getLeftText().toString());
                intent.putExtra("value", deductList);
                break;
        }
        // This runs for both options after the intent is built. Example: t1 holding key 0 blocks
        // saving with a toast even when option 0 is chosen.
        if (deductList[0] == 0) {
            toast("请选择");
            return;
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * t5 is not tappable, since its value is fixed by setItem5.
     */
    @OnClick({R.id.tb1, R.id.tb2, R.id.t1, R.id.t2, R.id.t3, R.id.t4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb1:
                setViewChange(false);
                isLess = 0;
                break;
            case R.id.tb2:
                isLess = 1;
                setViewChange(true);
                break;
            case R.id.t1:
                showSelect((TwoTvBar) view, getList(0));
                break;
            case R.id.t2:
                showSelect((TwoTvBar) view, getList(1));
                break;
            case R.id.t3:
                showSelect((TwoTvBar) view, getList(2));
                break;
            case R.id.t4:
                showSelect((TwoTvBar) view, getList(3));
                break;
        }
    }

    /**
     * Type 0–3 feeds rows t1–t4 and type 4 feeds t5.
     */
    private List<DicItem> getList(int type) {
        DicUtil dic = DicUtil.getInstance(this);
        List<DicItem> list = dic.getPayRule(type);
        return list;
    }

    /**
     * true marks tb2 as selected and shows the t1–t5 section; false marks tb1 and hides it.
     */
    private void setViewChange(boolean b) {
        tb1.setRightIcon(b ? R.drawable.icon_radiobutton_unselected : R.drawable.icon_radiobutton_selected);
        tb2.setRightIcon(b ? R.drawable.icon_radiobutton_selected : R.drawable.icon_radiobutton_unselected);
        ll2.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void showSelect(TwoTvBar tb, List<DicItem> list) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i).getDicValue());
        }
        new MenuDialog.Builder(this)
                .setCancel("取消")
                .setList(data)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String string) {
                        // data was built from list in the same order, so position indexes both.
                        tb.setRightText(data.get(position));
                        int changeValue = list.get(position).getDicKey();
                        // Comparing references maps the tapped row to its slot in deductList.
                        if (tb == t1) {
                            deductList[0] = changeValue;
                        } else if (tb == t2) {
                            deductList[1] = changeValue;
                        } else if (tb == t3) {
                            deductList[2] = changeValue;
                        } else if (tb == t4) {
                            deductList[3] = changeValue;
                        }
                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }
}
