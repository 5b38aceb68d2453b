/*
 * Robolectric tests of app start-up. On a fresh start the agreement dialog must be confirmed,
 * which stores 1 under "private_agreement", before the splash hands off to SMS login. With that
 * flag preset and a user signed in, no dialog shows and the splash leads to the main screen. The
 * remaining tests check that a worker-thread crash is only logged, and that the agreement page
 * ignores volume keys but closes on back.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.soltanix.youhuigo.ui.act.WebViewActivity;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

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
        // The splash is expected to move on within 1500 ms of main-looper time, so the looper is
        // advanced before the next activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        next(SmsLoginActivity.class);
    }

    @Test
    public void storedUserGoesStraightToMainScreen() {
        // With the agreement already accepted (1), the launcher is expected to show no dialog at
        // all.
        SharedPreferencesUtils.putInt("private_agreement", 1);
        signIn("13800000001");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
        next(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        next(MainActivity.class);
    }

    @Test
    public void aCrashOnAnyThreadIsLoggedAndNotTurnedIntoASilentRestart() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("broken reply");
        }, "worker");
        worker.start();
        // join returns only after the thread has died, and so after its uncaught exception has
        // been dispatched, before the looper is drained and the outcomes checked.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Passes only if some "MyApplication" entry carries the thrown exception itself, matched
        // by its message.
        assertTrue(ShadowLog.getLogsForTag("MyApplication").stream().anyMatch(log -> "broken reply".equals(log.throwable.getMessage())));
    }

    @Test
    public void aVolumeKeyLeavesTheAgreementPageOpenAndBackClosesIt() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.cash_result);
        Spanned links = (Spanned) text.getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        // Relies on the privacy-agreement link being the last ClickableSpan in the dialog text;
        // calling onClick takes the place of a real tap.
        spans[spans.length - 1].onClick(text);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // A full volume-down press, down then up, must not be taken as a back action.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(page.isFinishing());
        // Only the down event is sent, so the page must begin finishing on key down, not on
        // release.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
