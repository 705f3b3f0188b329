/*
 * Lets the user change their password by entering the old and the new one. Each field's text
 * watcher sets a flag once that field holds at least six characters, and isBtnClick turns both
 * flags into the submit button's status. The eye icons flip each field between masked and plain
 * text. Pressing the button reads both fields at that moment, sends them to the server, and closes
 * the screen only when the call succeeds.
 */
package com.telvonor.b.ui.activity.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.base.widget.button.PButton;

public class UpdatePwdActivity extends BActivity {
    @BindView(R.id.et_pwd_old)
    EditText etOldPwd;
    @BindView(R.id.et_pwd_new)
    EditText etNewPwd;
    @BindView(R.id.iv_pwd_old_visible)
    ImageView ivOldPwd;
    @BindView(R.id.iv_pwd_new_visible)
    ImageView ivNewPwd;

    @BindView(R.id.pb_next)
    PButton pbUpdate;

    /**
     * showPwdOld and showPwdNew record whether each field is currently shown in plain text; isPwd
     * and isNewPwd record whether each field holds at least six characters.
     */
    private boolean showPwdOld = false, showPwdNew = false, isPwd = false, isNewPwd = false;

    private void isBtnClick() {
        // Status 1 needs both fields long enough; for example old "abcdef" (6) with new "abc" (3)
        // gives status 0.
        if (isPwd && isNewPwd) {
            pbUpdate.setStatus(1);
        } else {
            pbUpdate.setStatus(0);
        }
    }

    @OnClick({R.id.iv_pwd_old_visible, R.id.iv_pwd_new_visible})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_old_visible:
                // The helper gets the state before the toggle, so the first tap (false) switches
                // the field to plain text and the flag then becomes true.
                showOrHiddenPwdWithInputType(showPwdOld, etOldPwd, ivOldPwd);
                showPwdOld = !showPwdOld;
                break;
            case R.id.iv_pwd_new_visible:
                showOrHiddenPwdWithInputType(showPwdNew, etNewPwd, ivNewPwd);
                showPwdNew = !showPwdNew;
                break;
            default:
                break;
        }
    }

    /**
     * The isPwd parameter here is the field's current shown state, not the length flag of the same
     * name.
     */
    private void showOrHiddenPwdWithInputType(boolean isPwd, EditText etPwd, ImageView iv) {
        if (!isPwd) {
            iv.setImageResource(R.drawable.ic_pwd_visible);
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            iv.setImageResource(R.drawable.ic_pwd_invisible);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor to the end of the text after the input type change.
        etPwd.setSelection(etPwd.getText().toString().length());
    }

    @Override
    protected void initView() {
        // The view and status arguments are not used; both texts are read only when the button is
        // pressed.
        pbUpdate.setPbCallBack((view, status) -> {
            String pwdOld = etOldPwd.getText().toString(), pwdNew = etNewPwd.getText().toString();
            // The new password is passed first and the old one second.
            ApiUtil.modifyUserPwd(pwdNew, pwdOld).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> stringBaseBean) {
                    showSuccessIconToast("密码设置成功");
                    finish();
                }

                @Override
                public void onComplete() {

                }
            });
        });
        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length = charSequence.toString().length();
                // The limit counts UTF-16 chars: five gives false, six or more gives true, and
                // deleting back to five clears the flag again.
                if (length >= 6) {
                    isPwd = true;
                } else {
                    isPwd = false;
                }
                isBtnClick();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length = charSequence.toString().length();
                if (length >= 6) {
                    isNewPwd = true;
                } else {
                    isNewPwd = false;
                }
                isBtnClick();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initData() {
    }


}
