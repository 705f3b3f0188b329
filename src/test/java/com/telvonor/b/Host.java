package com.telvonor.b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import com.telvonor.base.helper.ActivityStackManager;

import backend.BackendServer;

/** The host's part for tests: the backend stand-in, and the main looper while calls are under way. */
public final class Host {

    private Host() {
    }

    /** Before each test: the backend stand-in runs, and the last test's activities are gone as in a new process. */
    public static void start() {
        // Retrofit hands its answers to the main thread only on Android's VM, as the app expects
        System.setProperty("java.vm.name", "Dalvik");
        BackendServer.start();
        try { // ButterKnife ignores clicks until its re-enable post runs; the last test's post was dropped
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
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

    /** Starts, as Android would, the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
