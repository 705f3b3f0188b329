package com.telvonor.b.ui.activity.my;

import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.login;
import static com.telvonor.b.Host.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.MainActivity;
import com.telvonor.b.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
    }

    static MyFragment my(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        throw new AssertionError("no My tab");
    }

    @Test
    public void savedNameIsShownOnMy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3);
        TextView[] phone = new TextView[1];
        Host.until(() -> (phone[0] = my(main).getView() == null ? null : my(main).findViewById(R.id.tv_phone)) != null
                && phone[0].getText().length() > 0);
        click(my(main).findViewById(R.id.iv_head));
        PersonalDataActivity p = Host.next(main, PersonalDataActivity.class);
        String name = "李四".contentEquals(phone[0].getText()) ? "王五" : "李四";
        p.tbName.getRightView().setText(name);
        click(p.getTitleBar().getRightView());
        Host.until(p::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Host.until(() -> name.contentEquals(phone[0].getText()));
    }

    @Test
    public void fourDigitQqIsRefused() {
        PersonalDataActivity p = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent().putExtra("intent_type", "MyFragment")).setup().get();
        p.tbQq.getRightView().setText("1234");
        click(p.getTitleBar().getRightView());
        assertEquals("请填写有效QQ账号", ShadowToast.getTextOfLatestToast());
        // put back as it was, another field changed: the refused QQ is not saved with it
        p.tbQq.getRightView().setText("");
        p.tbName.getRightView().setText("李四".contentEquals(p.tbName.getRightText()) ? "王五" : "李四");
        click(p.getTitleBar().getRightView());
        Host.until(p::isFinishing);
        assertEquals("", send(ApiUtil.getMyInfo()).getQq());
    }

    @Test
    public void companyIntroIsSavedFromItsEditor() {
        PersonalDataActivity p = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent().putExtra("intent_type", "MyFragment")).setup().get();
        click(p.tbCompanyProfile);
        EditTextActivity e = Host.next(p, EditTextActivity.class);
        String text = "原创女装，十年老店" + System.nanoTime() % 100;
        Host.type(e, R.id.et_text, text);
        click(e.getTitleBar().getRightView());
        Host.until(e::isFinishing);
        assertEquals("公司介绍保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(text, send(ApiUtil.getMyInfo()).getCompanyIntroduce());
    }

    @Test
    public void pickedCompanyLocationIsSavedWithItsCode() {
        PersonalDataActivity p = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent().putExtra("intent_type", "MyFragment")).setup().get();
        Host.until(() -> p.pickerView != null);
        click(p.tbCompanyLocation);
        List<WheelView> w = new ArrayList<>();
        Host.wheels(p.pickerView.getDialog().getWindow().getDecorView(), w);
        for (WheelView wheel : w) Host.drag(wheel, -100_000); // the last province, city and district
        click(p.tvSubmit);
        assertEquals("上海市上海市徐汇区", p.tbCompanyLocation.getRightText().toString());
        click(p.getTitleBar().getRightView());
        Host.until(p::isFinishing);
        MyInfo saved = send(ApiUtil.getMyInfo());
        assertEquals("上海市上海市徐汇区", saved.getCompanyAddress());
        assertEquals("30102", saved.getResidentialCode());
    }

    private PersonalDataActivity avatarPage() {
        PersonalDataActivity p = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent().putExtra("intent_type", "MyFragment")).setup().get();
        shadowOf(p.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return p;
    }

    /** The avatar's menu: 拍照, 从相册选择. */
    private RecyclerView avatarMenu(PersonalDataActivity p) {
        click(p.findViewById(R.id.fl_person_data_head));
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu_list);
        Host.until(() -> menu.getChildCount() == 2);
        return menu;
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        PersonalDataActivity p = avatarPage();
        avatarMenu(p).getChildAt(1).performClick(); // 从相册选择
        Host.pickImage(p);
        Host.until(() -> "更换成功 ，并替换为新头像".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send(ApiUtil.getMyInfo()).getAvatar().contains("emp_avatar/"));
    }

    @Test
    public void takenAvatarIsUploadedAndSaved() throws Exception {
        PersonalDataActivity p = avatarPage();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(p.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        avatarMenu(p).getChildAt(0).performClick(); // 拍照
        Intent picker = shadowOf(p).peekNextStartedActivity();
        Robolectric.buildActivity(PictureSelectorCameraEmptyActivity.class, picker).setup();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(p).getNextStartedActivity().getAction());
        Host.pickImage(p);
        Host.until(() -> "更换成功 ，并替换为新头像".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send(ApiUtil.getMyInfo()).getAvatar().contains("emp_avatar/"));
    }
}
