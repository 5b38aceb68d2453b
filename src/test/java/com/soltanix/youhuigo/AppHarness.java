package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.uitils.InstallApkUtils;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;
import com.soltanix.youhuigo.uitils.SmsCountDownTimer;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the app under Robolectric against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected Backend backend;
    protected Application app;

    @Before
    public void resetAppAndBackend() throws Exception {
        backend = Backend.start();
        backend.reset();
        app = RuntimeEnvironment.getApplication();
        // Statics that would still hold the previous test's application.
        setStatic(SharedPreferencesUtils.class, "mSharedPreferencesUtil", null);
        SharedPreferencesUtils.getInstance(app);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        CacheManager.me().setUpdate(false);
        // Fixed once per process, while each test has its own storage.
        InstallApkUtils.apkPath = Environment.getExternalStorageDirectory() + "/handpayimage/update.apk";
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        // The previous test's screens stay subscribed to the default bus.
        setStatic(EventBus.class, "defaultInstance", null);
    }

    @After
    public void letCallsEnd() throws InterruptedException {
        // A running SMS countdown posts to its screen each second, into the next test's main looper.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SmsCountDownTimer) {
                ((SmsCountDownTimer) thread).doDestruct();
                thread.join();
            }
        }
        // A late reply would write into the next test's storage.
        waitForCalls();
    }

    /** Waits until every call has been answered and the main looper has nothing due. */
    protected static void waitForCalls() {
        waitFor("calls answered", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")
                || t.getName().equals("OkHttp Dispatcher") && t.getState() != Thread.State.TIMED_WAITING)
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds: replies arrive on OkHttp threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app started last, created and resumed as the system would. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the app starts an activity of that type, then creates it. */
    protected <T extends Activity> T awaitNext(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> (found[0] = shadowOf(app).peekNextStartedActivity()) != null);
        return next(type);
    }

    /** Signs in as the seeded user the way the login screens store a session. */
    protected LoginSmsResponse signIn(String mobile) {
        LoginSmsResponse user = backend.loginAs(mobile, LoginSmsResponse.class);
        SharedPreferencesUtils.putString("authorization", user.token);
        SharedPreferencesUtils.putString("xiaoer_no", user.xiaoerNO);
        SharedPreferencesUtils.getInstance(app).saveObject(user, "user_msg");
        return user;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A finger's pull down from the top of a refresh layout, far enough to refresh. */
    protected static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 250},
                {MotionEvent.ACTION_UP, 250}}) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], x, step[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
