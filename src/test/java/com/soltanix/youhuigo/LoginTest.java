/*
 * Covers the login flows against the backend: SMS login with its input checks, countdown and
 * stored session; the captcha demanded after repeated code requests; gesture login with its
 * four-cell minimum, five-try lock and unset-gesture case; the redirect to a login screen when the
 * session expires; and the web pages behind the agreement links. Screens are reached either from
 * the launcher through the agreement dialog and splash, or by building the login screen directly.
 * Waits on toast counts and polling cover answers that arrive on network threads, and session data
 * is checked in the stored preferences after login.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltanix.youhuigo.base.dto.response.AuthResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.dialog.ShowCaptchaDialog;
import com.soltanix.youhuigo.ui.act.WebViewActivity;
import com.soltanix.youhuigo.ui.act.gesture.GestureLoginActivity;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 5: SMS login, gesture login, session expiry and policy pages. */
public class LoginTest extends AppHarness {

    /**
     * USER has a gesture set and a xiaoer number; NEW_USER logs in with neither a xiaoer number
     * nor an auth record and is the one made to solve a captcha.
     */
    private static final String USER = "13800000001";
    private static final String NEW_USER = "13800000003";

    @Test
    public void smsLoginChecksInputThenStoresSessionAndOpensMainScreen() {
        SmsLoginActivity login = openLoginFromStart();
        click(login, R.id.tv_getCode);
        // With no phone typed the app refuses first; a ten-digit number starting with 2 then fails
        // the format check.
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "2380000000");
        click(login, R.id.tv_getCode);
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, USER);
        sendCode(login);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView getCode = login.findViewById(R.id.tv_getCode);
        assertFalse(getCode.isEnabled());
        // The timer thread may count its first second before the start shows 60.
        assertTrue(getCode.getText().toString().matches("(60|59)秒后重新发送"));
        // Counted down past the start; a slow poll may find a later second than 58.
        waitFor("countdown", () -> getCode.getText().toString().matches("5[0-8]秒后重新发送"));

        // The login button checks in turn that a code is present, that the agreement is ticked,
        // then the code with the backend; the wrong-code toast for 0 arrives asynchronously, hence
        // the toast wait.
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The backend records the last SMS code sent to each mobile.
        type(login, R.id.et_code, backend.lastSmsCode(USER));
        click(login, R.id.tv_login);
        assertEquals("请先勾选《用户服务协议》及《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(login, R.id.iv_selected);
        type(login, R.id.et_code, "0");
        clickAndAwaitToast(login, R.id.tv_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_code, backend.lastSmsCode(USER));
        click(login, R.id.tv_login);
        awaitNext(MainActivity.class);
        // After login the stored user record, token, xiaoer number and auth record must match the
        // backend's data for USER, and the login screen finishes.
        LoginSmsResponse user = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        assertEquals(USER, user.mobile);
        assertEquals(1, user.gesture);
        assertEquals(user.token, SharedPreferencesUtils.getInstance(app).getString("authorization"));
        assertEquals("XE0001", SharedPreferencesUtils.getInstance(app).getString("xiaoer_no"));
        assertEquals("张小二", ((AuthResponse) SharedPreferencesUtils.readObject("auth_msg")).realName);
        assertTrue(login.isFinishing());
    }

    @Test
    public void tooManyCodesAskForCaptchaWhoseTypedCodeSendsTheSmsThenLoginWithoutXiaoerNo() {
        // Three code requests succeed; each uses a fresh login screen, since a running countdown
        // keeps the button disabled on the old one.
        for (int i = 0; i < 3; i++) {
            sendCode(reopenLogin(NEW_USER));
            assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        }
        SmsLoginActivity login = reopenLogin(NEW_USER);
        ShowCaptchaDialog dialog = tapGetCodeForCaptcha(login, null);
        // An empty captcha is refused locally and keeps the dialog open; a wrong one closes it,
        // and the backend's refusal arrives as a toast.
        dialog.findViewById(R.id.vcomfirm).performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.vcaptcha)).setText("x");
        dialog.findViewById(R.id.vcomfirm).performClick();
        assertFalse(dialog.isShowing());
        waitFor("refusal", () -> "次数超限需要图形验证码".equals(ShadowToast.getTextOfLatestToast()));

        // The previous dialog is passed so the wait accepts only a newly shown one.
        dialog = tapGetCodeForCaptcha(login, dialog);
        ((EditText) dialog.findViewById(R.id.vcaptcha)).setText(backend.lastCaptchaCode(NEW_USER));
        // The toast count is noted before confirming, so the wait below sees only the toast this
        // request causes.
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.vcomfirm).performClick();
        waitFor("code sent", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(login.findViewById(R.id.tv_getCode).isEnabled());

        type(login, R.id.et_code, backend.lastSmsCode(NEW_USER));
        click(login, R.id.iv_selected);
        click(login, R.id.tv_login);
        awaitNext(MainActivity.class);
        assertEquals(NEW_USER, ((LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg")).mobile);
        // This user ends up with an empty xiaoer number and no stored auth record.
        assertEquals("", SharedPreferencesUtils.getInstance(app).getString("xiaoer_no"));
        assertNull(SharedPreferencesUtils.readObject("auth_msg"));
    }

    @Test
    public void gestureLoginFromLoginScreenWithRightPatternOpensMainScreen() {
        SmsLoginActivity login = openLoginFromStart();
        type(login, R.id.et_phone, USER);
        // The gesture-login link shows once a mobile is typed.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_ges_login).getVisibility());
        click(login, R.id.tv_ges_login);
        GestureLoginActivity gesture = next(GestureLoginActivity.class);

        // Three cells are refused locally with the minimum-points tip; five correct cells log in.
        draw(gesture, 0, 1, 2);
        assertEquals("至少连接4个点，请重新输入", text(gesture.getWindow().getDecorView(), R.id.tv_tips));
        draw(gesture, 0, 1, 2, 5, 8);
        awaitNext(MainActivity.class);
        LoginSmsResponse user = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        assertEquals("张小二", user.realName);
        assertEquals(user.token, SharedPreferencesUtils.getInstance(app).getString("authorization"));
    }

    @Test
    public void fiveWrongPatternsLockGestureLoginAndLeadToSmsLogin() {
        GestureLoginActivity gesture = openGestureLogin(USER);
        View root = gesture.getWindow().getDecorView();
        // Each wrong drawing lowers the remaining count in the tip from 4 to 1; the fifth locks
        // gesture login, shows the empty view and a popup whose OK button leads to SMS login.
        for (int left = 4; left > 0; left--) {
            drawAndAwaitToast(gesture, 0, 3, 6, 7);
            assertEquals("手势密码错误", ShadowToast.getTextOfLatestToast());
            assertEquals("手势密码绘制错误，您还可以再绘制" + left + "次", text(root, R.id.tv_tips));
        }
        drawAndAwaitToast(gesture, 0, 3, 6, 7);
        assertEquals("您的手势密码已经连续绘制错误5次，请通过验证码登录", text(root, R.id.tv_tips));
        assertEquals(View.VISIBLE, gesture.findViewById(R.id.tv_empty).getVisibility());
        PopupWindow tips = shadowOf(app).getLatestPopupWindow();
        assertTrue(tips.isShowing());
        assertEquals("您的手势密码已经连续绘制错误5次，\n请通过验证码登录", text(tips.getContentView(), R.id.tv_title));
        tips.getContentView().findViewById(R.id.tv_ok).performClick();
        assertFalse(tips.isShowing());
        next(SmsLoginActivity.class);
    }

    @Test
    public void gestureLoginWithoutGestureSetSaysSoAndForgotLeadsToSmsLogin() {
        // This mobile has no gesture set.
        GestureLoginActivity gesture = openGestureLogin("13800000002");
        drawAndAwaitToast(gesture, 0, 1, 2, 5, 8);
        assertEquals("当前未设置手势密码，请登录后在【我的】-【手势密码】中进行设置", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, gesture.findViewById(R.id.tv_tips).getVisibility());
        click(gesture, R.id.forgetGestureBtn);
        next(SmsLoginActivity.class);
        assertTrue(gesture.isFinishing());
    }

    @Test
    public void expiredSessionClearsTokenAndOpensTheLoginScreenForTheUser() {
        signIn(USER);
        // Expired tokens make the main screen's calls refused; for USER, who has a gesture, that
        // leads to gesture login, and the stored token is cleared.
        backend.expireTokens();
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitNext(GestureLoginActivity.class);
        assertEquals("", SharedPreferencesUtils.getInstance(app).getString("authorization"));

        // Each refused call of the first main screen opens a login screen; all are answered before the second user.
        waitForCalls();
        // Clearing started activities drops the login screens opened by the first screen's other
        // refused calls, so the next check sees only those of the second user, who has no gesture
        // and lands on SMS login.
        shadowOf(app).clearNextStartedActivities();
        signIn("13800000002");
        backend.expireTokens();
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitNext(SmsLoginActivity.class);
        assertEquals("", SharedPreferencesUtils.getInstance(app).getString("authorization"));
    }

    @Test
    public void policyLinksOpenTheAgreementPagesForTheStoredUser() {
        SmsLoginActivity login = openLoginFromStart();
        // Before anyone signs in, the policy URL carries every parameter empty.
        tapLink(login.findViewById(R.id.tv_xieyi), "《用户注册服务协议》");
        assertPage("用户注册协议", Contants.TEST_USER_POLICY + "?userName=&pbone=&xyNo=&dataTime=&cardNo=");

        LoginSmsResponse user = signIn(USER);
        // Resetting the stored agreement flag makes the launcher show its agreement dialog again,
        // whose text carries the privacy link.
        SharedPreferencesUtils.putInt("private_agreement", 0);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapLink(dialog.findViewById(R.id.cash_result), "《隐私协议》");
        // The expected agreement number is the creation time's first twelve digits with 1
        // appended, and the date parameter is its first ten characters.
        String created = user.createTime.replaceAll("\\D", "");
        assertPage("隐私协议", Contants.TEST_PRIVATE_POLICY + "?userName=张小二&pbone=" + USER + "&xyNo=" + created.substring(0, 12)
                + "1&dataTime=" + user.createTime.substring(0, 10) + "&cardNo=");
    }

    // ---- helpers

    /** First launch: agree, splash, then the SMS login screen. */
    private SmsLoginActivity openLoginFromStart() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Confirming the agreement dialog moves on to the splash screen; advancing the main clock
        // 1.5 seconds lets the splash open SMS login.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        next(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return next(SmsLoginActivity.class);
    }

    /** The login screen opened again (a running countdown keeps its button disabled). */
    private SmsLoginActivity reopenLogin(String mobile) {
        SmsLoginActivity login = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        type(login, R.id.et_phone, mobile);
        return login;
    }

    /** Taps get code and waits for a new captcha dialog and its image, drawn by the stand-in (120x40). */
    private static ShowCaptchaDialog tapGetCodeForCaptcha(SmsLoginActivity login, Dialog previous) {
        click(login, R.id.tv_getCode);
        // Compared by identity, so a dialog still recorded from an earlier tap is not taken.
        waitFor("captcha dialog", () -> ShadowDialog.getLatestDialog() instanceof ShowCaptchaDialog && ShadowDialog.getLatestDialog() != previous);
        ShowCaptchaDialog dialog = (ShowCaptchaDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Bitmap image = awaitCaptchaImage(dialog);
        assertEquals(120, image.getWidth());
        assertEquals(40, image.getHeight());
        return dialog;
    }

    /** The login screen's 手势登录 with the mobile typed. */
    private GestureLoginActivity openGestureLogin(String mobile) {
        SmsLoginActivity login = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_ges_login);
        return next(GestureLoginActivity.class);
    }

    private static void sendCode(SmsLoginActivity login) {
        clickAndAwaitToast(login, R.id.tv_getCode);
    }

    /**
     * The wait needs the toast count to grow past its value before the click, so an earlier toast
     * with the same text cannot satisfy the caller's assertion.
     */
    private static void clickAndAwaitToast(Activity activity, int id) {
        int toasts = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor("toast", () -> ShadowToast.shownToastCount() > toasts);
    }

    private static void drawAndAwaitToast(GestureLoginActivity gesture, int... cells) {
        int toasts = ShadowToast.shownToastCount();
        draw(gesture, cells);
        waitFor("toast", () -> ShadowToast.shownToastCount() > toasts);
    }

    private static void draw(GestureLoginActivity gesture, int... cells) {
        GestureRulesTest.draw(gesture.findViewById(R.id.lockPatternView), cells);
        // Idling after the drawing runs the callbacks the pattern view posts on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Volley delivers images in batches posted with a delay: let the main clock run until one shows. */
    private static Bitmap awaitCaptchaImage(ShowCaptchaDialog dialog) {
        ImageView image = dialog.getCaptcha_image();
        // Gives up after 15 seconds of wall time; each round advances the main looper clock by 100
        // ms so delayed deliveries run, then sleeps 20 ms to let the loading thread progress.
        long end = System.currentTimeMillis() + 15000;
        while (!(image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null)) {
            assertTrue("captcha image not shown", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static void tapLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Clicks the span whose covered text equals the link exactly, then idles so the started
        // activity is recorded; when nothing matches, the test fails with the full text.
        for (ClickableSpan span : spans) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) {
                span.onClick(view);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no link " + link + " in " + text);
    }

    private void assertPage(String title, String url) {
        WebViewActivity page = next(WebViewActivity.class);
        // The page must show its header and the given title, and must have loaded exactly the
        // given URL.
        assertEquals(View.VISIBLE, page.findViewById(R.id.header).getVisibility());
        assertEquals(title, text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
