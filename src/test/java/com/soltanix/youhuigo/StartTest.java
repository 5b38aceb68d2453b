package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppHarness {


    @Test
    public void firstLaunchAsksForAgreementThenSplashLeadsToSmsLogin() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.cash_result)).getText().toString().contains("《隐私协议》"));
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(1, SharedPreferencesUtils.getInstance(app).getInt("private_agreement"));

        next(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        next(SmsLoginActivity.class);
    }

    @Test
    public void storedUserGoesStraightToMainScreen() {
        SharedPreferencesUtils.putInt("private_agreement", 1);
        signIn("13800000001");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
        next(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        next(MainActivity.class);
    }
}
