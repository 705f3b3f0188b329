/*
 * Shows and edits the user's profile as saved by InfoSaveUtil, and sends only the changed fields
 * to the server. initData fills the views from the saved MyInfo and keeps a second copy as the
 * baseline. compareInfo copies view text back into info and rebuilds hashMap with each field that
 * differs, and updateInfo validates info before submitting that map. Avatar changes take a
 * separate path: a permission check, image picking and cropping, an upload token request, a
 * blocking upload on a worker thread, then a one-field update. Saving or changing the avatar sends
 * the update_personal_data broadcast before finishing.
 */
package com.telvonor.b.ui.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.bean.OssBean;
import com.telvonor.b.broadcast.BroadcastManager;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.GlideEngine;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.b.utils.OssManager;
import com.telvonor.base.data.ProvinceData;
import com.telvonor.base.data.ProvinceData.CitysBean;
import com.telvonor.base.data.ProvinceData.CitysBean.DistrictsBean;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.utils.StringUtil;
import com.telvonor.base.widget.SwitchButton;
import com.telvonor.base.widget.TvAndEtBar;
import com.telvonor.base.widget.TwoTvBar;
import com.telvonor.base.widget.dialog.MenuDialog;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * @description: 个人资料
 */
public class PersonalDataActivity extends BActivity {
	@BindView(R.id.fl_person_data_head)
	FrameLayout flHead;
	@BindView(R.id.iv_person_data_head)
	ImageView mIvHead;
	@BindView(R.id.tb_personal_data_title)
	TitleBar tbPersonalDataTitle;
	@BindView(R.id.tv_hint_name)
	TextView tvHintName;
	@BindView(R.id.tb_name)
	TvAndEtBar tbName;
	@BindView(R.id.sb)
	SwitchButton sbName;
	@BindView(R.id.rb_man)
	RadioButton rbMan;
	@BindView(R.id.rb_woman)
	RadioButton rbWoman;
	@BindView(R.id.rg_sex)
	RadioGroup rgSex;
	@BindView(R.id.tb_birth)
	TwoTvBar tbBirth;
	@BindView(R.id.tb_phone)
	TwoTvBar tbPhone;
	@BindView(R.id.rl_real_name)
	RelativeLayout rlRealName;
	@BindView(R.id.tb_email)
	TvAndEtBar tbEmail;
	@BindView(R.id.tb_qq)
	TvAndEtBar tbQq;
	@BindView(R.id.tb_company_name)
	TvAndEtBar tbCompanyName;
	@BindView(R.id.tb_position)
	TvAndEtBar tbPosition;
	@BindView(R.id.tb_industry_category)
	TwoTvBar tbIndustryCategory;
	@BindView(R.id.tb_company_location)
	TwoTvBar tbCompanyLocation;
	@BindView(R.id.tb_company_profile)
	TwoTvBar tbCompanyProfile;
	@BindView(R.id.tv_profile)
	TextView tvProfile;
	@BindView(R.id.rl_profile)
	RelativeLayout rlProfile;
	/**
	 * isInfoChange is recomputed by each compareInfo call. isCer records whether the user is
	 * certified, which locks name, gender and birthday.
	 */
	private boolean isInfoChange = false, isCer = false;
	@BindView(R.id.tv_look_all)
	TextView tvLookAll;

	/**
	 * info is the working copy edited by the views and listeners; oldInfo is the baseline read at
	 * load time that compareInfo diffs against.
	 */
	MyInfo info , oldInfo;
	/**
	 * Text and id of the address currently under the picker wheels, updated on every wheel change
	 * and applied only when submit is pressed.
	 */
	String checkAddress = "";
	int checkAdId;
	/**
	 * Set after an avatar upload succeeds, so that leaving without other changes still sends the
	 * refresh broadcast.
	 */
	private boolean isHeadUpdate = false;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_data;
	}

	@Override
	protected int getTitleId() {
		return R.id.tb_personal_data_title;
	}

	@Override
	protected void initView() {
		// The QQ field accepts digits only; its length is checked later in updateInfo.
		tbQq.getRightView().setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	/**
	 * Pending changes keyed by server field name. compareStr adds a key when a value differs from
	 * the baseline and removes it when it matches again, so the map reflects the last comparison.
	 */
	HashMap<String, Object> hashMap = new HashMap<>();

	@Override
	protected void initData() {
		// Without saved info the screen stays empty and no address picker is built.
		if (InfoSaveUtil.getMyInfo(this) == null)
			return;
		// Builds the address picker before info is assigned; picker callbacks read info only when
		// the user presses submit.
		getAddressInfo();
		info = InfoSaveUtil.getMyInfo(this);
		oldInfo = InfoSaveUtil.getMyInfo(this);

		// Certified users cannot edit name, gender or birthday, and only they get the
		// anonymous-name switch.
		if (info.getIsCertification() == 1) {
			isCer = true;
			setIsCertification(true);
			tbName.setRightIcon(null);
			tbBirth.setRightIcon(null);
			rlRealName.setVisibility(View.VISIBLE);
			String hintText = "";
			if (info.getIsAnonymity() == 1) {
				hintText = "已展示\"" + info.getAnonymityName() + "\"，关闭后显示真实姓名";
				sbName.setChecked(true);
			} else {
				hintText = "已展示真实姓名，打开后显示\"" + info.getAnonymityName() + "\"";
				sbName.setChecked(false);
			}
			tvHintName.setText(hintText);
		} else {
			setIsCertification(false);
			isCer = false;
			rlRealName.setVisibility(View.GONE);
		}
		ImageUtils.loadCircleImage(this, mIvHead, info.getAvatar());
		// views and strings are parallel arrays: the value at index i goes to the view at index i,
		// so the order must match when a field is added.
		FrameLayout[] viewsTwoBar = new FrameLayout[]{tbBirth, tbPhone, tbIndustryCategory,
				tbCompanyLocation, tbName,tbEmail,tbQq,tbCompanyName,tbPosition};
		String[] strings = new String[]{
				info.getBirthday(), info.getPhone(), info.getCategoryName(),
				info.getCompanyAddress(),info.getRealname(),info.getMailAccount(),info.getQq(),
				info.getCompanyName(),info.getPosition()
		};
		setTvValue(viewsTwoBar, strings);
		if (info.getCompanyIntroduce() != null && !info.getCompanyIntroduce().isEmpty()) {
			tbCompanyProfile.setRightText(" ");
			rlProfile.setVisibility(View.VISIBLE);
			// The posted check runs after setText and layout, so getLineCount sees the full text.
			// Text longer than five lines is cut to five and the look-all link appears.
			tvProfile.post(() -> {
				if (tvProfile.getLineCount() > 5) {
					tvProfile.setMaxLines(5);
					tvLookAll.setVisibility(View.VISIBLE);
				} else {
					tvLookAll.setVisibility(View.GONE);
				}
			});
			tvProfile.setText(info.getCompanyIntroduce());
		} else {
			tbCompanyProfile.setRightText("");
			rlProfile.setVisibility(View.GONE);
		}

		// Gender is stored as a string, "1" for man and "0" for woman; any other non-null value
		// leaves both buttons as they are.
		String sex = info.getGender();
		if (sex == null) {
			rbMan.setChecked(false);
			rbWoman.setChecked(false);
		} else if ("0".equals(sex)) {
			rbMan.setChecked(false);
			rbWoman.setChecked(true);
		} else if ("1".equals(sex)) {
			rbMan.setChecked(true);
			rbWoman.setChecked(false);
		}

		//性别
		rgSex.setOnCheckedChangeListener((group, checkedId) -> {
			// Checking a button writes the matching code into info, and compareInfo picks it up
			// under "gender".
			switch (checkedId) {
				case R.id.rb_man:
					info.setGender("1");
					break;
				case R.id.rb_woman:
					info.setGender("0");
					break;
			}
		});

		//匿名展示
		sbName.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// Anonymity is stored as 1 or 0 and compared as text, so toggling twice returns to no
			// change.
			info.setIsAnonymity(isChecked ? 1 : 0);
			String hintText = "";
			if (isChecked) {
				hintText = "已展示\"" + info.getAnonymityName() + "\"，关闭后显示真实姓名";
			} else {
				hintText = "已展示真实姓名，打开后显示\"" + info.getAnonymityName() + "\"";
			}
			tvHintName.setText(hintText);
		});
	}

	/**
	 * Only informs the user; both buttons do nothing.
	 */
	private void showEditPop() {
		new MessageDialog.Builder(this)
				.setTitle("已实名认证，不可修改")
				.setConfirm("我知道了")
				.setCancel(null)
				.setListener(new MessageDialog.OnListener() {
					@Override
					public void onConfirm(Dialog dialog) {

					}

					@Override
					public void onCancel(Dialog dialog) {

					}
				})
				.show();
	}

	/**
	 * Null or empty values are skipped, which leaves the view's current text, and views of other
	 * types are ignored. strings must be at least as long as views.
	 */
	private void setTvValue(FrameLayout[] views, String[] strings) {
		for (int i = 0; i < views.length; i++) {
			if (strings[i] != null && !strings[i].isEmpty()) {
				if (views[i] instanceof TwoTvBar) {
					((TwoTvBar) views[i]).setRightText(strings[i]);
				} else if (views[i] instanceof TvAndEtBar) {
					((TvAndEtBar) views[i]).setRightText(strings[i]);
				}
			}
		}
	}

	@Override
	public void onRightClick(View v) {
		// compareInfo must run first, because updateInfo validates info and sends hashMap, and
		// compareInfo refreshes both from the views.
		compareInfo();
		updateInfo();
	}

	@Override
	public void onBackPressed() {
		close();
	}

	@Override
	public void onLeftClick(View v) {
		close();
	}

	/**
	 * Only unsaved field changes trigger the save prompt. An avatar change alone is already on the
	 * server, so the screen just broadcasts and finishes.
	 */
	private void close() {
		compareInfo();
		if (isInfoChange) {
			showExitPop();
		} else {
			if (isHeadUpdate) {
				BroadcastManager.getInstance(this).sendBroadcast("update_personal_data");
				finish();
			} else
				finish();
		}
	}

	/**
	 * Reads each editable view into info, then diffs eleven fields against oldInfo through
	 * compareStr.
	 */
	private void compareInfo() {
		// Reset first so the flag reflects only this pass; compareStr sets it back to true on any
		// difference.
		isInfoChange = false;
		if (info != null && oldInfo != null) {
			info.setRealname(tbName.getRightText().toString());
			info.setBirthday(tbBirth.getRightText().toString());
			info.setMailAccount(tbEmail.getRightText().toString());
			info.setQq(tbQq.getRightText().toString());
			info.setCompanyName(tbCompanyName.getRightText().toString());
			// goodAt changes only after a category has been chosen on this screen (ca is set in
			// onActivityResult) and the row is not empty.
			if (!tbIndustryCategory.getRightText().toString().isEmpty()&&ca!=null)
				info.setGoodAt(ca.getId() + "");
			info.setPosition(tbPosition.getRightText().toString());
			info.setCompanyAddress(tbCompanyLocation.getRightText().toString());
			info.setCompanyIntroduce(tvProfile.getText().toString());

			compareStr(info.getMailAccount(), oldInfo.getMailAccount(), "mailAccount");
			compareStr(info.getQq(), oldInfo.getQq(), "qq");
			compareStr(info.getPosition(), oldInfo.getPosition(), "position");
			compareStr(info.getCompanyName(), oldInfo.getCompanyName(), "companyName");
			compareStr(info.getCompanyAddress(), oldInfo.getCompanyAddress(), "companyAddress");
			// residentialCode is not read from a view; it changes only when the address picker's
			// submit stores checkAdId.
			compareStr(info.getResidentialCode(), oldInfo.getResidentialCode(), "residentialCode");
			compareStr(info.getGoodAt(), oldInfo.getGoodAt(), "goodAt");
			compareStr(info.getGender(), oldInfo.getGender(), "gender");

			compareStr(info.getRealname(), oldInfo.getRealname(), "realname");
			compareStr(info.getBirthday(), oldInfo.getBirthday(), "birthday");
			compareStr(info.getIsAnonymity() + "", oldInfo.getIsAnonymity() + "", "isAnonymity");
		}
	}

	/**
	 * Null and empty count as equal. For example, an old qq of null and a new "" both become "",
	 * so the "qq" key is removed.
	 */
	private void compareStr(String f, String s, String key) {
		if (f == null) f = "";
		if (s == null) s = "";
		if (!f.equals(s)) {
			isInfoChange = true;
			log("compare ---" + f + "-------" + s + "------" + key);
			hashMap.put(key, f);
		} else {
			hashMap.remove(key);
		}
	}

	/**
	 * The enable state set here is set again on each tap in onClick.
	 */
	private void setIsCertification(boolean isCer) {
		if (isCer) {
			tbName.getRightView().setEnabled(false);
			disableRadioGroup(rgSex);
		} else {
			tbName.getRightView().setEnabled(true);
			enableRadioGroup(rgSex);
		}
	}

	public void disableRadioGroup(RadioGroup radioGroup) {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			radioGroup.getChildAt(i).setEnabled(false);
		}
	}

	public void enableRadioGroup(RadioGroup radioGroup) {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			radioGroup.getChildAt(i).setEnabled(true);
		}
	}

	/**
	 * Second and third picker levels, indexed [province][city] and [province][city][district],
	 * built in step with the province list.
	 */
	ArrayList<ArrayList<CitysBean>> options2Items = new ArrayList<>();
	ArrayList<ArrayList<ArrayList<DistrictsBean>>> options3Items = new ArrayList<>();
	Button tvSubmit;

	private void initLocationPop(List<ProvinceData> options1Items) {
		for (int i = 0; i < options1Items.size(); i++) {//遍历省份
			ArrayList<CitysBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
			ArrayList<ArrayList<DistrictsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

			// Every city gets at least one district entry. A city without districts gets a
			// placeholder built from zeros, so the third wheel always has a row.
			for (int c = 0; c < options1Items.get(i).getCitys().size(); c++) {//遍历该省份的所有城市
				CityList.add(options1Items.get(i).getCitys().get(c));//添加城市
				ArrayList<DistrictsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
				//如果该城市没有区域
				if (options1Items.get(i).getCitys().get(c).getDistricts() == null ||
						options1Items.get(i).getCitys().get(c).getDistricts().size() == 0) {
					City_AreaList.add(new DistrictsBean(0, 0, ""));
				} else {
					City_AreaList.addAll(options1Items.get(i).getCitys().get(c).getDistricts());
				}
				Province_AreaList.add(City_AreaList);
			}

			// These lists are appended to, not replaced, so they must start empty; initLocationPop
			// runs once per initData.
			options2Items.add(CityList);
			options3Items.add(Province_AreaList);
		}
		//条件选择器初始化
		pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
			}
		}).setDividerColor(getResources().getColor(R.color.cl_3d8))
				.setTextColorCenter(getResources().getColor(R.color.cl_333))
				.setContentTextSize(17)
				.setTextColorOut(getResources().getColor(R.color.cl_69))
				.setTitleSize(15)
				.setLineSpacingMultiplier(3f)
				.setLayoutRes(R.layout.pickerview_custom_address, v -> {
					tvSubmit = v.findViewById(R.id.btnSubmit);
					Button tvCancel = v.findViewById(R.id.btnCancel);
					TextView tvHintTitle = v.findViewById(R.id.tvTitle);
					tvHintTitle.setText("选择公司所在地");
					tvSubmit.setOnClickListener((view) -> {
						// The all-placeholder selection (three placeholder names joined) or a zero
						// id is refused, so the row and info keep their old address.
						if ("请选择请选择请选择".equals(checkAddress)||checkAdId == 0) return;
						tbCompanyLocation.setRightText(checkAddress);
						// Writes straight into info; the code stored in residentialCode is what
						// compareInfo later compares.
						info.setCompanyAddress(checkAddress);
						info.setResidentialCode(checkAdId + "");
						pickerView.dismiss();
					});
					tvCancel.setOnClickListener((view) -> {
						pickerView.dismiss();
					});
				})
				.setOptionsSelectChangeListener((options1, option2, options3) -> {
					// The size guards keep the index lookups from failing while a level is empty.
					String opt1tx = options1Items.size() > 0 ? (options1Items.get(options1).getName()) : "";
					CitysBean opt2tx = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ?
							(options2Items.get(options1).get(option2)) : null;
					DistrictsBean opt3tx = (options2Items.size() > 0
							&& options3Items.get(options1).size() > 0
							&& options3Items.get(options1).get(option2).size() > 0) ? (options3Items.get(options1).get(option2).get(options3)) : null;
					// The names of province, city and district are joined with no separator; a
					// null district name adds nothing.
					checkAddress = opt1tx + (opt2tx == null ? "" : opt2tx.getName())
							+ (opt3tx == null || opt3tx.getName() == null ? "" : opt3tx.getName());
					// The id comes from the most specific level present: district, else city, else
					// province. The placeholder rows are built from zeros, so choosing them leaves
					// checkAdId at 0 and greys out submit.
					if (opt3tx != null) {
						checkAdId = opt3tx.getId();
					} else if (opt2tx != null) {
						checkAdId = opt2tx.getId();
					} else {
						checkAdId = options1Items.get(options1).getId();
					}
					if (checkAdId == 0) {
						tvSubmit.setClickable(false);
						tvSubmit.setTextColor(getResources().getColor(R.color.cl_69));
						tvSubmit.setEnabled(false);
					} else {
						tvSubmit.setClickable(true);
						tvSubmit.setEnabled(true);
						tvSubmit.setTextColor(getResources().getColor(R.color.colorAccent));
					}

				}).isDialog(true).build();
		setViewToDialog(pickerView);
		pickerView.setPicker(options1Items, options2Items, options3Items);
	}

	OptionsPickerView pickerView;

	/**
	 * The checks run in order: the first one that fails shows its toast and returns without
	 * sending anything.
	 */
	private void updateInfo() {
		String name = info.getRealname();
		if (TextUtils.isEmpty(name)) {
			toast("请填写姓名");
			return;
		}
		// If the name check throws, the exception is printed and validation goes on to the next
		// checks.
		try {
			if (name.length()>10||!StringUtil.getNameMatch(name)){
				toast("姓名只支持10字以内中英文");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String qq = info.getQq();
		// QQ and email are optional, so empty passes. A non-empty QQ needs five or more
		// characters; a non-empty email only needs an '@'.
		if (qq != null && !qq.isEmpty() && qq.length() < 5) {
			toast("请填写有效QQ账号");
			return;
		}
		String employerMail = info.getMailAccount();
		if (employerMail != null && !employerMail.isEmpty() && !employerMail.contains("@")) {
			toast("请填写有效邮箱地址");
			return;
		}

		if (TextUtils.isEmpty(info.getCompanyName())) {
			toast("请填写公司/店铺名称");
			return;
		}

		// Only changed fields are sent. With an empty map nothing is sent and the screen closes,
		// broadcasting first if the avatar changed.
		if (hashMap.size() > 0) {
			showLoading();
			ApiUtil.updateInfo(hashMap).enqueue(new BSaveCallBack<BaseBean<String>>() {
				@Override
				public void onSuccessful(BaseBean<String> t) {
					// The info is saved locally only after the server accepts the change, and then
					// the refresh broadcast is sent.
					InfoSaveUtil.saveMyInfo(PersonalDataActivity.this, info);
					toast("修改成功");
					BroadcastManager.getInstance(PersonalDataActivity.this).sendBroadcast("update_personal_data");
					finish();
				}

				@Override
				public void onComplete() {
					showComplete();
				}
			});
		} else {
			if (isHeadUpdate) {
				BroadcastManager.getInstance(this).sendBroadcast("update_personal_data");
				finish();
			} else
				finish();
		}

	}

	/**
	 * Disabling turns off both focus modes so the field cannot be edited by touch; enabling also
	 * requests focus.
	 */
	private void setEtEnable(EditText et, boolean isEnable) {
		if (isEnable) {
			et.setFocusableInTouchMode(true);
			et.setFocusable(true);
			et.requestFocus();
		} else {
			et.setFocusable(false);
			et.setFocusableInTouchMode(false);
		}
	}

	//生日时间选择器
	TimePickerView tpView;

	/**
	 * Confirm runs updateInfo with the map built by the compareInfo call in close; if validation
	 * fails, a toast shows and the screen stays open.
	 */
	private void showExitPop() {
		new MessageDialog.Builder(this)
				.setTitle("当前内容尚未保存，是否保存")
				.setConfirm("保存")
				.setCancel("不保存")
				.setListener(new MessageDialog.OnListener() {
					@Override
					public void onConfirm(Dialog dialog) {
						updateInfo();
					}

					@Override
					public void onCancel(Dialog dialog) {
						// Discarding still sends the avatar broadcast, since the avatar was
						// already saved on the server.
						if (isHeadUpdate) {
							BroadcastManager.getInstance(PersonalDataActivity.this).sendBroadcast("update_personal_data");
							finish();
						} else {
							finish();
						}
					}
				})
				.show();
	}

	/**
	 * Taps on the rows bound here by ButterKnife all come through this one switch.
	 */
	@OnClick({R.id.tb_name, R.id.tb_birth, R.id.rb_man, R.id.rb_woman
			, R.id.fl_person_data_head, R.id.tb_company_location, R.id.rg_sex,
			R.id.tb_company_profile,
			R.id.tb_industry_category, R.id.tv_look_all
	})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tb_name:
			case R.id.rb_man:
			case R.id.rb_woman:
			case R.id.rg_sex:
				// For certified users, taps on name or gender show the locked notice and force the
				// controls back to disabled.
				if (isCer) {
					showEditPop();
					disableRadioGroup(rgSex);
					setEtEnable(tbName.getRightView(), false);
				} else {
					setEtEnable(tbName.getRightView(), true);
					enableRadioGroup(rgSex);
				}
				break;
			case R.id.tb_birth:
				// Birthday edits use a date picker; certified users only see the notice.
				if (isCer) {
					showEditPop();
				} else
					showTimeSelectPop(tbBirth, "yyyy-MM-dd");
				break;
			case R.id.fl_person_data_head:
				checkCameraPermission();
				break;
			case R.id.tb_company_location:
				// pickerView stays null until address data has loaded, so the tap does nothing
				// before then.
				if (pickerView != null) pickerView.show();
				break;
			case R.id.tv_look_all:
				// Expands the text to fifteen lines, not to an unlimited length.
				tvProfile.setMaxLines(15);
				tvLookAll.setVisibility(View.GONE);
				break;
			case R.id.tb_company_profile:
				Intent in = new Intent();
				in.putExtra("company_profile", tvProfile.getText().toString());
				// The result arrives in onActivityResult with request code 5001 and result code
				// 5002.
				forwardWithResult(EditTextActivity.class,
						"PersonalDataActivity",
						in, 5001);
				break;
			case R.id.tb_industry_category:
				Intent it = new Intent();
				it.putExtra("person_industry_category", tbIndustryCategory.getRightText().toString());
				// The result arrives with request code 5003 and result code 5004 and carries the
				// chosen category.
				forwardWithResult(CategoryChooseActivity.class,
						"PersonalDataActivity",
						it, 5003);
				break;
		}
	}

	/**
	 * The denial handler refers to camera by index 0 and write storage by index 1.
	 */
	String[] mPermissionList = new String[]{
			Permission.CAMERA,
			Permission.WRITE_EXTERNAL_STORAGE,
			Permission.READ_EXTERNAL_STORAGE
	};


	//检测相机权限
	private void checkCameraPermission() {
		XXPermissions.with(this)
				.permission(mPermissionList)
				.request(new OnPermission() {
					@Override
					public void hasPermission(List<String> granted, boolean isAll) {
						// The picker menu opens only when all requested permissions are granted.
						if (isAll) showHeadChoosePop();
					}

					@Override
					public void noPermission(List<String> denied, boolean quick) {
						// Shows one warning dialog for each denied camera or write permission, so
						// both may appear; a denied read permission alone shows none.
						if (denied.size() > 0) {
							for (int i = 0; i < denied.size(); i++) {
								if (mPermissionList[0].equals(denied.get(i))) {
									showWaringDialog("您还未开启相机权限", "请在手机设置>应用>快聘>权限选项中对快聘开启权限就可以操作了。");
								} else if (mPermissionList[1].equals(denied.get(i))) {
									showWaringDialog("您还未开启存储权限", "请前往设置>应用>快聘>权限选项中对快聘开启权限就可以操作了。");
								}
							}
						}
					}
				});
	}

	//弹出警告窗
	private void showWaringDialog(String title, String content) {
		new MessageDialog.Builder(this)
				.setTitle(title)
				.setMessage(content)
				.setConfirm("确定")
				.setCancel("取消")
				.setListener(new MessageDialog.OnListener() {
					@Override
					public void onConfirm(Dialog dialog) {
						//跳转到设置
						XXPermissions.gotoPermissionSettings(PersonalDataActivity.this, true);
					}

					@Override
					public void onCancel(Dialog dialog) {

					}
				})
				.show();
	}

	//选择头像
	private void showHeadChoosePop() {
		// Menu positions 0 and 1 map to camera and album in onSelected.
		List<String> data = new ArrayList<>();
		data.add(getString(R.string.camera));
		data.add(getString(R.string.from_album));
		new MenuDialog.Builder(this)
				.setCancel("取消")
				.setList(data)
				.setListener(new MenuDialog.OnListener() {
					@Override
					public void onSelected(Dialog dialog, int position, String text) {
						switch (position) {
							case 0:
								//从相机选择
								picFromCamera();
								break;
							case 1:
								//从相册选择
								picFromAlbum();
								break;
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	DicBean.DictionaryVosBean.CategoryBean ca;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Custom codes from the profile and category screens. The picture result below is checked
		// in a separate if, independent of these two branches.
		if (requestCode == 5001 &&
				resultCode == 5002) {
			if (data != null) {
				String s = data.getStringExtra("company_profile");
				// An empty result leaves the old profile text in place.
				if (!s.isEmpty()) {
					runOnUiThread(() -> {
						rlProfile.setVisibility(View.VISIBLE);
						tvProfile.setText(s);
					});
				}
			}

		} else if (requestCode == 5003 &&
				resultCode == 5004) {
			if (data != null) {
				// ca is kept for compareInfo, which turns its id into goodAt.
				ca = (DicBean.DictionaryVosBean.CategoryBean)
						data.getSerializableExtra("category_info");
				tbIndustryCategory.setRightText(ca.getDicValue());
			}
		}
		if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
			// Both pickers return a single item, so only the first one is used.
			List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
			localMedia = list.get(0);
			showLoading();
			// getOssToken shows loading again, and the upload continues asynchronously from there.
			getOssToken();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	OssBean ossBean;

	/**
	 * Requests upload credentials for an avatar. On success the upload runs on a new thread,
	 * because uploadImageToOSS blocks until it finishes.
	 */
	private void getOssToken() {
		showLoading();
		HashMap<String, String> params = new HashMap<>();
		params.put("fileType", "EMP_AVATAR");
		ApiUtil.getOSSUrl(params).enqueue(new BSaveCallBack<BaseBean<OssBean>>() {
			@Override
			public void onSuccessful(BaseBean<OssBean> t) {
				ossBean = t.getresult();
				// networkTask reads ossBean and localMedia, and both are set before the thread
				// starts.
				new Thread(networkTask).start();
			}

			@Override
			public void onComplete() {
				showComplete();
			}

			@Override
			public void onFailure(Call<BaseBean<OssBean>> call, Throwable t) {
				super.onFailure(call, t);
				showComplete();
			}
		});
	}


	/**
	 * Camera and album both crop to a 1:1 square, compress, and report to onActivityResult with
	 * CHOOSE_REQUEST.
	 */
	private void picFromCamera() {
		PictureSelector.create(PersonalDataActivity.this)
				.openCamera(PictureMimeType.ofImage())
				.enableCrop(true)
				.compress(true)
				.minimumCompressSize(100)//小于100kb的图片不压缩
				.showCropGrid(false)
				.withAspectRatio(1, 1)
				.loadImageEngine(GlideEngine.createGlideEngine())
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	private void picFromAlbum() {
		// 进入相册
		PictureSelector.create(PersonalDataActivity.this)
				.openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
				.selectionMode(PictureConfig.SINGLE)
				.previewImage(false)
				.isCamera(true)
				.isDragFrame(false)
				.enableCrop(true)// 是否裁剪 true or false
				.minimumCompressSize(100)//小于100kb的图片不压缩
				.showCropGrid(false)
				.withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
				.compress(true)// 是否压缩 true or false
				.loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
				.forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
	}

	Runnable networkTask = new Runnable() {

		@Override
		public void run() {
			OSS oss = OssManager.getInstance().getOSs(PersonalDataActivity.this, ossBean);
			// The object key is the server-given path and file name joined by a slash.
			String className = ossBean.getAttachmentPath() + "/" + ossBean.getAttachmentName();
			// The cropped file is uploaded, not the original image.
			uploadImageToOSS(oss, className, localMedia.getCutPath());
		}

	};

	LocalMedia localMedia;
	String newHeadUrl = "";

	/**
	 * Runs on the worker thread. The completion callbacks post UI work with runOnUiThread, and
	 * waitUntilFinished keeps the thread alive until the upload ends.
	 */
	private void uploadImageToOSS(OSS oss, String className, String imagePath) {
		PutObjectRequest put = new PutObjectRequest("sample-bucket", className, imagePath);
		// These callback parameters make the storage service post the JSON body to the server URL
		// after the upload; the server's reply comes back in the result.
		put.setCallbackParam(new HashMap<String, String>() {
			{
				put("callbackUrl", ossBean.getCallUrl());
				put("callbackHost", ossBean.getEndpoint());
				put("callbackBodyType", "application/json");
				put("callbackBody", new Gson().toJson(ossBean.getCallbackBody()));
			}
		});
		OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				String serverCallbackReturnBody = result.getServerCallbackReturnBody();
				log("servercallback------------------" + serverCallbackReturnBody);
				// The reply body is searched for "true" to decide whether the image was accepted;
				// otherwise loading ends with a rejection toast.
				if (serverCallbackReturnBody.contains("true")) {
					newHeadUrl = ossBean.getCallbackBody().getUrl();
					String key = "save-";
					// Keeps the part from "save-" onward. For example, "a/b/save-x.jpg" splits
					// into "a/b/" and "x.jpg", giving "save-x.jpg". Without the marker the full
					// URL is kept.
					if (newHeadUrl.contains(key)) {
						String[] keys = newHeadUrl.split(key);
						newHeadUrl = key + keys[1];
					}
					// A separate one-field update, independent of hashMap, so the avatar is saved
					// at once.
					HashMap<String, Object> map = new HashMap<>();
					map.put("avatar", newHeadUrl);
					ApiUtil.updateInfo(map).enqueue(new BSaveCallBack<BaseBean<String>>() {
						@Override
						public void onSuccessful(BaseBean<String> t) {
							runOnUiThread(() -> {
								// isHeadUpdate makes close and discard still send the broadcast
								// even when nothing else changed.
								isHeadUpdate = true;
								info.setAvatar(newHeadUrl);
								InfoSaveUtil.saveMyInfo(PersonalDataActivity.this, info);
								ImageUtils.loadCircleImage(PersonalDataActivity.this, mIvHead, newHeadUrl);
								toast("更换成功 ，并替换为新头像");
							});
						}

						@Override
						public void onComplete() {
							showComplete();
						}
					});
				} else {
					runOnUI("更换失败，图片违规");
				}
			}

			@Override
			public void onFailure(PutObjectRequest request, ClientException clientException,
			                      ServiceException serviceException) {
				runOnUI("头像上传失败");
				if (clientException != null && clientException.getMessage() != null)
					log("servercallback------------------" + clientException.getMessage());
			}
		});
		task.waitUntilFinished();
	}

	/**
	 * Ends loading and shows the message on the main thread; the upload callbacks use it.
	 */
	private void runOnUI(String msg) {
		runOnUiThread(() -> {
			showComplete();
			toast(msg);
		});
	}

	/**
	 * The selectable range runs from January 1 eighty years before the current year up to now: in
	 * year Y, the earliest choice is January 1 of Y − 80.
	 */
	private void showTimeSelectPop(TwoTvBar view, String dateFormat) {
		Calendar currentDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		int offsetYear = startDate.get(Calendar.YEAR) - 80;
		// Only the year, month and day wheels are shown.
		boolean[] type = new boolean[]{true, true, true, false, false, false};
		Calendar defaultTime = Calendar.getInstance();
		// Starts from the row's current text, or from a fixed default when the text is empty; both
		// are parsed as yyyy-MM-dd.
		String day = view.getRightText().toString().trim();
		if (day.isEmpty()) {
			day = "1985-01-01";
		}
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		Date date1 = null;
		try {
			date1 = sdf1.parse(day);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		defaultTime.setTime(date1);
		// In Calendar, month 0 is January.
		startDate.set(offsetYear, 0, 1);
		// The chosen date is written back to the row in dateFormat, and compareInfo later copies
		// it into info.
		tpView = new TimePickerBuilder(this, (date, v) -> {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			view.setRightText(sdf.format(date));
		}).setType(type)
				.setDate(defaultTime)
				.setLabel("", "", "", null, null, null)
				.setTitleSize(16)
				.setLineSpacingMultiplier(3f)
				.setTextColorCenter(getResources().getColor(R.color.cl_333))
				.setOutSideCancelable(true)
				.setLayoutRes(R.layout.pickerview_custom_time, v -> {
					final TextView tvFinish = v.findViewById(R.id.tv_finish);
					TextView tvCancel = v.findViewById(R.id.iv_cancel);
					TextView tvTitle = v.findViewById(R.id.tv_title);
					tvTitle.setText("选择生日日期");
					tvFinish.setOnClickListener(v1 -> {
						// returnData fires the selection callback before the picker is dismissed.
						tpView.returnData();
						tpView.dismiss();
					});
					tvCancel.setOnClickListener(v12 -> {
						tpView.dismiss();
					});
				})
				.setRangDate(startDate, currentDate)
				.isCenterLabel(false)
				.setDividerColor(0xffe6e6e6)
				.setDividerType(WheelView.DividerType.FILL)
				.setContentTextSize(16)
				.isDialog(true)
				.build();
		setViewToDialog(tpView);
		tpView.show();
	}

	List<ProvinceData> mProvinceList;

	//获取地址信息
	private void getAddressInfo() {
		// A placeholder province with one placeholder city and district always sits at index 0, so
		// the picker opens on a no-choice row built from zeros.
		mProvinceList = new ArrayList<>();

		DistrictsBean de = new DistrictsBean(0, 0, "请选择");
		List<DistrictsBean> districtsBeans = new ArrayList<>();
		districtsBeans.add(de);
		CitysBean q = new CitysBean(0, "请选择", districtsBeans);
		List<CitysBean> cy = new ArrayList<>();
		cy.add(q);
		ProvinceData pro = new ProvinceData(0, "请选择", cy);
		mProvinceList.add(pro);
		// Address data is cached as JSON under "address_list". With no cache it is fetched, and
		// the picker is built once the response arrives.
		String addressList = InfoSaveUtil.getStr(this, "address_list");
		if (TextUtils.isEmpty(addressList)) {
			getAddressList();
		} else {
			mProvinceList.addAll(new Gson().fromJson(addressList, new TypeToken<List<ProvinceData>>() {
			}.getType()));
			initLocationPop(mProvinceList);
		}
	}

	private void getAddressList() {
		ApiUtil.getAddressList().enqueue(new BSaveCallBack<BaseBean<List<ProvinceData>>>() {
			@Override
			public void onSuccessful(BaseBean<List<ProvinceData>> t) {
				// The fetched provinces are appended after the placeholder, and only the fetched
				// list, without the placeholder, is cached as JSON.
				mProvinceList.addAll(t.getresult());
				InfoSaveUtil.saveStr(PersonalDataActivity.this, new Gson().toJson(t.getresult()), "address_list");
				initLocationPop(mProvinceList);
			}

			@Override
			public void onComplete() {

			}
		});
	}

}
