package com.telvonor.b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImLoginHelper;
import com.telvonor.b.utils.AppTipHelper;
import com.telvonor.b.utils.DicUtil;
import com.telvonor.b.utils.IMFilterUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.b.utils.OssManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import com.telvonor.base.helper.ActivityStackManager;

import backend.BackendServer;
import retrofit2.Call;

/** The host's part for tests: the backend stand-in, and the main looper while calls are under way. */
public final class Host {

    private Host() {
    }

    /** Before each test: the backend stand-in runs from its seed, and the last test's activities are gone as in a new process. */
    public static void start() {
        // Retrofit hands its answers to the main thread only on Android's VM, as the app expects
        System.setProperty("java.vm.name", "Dalvik");
        BackendServer.start();
        BackendServer.reset();
        try { // ButterKnife ignores clicks until its re-enable post runs; the last test's post was dropped
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
            // PictureSelector drops a request within 800 ms of its last one; each test's clock starts at the same time
            f = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
            // the singletons that keep the last test's application go, as in a new process
            for (Class<?> c : new Class<?>[]{ImLoginHelper.class, IMFilterUtils.class, OssManager.class, AppTipHelper.class})
                for (java.lang.reflect.Field s : c.getDeclaredFields())
                    if (s.getType() == c) {
                        s.setAccessible(true);
                        s.set(null, null);
                    }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ActivityStackManager stack = ActivityStackManager.getInstance();
        for (Activity a = stack.getTopActivity(); a != null; a = stack.getTopActivity()) {
            stack.onActivityDestroyed(a);
        }
    }

    /** Runs the main looper until the condition holds; the app's HTTP answers arrive from other threads. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As until, the main looper's clock running too: for screens that move on a moment after an answer. */
    public static void after(BooleanSupplier condition) {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /** The intent of the activity started next, once the app has started one. */
    public static Intent started(ContextWrapper from) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts, as Android would, the activity that the given one started next. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Sends the call as the screens do and returns its result once BSaveCallBack is done (null when it failed). */
    @SuppressWarnings("unchecked")
    public static <T> T send(Call<? extends BaseBean<T>> call) {
        Object[] r = new Object[2];
        ((Call<BaseBean<T>>) call).enqueue(new BSaveCallBack<BaseBean<T>>() {
            @Override
            public void onSuccessful(BaseBean<T> data) {
                r[0] = data.getresult();
            }

            @Override
            public void onComplete() {
                r[1] = true;
            }
        });
        until(() -> r[1] != null);
        return (T) r[0];
    }

    /** Logs in by SMS code (13800001001: the seed employer) as LoginActivity leaves it, the dictionary kept as Welcome2Activity keeps it. */
    public static void login(String phone) {
        send(ApiUtil.getCode(phone));
        InfoSaveUtil.saveLoginInfo(context(), new Gson().toJson(send(ApiUtil.loginWithCode(System.currentTimeMillis(), phone, BackendServer.lastSmsCode(phone), true))));
        InfoSaveUtil.saveMyInfo(context(), send(ApiUtil.getMyInfo()));
        InfoSaveUtil.saveStr(context(), new Gson().toJson(send(ApiUtil.getAllDic(0))), "dic_info");
        ReflectionHelpers.setStaticField(DicUtil.class, "instance", null);
    }

    /** A tap; the main looper then runs, as ButterKnife needs before it takes the next tap. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A tap on a PButton, which takes the click on its inner content. */
    public static void press(Activity a, int id) {
        click(a.findViewById(id).findViewById(R.id.rl_content));
    }

    /** Lays the view out as a tall screen would, so that a list binds all its rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** The visible wheels under v, left to right. */
    public static void wheels(View v, java.util.List<WheelView> out) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) out.add((WheelView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Drags a wheel as a person scrolls it: down (dy > 0) towards its first item, up towards its last. */
    public static void drag(WheelView wheel, int dy) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, dy, 0));
    }

    /** Hands one picked image (a small file, its cut and compressed copy the same) back to the screen that opened PictureSelector. */
    public static void pickImage(Activity a) throws IOException {
        pickImage(a, 1);
    }

    /** As pickImage, with that many images picked. */
    public static void pickImage(Activity a, int count) throws IOException {
        Intent picker = started(a);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File image = File.createTempFile("pick", ".png");
            Files.write(image.toPath(), new byte[]{1, 2, (byte) i});
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            media.setCutPath(image.getPath());
            media.setCompressPath(image.getPath());
            picked.add(media);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** The name the chip at the position of a tag list shows ("" when its label is hidden). */
    public static String chip(Activity a, int id, int position) {
        RecyclerView rv = a.findViewById(id);
        until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        TextView name = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tag_name);
        return name.isShown() ? name.getText().toString() : "";
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the confirm button of the dialog shown last. */
    public static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_confirm));
    }

    /** Hands the finished child's result back to the screen that started it. */
    public static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    public static android.app.Application context() {
        return RuntimeEnvironment.getApplication();
    }
}
