/*
 * Robolectric tests that drive the mine tab of the main screen and check the results on screen, in
 * the stored preferences, in the backend's log and in its stored login. Each test first calls
 * openMine, which signs in, builds MainActivity, switches to the tab and waits for the screen's
 * calls to finish. That call sets the fields main and mine, which tap, confirmPopup and scan then
 * use, so it must come before them. Screens the app starts are followed with next and waitFor from
 * AppHarness. A scan is played back by answering the capture screen's result through scan.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.dialog.ShowCaptchaDialog;
import com.soltanix.youhuigo.ui.act.CustomCaptureActivity;
import com.soltanix.youhuigo.ui.act.WebViewActivity;
import com.soltanix.youhuigo.ui.act.gesture.CheckOutGestureActivity;
import com.soltanix.youhuigo.ui.act.gesture.CreateGestureActivity;
import com.soltanix.youhuigo.ui.act.gesture.widget.LockPatternView;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.ui.act.mine.AuthNameActivity;
import com.soltanix.youhuigo.ui.act.mine.BindZFBActivity;
import com.soltanix.youhuigo.ui.act.mine.MyPolicyActivity;
import com.soltanix.youhuigo.ui.act.mine.QuestionActivity;
import com.soltanix.youhuigo.uitils.MD5Util;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the mine tab's jobs, from the main screen after a login, against the backend stand-in. */
public class MineTest extends AppHarness {

    /**
     * The main activity built by the latest openMine; scan reads the screens it started for a
     * result and delivers results to it, so a second openMine in a test redirects both.
     */
    private MainActivity main;
    /**
     * Root view of the mine tab fragment found by the tag TAG_HOME_TABE; tap clicks views inside
     * it, and it is replaced on every openMine.
     */
    private View mine;

    @Test
    public void headerShowsAccountAndLogoutClearsLogin() {
        // The header masks the middle four digits of the mobile, so 13800000001 shows as
        // 138****0001.
        openMine("13800000001");
        assertEquals("138****0001", text(mine, R.id.tv_user_mobile));
        assertEquals("张小二", text(mine, R.id.tv_user_name));
        // This user has a real name, so the auth status label stays hidden; user 13800000003 below
        // has none ("-") and shows it.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_auth_status).getVisibility());

        // Logout asks first; confirmPopup checks the prompt text and presses ok.
        tap(R.id.ll_loginout);
        confirmPopup("是否退出登录？");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        // Logging out empties the token and xiaoer_no to "" and removes the stored user object,
        // not just the in-memory state.
        assertEquals("", prefs.getString("authorization"));
        assertEquals("", prefs.getString("xiaoer_no"));
        assertNull(SharedPreferencesUtils.readObject("user_msg"));
        next(SmsLoginActivity.class);
        // With no token stored, the bind row also sends the user to the SMS login screen.
        tap(R.id.ll_bind);
        next(SmsLoginActivity.class);
    }

    @Test
    public void scanningMerchantCodeBindsUser() {
        openMine("13800000003");
        assertEquals("138****0003", text(mine, R.id.tv_user_mobile));
        assertEquals("-", text(mine, R.id.tv_user_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_auth_status).getVisibility());
        // For this user the auth row starts no screen at all, which the null check proves.
        tap(R.id.ll_auth);
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(R.id.ll_sao);
        // The scan row asks for the camera first; the test grants it and calls
        // onRequestPermissionsResult by hand so the activity continues as if the user had allowed
        // it.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // peek leaves the intent queued, so scan can still take it with
        // getNextStartedActivityForResult.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        // Building the capture screen from the real intent checks that its layout sets the aiming
        // hint.
        CustomCaptureActivity capture = Robolectric.buildActivity(CustomCaptureActivity.class, started).setup().get();
        assertEquals("请对准二维码", ((DecoratedBarcodeView) capture.findViewById(R.id.dbv_custom)).getStatusView().getText().toString());
        // The merId query value 1003 is what gets bound; waitFor polls until the backend logs the
        // binding.
        scan("https://test.app-host.example/app-server/qr/mer?merId=1003&from=qr");
        waitFor("bind", () -> backend.log().contains("13800000003 bound to merchant 1003"));
        // loginAs reads the account back from the backend, so the merchant name and xiaoer number
        // are checked where the server keeps them.
        LoginSmsResponse stored = backend.loginAs("13800000003", LoginSmsResponse.class);
        assertEquals("乐享生活馆", stored.companyName);
        assertEquals("XE0003", stored.xiaoerNO);
        // A successful bind shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A code without a merchant id is ignored; a second merchant is refused by the server.
        tap(R.id.ll_sao);
        // A scanned address without merId starts no request; only one "bound to" log line exists
        // at the end.
        scan("https://example.com/page");
        tap(R.id.ll_sao);
        // This user is already bound to 1003, so the server refuses merchant 1001 with its own
        // toast and the log count stays 1.
        scan("https://test.app-host.example/app-server/qr/mer?merId=1001");
        waitFor("refusal", () -> "已绑定商户，请先解绑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.log().stream().filter(l -> l.contains("bound to")).count());
    }

    @Test
    public void realNameIsConfirmedWithSmsCode() {
        openMine("13800000001");
        // openAuth waits until the binding info is filled, so the fields below are read after the
        // screen's request returned.
        AuthNameActivity auth = openAuth();
        assertEquals("13800000001", text(auth.getWindow().getDecorView(), R.id.tv_mobile));
        assertEquals("优选数码旗舰店", text(auth.getWindow().getDecorView(), R.id.tv_from_company));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_unbind).getVisibility());

        // Validation runs name first, then code: an empty name gives the name prompt even with no
        // code typed.
        type(auth, R.id.tv_name, "");
        click(auth, R.id.tv_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.tv_name, "张三丰");
        click(auth, R.id.tv_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        requestCode(auth);
        String code = backend.lastSmsCode("13800000001");
        // A wrong code of the same length is built by swapping the first digit: "123456" becomes
        // "223456" and "456789" becomes "156789", so it never equals the real one.
        type(auth, R.id.et_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(auth, R.id.tv_submit);
        waitFor("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open so the user can retry.
        assertFalse(auth.isFinishing());

        type(auth, R.id.et_code, code);
        click(auth, R.id.tv_submit);
        waitFor("saved", () -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(auth.isFinishing());
        // Success saves the name in three places: the stored user object, the mine header (updated
        // without reopening the tab) and the server.
        assertEquals("张三丰", ((LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg")).realName);
        assertEquals("张三丰", text(mine, R.id.tv_user_name));
        assertEquals("张三丰", backend.loginAs("13800000001", LoginSmsResponse.class).realName);
    }

    @Test
    public void smsCodeFallsBackToCaptchaAfterThreeCodes() {
        openMine("13800000002");
        // Three codes are requested, each on a fresh auth screen closed with back, to use up the
        // plain SMS requests for this mobile.
        for (int i = 0; i < 3; i++) {
            AuthNameActivity auth = openAuth();
            requestCode(auth);
            click(auth, R.id.ll_back);
        }
        AuthNameActivity auth = openAuth();
        // The fourth request shows the image captcha dialog instead of sending an SMS at once.
        click(auth, R.id.tv_getCode);
        waitFor("captcha dialog", () -> ShadowDialog.getLatestDialog() instanceof ShowCaptchaDialog);
        ShowCaptchaDialog dialog = (ShowCaptchaDialog) ShadowDialog.getLatestDialog();
        // The image loads asynchronously; confirming before it appears would test nothing about
        // the captcha.
        waitFor("captcha image", () -> dialog.getCaptcha_image().getDrawable() != null);
        dialog.findViewById(R.id.vcomfirm).performClick();
        // Confirming with an empty captcha field only shows a prompt and sends nothing.
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.vcaptcha)).setText(backend.lastCaptchaCode("13800000002"));
        dialog.findViewById(R.id.vcomfirm).performClick();
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(auth.getWindow().getDecorView(), R.id.tv_getCode).matches("\\d+秒后重新发送"));
        // Four SMS lines for this mobile: the three plain requests plus the one passed through the
        // captcha.
        assertEquals(4, backend.log().stream().filter(l -> l.startsWith("SMS code") && l.contains("13800000002")).count());
    }

    @Test
    public void unbindingEndsAtOnceOrAwaitsMerchant() {
        // User 13800000002 has no open orders, so the unbinding takes effect immediately.
        openMine("13800000002");
        AuthNameActivity auth = openAuth();
        click(auth, R.id.tv_unbind);
        // The unbind button opens a popup with a reason field, a counter and an ok button.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        EditText reason = pop.getContentView().findViewById(R.id.et_content);
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        // Ok with an empty reason only shows a prompt and keeps the popup open.
        assertEquals("请输入申请原因", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        // "离职" repeated 65 times is 130 characters; the field cuts it to 100, shows the limit
        // toast and the counter reads 100/100.
        reason.setText("离职".repeat(65));
        assertEquals(100, reason.getText().length());
        assertEquals("最多可输入100字", ShadowToast.getTextOfLatestToast());
        assertEquals("100/100", text(pop.getContentView(), R.id.tv_num));
        reason.setText("离职");
        // A valid reason closes the popup before the server answers.
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        assertFalse(pop.isShowing());
        waitFor("unbound", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // After unbinding, the company shows "-" and the unbind button is hidden; the server also
        // clears companyName.
        assertEquals("-", text(auth.getWindow().getDecorView(), R.id.tv_from_company));
        assertEquals(View.GONE, auth.findViewById(R.id.tv_unbind).getVisibility());
        assertNull(backend.loginAs("13800000002", LoginSmsResponse.class).companyName);

        // User 1 still has orders to follow up: the merchant must agree, and the screen says so.
        openMine("13800000001");
        // This second openMine switched main and mine to user 13800000001, who is bound to the
        // merchant shown earlier.
        auth = openAuth();
        click(auth, R.id.tv_unbind);
        pop = shadowOf(app).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_content)).setText("换店");
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        waitFor("asked", () -> "提交成功，待商户审核".equals(ShadowToast.getTextOfLatestToast()));
        // A pending request turns the button into a disabled "待审核" label while the server keeps
        // the merchant.
        assertEquals("待审核", text(auth.getWindow().getDecorView(), R.id.tv_unbind));
        assertFalse(auth.findViewById(R.id.tv_unbind).isEnabled());
        assertEquals("优选数码旗舰店", backend.loginAs("13800000001", LoginSmsResponse.class).companyName);
        click(auth, R.id.ll_back);
        // A newly opened auth screen shows the same pending state, so it comes from the server and
        // not from the first screen.
        AuthNameActivity again = openAuth();
        assertEquals("待审核", text(again.getWindow().getDecorView(), R.id.tv_unbind));
        assertFalse(again.findViewById(R.id.tv_unbind).isEnabled());
    }

    @Test
    public void bindAccountScreenShowsAuthorisedMobile() {
        openMine("13800000002");
        tap(R.id.ll_bind);
        BindZFBActivity bind = next(BindZFBActivity.class);
        assertEquals("绑定账户", text(bind.getWindow().getDecorView(), R.id.tv_title));
        // The mobile arrives with a later reply, so it is polled rather than read once.
        waitFor("mobile", () -> "13800000002".equals(text(bind.getWindow().getDecorView(), R.id.tv_mobile)));
    }

    @Test
    public void agreementsOpenInWebView() {
        // openMine returns the signed-in user so its createTime and id can build the expected
        // query.
        LoginSmsResponse user = openMine("13800000001");
        tap(R.id.ll_xieyi);
        MyPolicyActivity policy = next(MyPolicyActivity.class);
        // xyNo is the first twelve digits of createTime followed by the user id, and dataTime is
        // createTime up to the first space; for createTime "1234-56-78 90:12:34" and id 7 that
        // gives xyNo=1234567890127 and dataTime=1234-56-78.
        String query = "?userName=张小二&pbone=13800000001&xyNo=" + user.createTime.replaceAll("\\D", "").substring(0, 12)
                + user.id + "&dataTime=" + user.createTime.split(" ")[0] + "&cardNo=";
        click(policy, R.id.ll_user);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("用户注册协议", text(page.getWindow().getDecorView(), R.id.tv_title));
        // Both agreements append the same query to their own base address from Contants.
        assertEquals(Contants.TEST_USER_POLICY + query, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        click(policy, R.id.ll_private);
        page = next(WebViewActivity.class);
        assertEquals("隐私协议", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(Contants.TEST_PRIVATE_POLICY + query, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void faqAnswersExpandAndCollapse() {
        openMine("13800000001");
        tap(R.id.ll_question);
        QuestionActivity faq = next(QuestionActivity.class);
        RecyclerView rv = faq.findViewById(R.id.rv);
        // The FAQ holds six entries; row 0 is read from the first laid-out child.
        assertEquals(6, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("顾客申请售后退货退款，怎样才算退款成功？", text(row, R.id.tv_title));
        assertEquals(View.GONE, row.findViewById(R.id.tv_content).getVisibility());
        // ll_open toggles only its own row: the answer shows, the icon changes to the down arrow,
        // and row 1 stays collapsed.
        row.findViewById(R.id.ll_open).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_content).getVisibility());
        assertTrue(text(row, R.id.tv_content).contains("已完成"));
        assertEquals(R.mipmap.icon_gray_down, shadowOf(row.findViewById(R.id.iv_open).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_content).getVisibility());
        // A second tap collapses the answer and restores the right arrow.
        row.findViewById(R.id.ll_open).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.tv_content).getVisibility());
        assertEquals(R.mipmap.icon_arrow_right, shadowOf(row.findViewById(R.id.iv_open).getBackground()).getCreatedFromResId());
    }

    @Test
    public void gesturePasswordIsCreated() {
        openMine("13800000002");
        tap(R.id.ll_gesture);
        // User 13800000002 has no gesture yet, so the prompt offers to set one.
        confirmPopup("是否设置手势密码？");
        CreateGestureActivity create = next(CreateGestureActivity.class);
        LockPatternView pad = create.findViewById(R.id.lockPatternView);
        // Four cells are drawn; the screen asks for the same pattern again and shows the reset
        // button.
        draw(pad, 0, 3, 6, 7);
        assertEquals(create.getString(R.string.create_gesture_correct_confirm), text(pad.getRootView(), R.id.messageTv));
        assertEquals(View.VISIBLE, create.findViewById(R.id.resetBtn).getVisibility());
        // A different confirmation (cell 8 added) shows the mismatch message but keeps the first
        // pattern, so redrawing 0,3,6,7 then succeeds.
        draw(pad, 0, 3, 6, 7, 8);
        assertEquals(create.getString(R.string.create_gesture_confirm_error), text(pad.getRootView(), R.id.messageTv));
        draw(pad, 0, 3, 6, 7);
        waitFor("saved", () -> "手势密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(create.isFinishing());
        // The gesture flag becomes 1 both in the stored user and on the server, and the server
        // logs the MD5 of the cell indices joined as "0367".
        assertEquals(1, ((LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg")).gesture);
        assertEquals(1, backend.loginAs("13800000002", LoginSmsResponse.class).gesture);
        assertTrue(backend.log().contains("gesture of 13800000002: " + MD5Util.md5("0367")));

        // With a gesture now set, the same row offers to change it and opens the check screen
        // instead.
        tap(R.id.ll_gesture);
        confirmPopup("是否更改手势密码？");
        next(CheckOutGestureActivity.class);
    }

    @Test
    public void gesturePasswordIsChangedAfterOldOneChecks() {
        openMine("13800000001");
        tap(R.id.ll_gesture);
        confirmPopup("是否更改手势密码？");
        CheckOutGestureActivity change = next(CheckOutGestureActivity.class);
        LockPatternView pad = change.findViewById(R.id.lockPatternView);
        // User 13800000001 already has the pattern 0,1,2,5,8; drawing 0,1,2,5 is refused with a
        // toast and the old-pattern failure message.
        draw(pad, 0, 1, 2, 5);
        waitFor("refused", () -> "手势密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(change.getString(R.string.old_gesture_fail), text(pad.getRootView(), R.id.messageTv));
        draw(pad, 0, 1, 2, 5, 8);
        waitFor("checked", () -> "手势密码验证成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the old pattern checks, the screen asks for a new one on the same pad.
        assertEquals(change.getString(R.string.new_gesture_default), text(pad.getRootView(), R.id.messageTv));
        draw(pad, 6, 4, 2, 5);
        assertEquals(change.getString(R.string.create_gesture_correct_confirm), text(pad.getRootView(), R.id.messageTv));
        // A three-cell confirmation gives the too-short message rather than a mismatch, and the
        // first new pattern stays kept, as the next draw succeeds.
        draw(pad, 6, 4, 2);
        assertEquals(change.getString(R.string.create_gesture_less_error), text(pad.getRootView(), R.id.messageTv));
        draw(pad, 6, 4, 2, 5);
        waitFor("changed", () -> "手势密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());
        // The server stores the MD5 of the new cells joined as "6425".
        assertTrue(backend.log().contains("gesture of 13800000001: " + MD5Util.md5("6425")));
    }

    /** Signs in, starts the main screen, opens its mine tab and waits until the main screen's calls are answered. */
    private LoginSmsResponse openMine(String mobile) {
        // signIn stores the login before the activity is built, so MainActivity starts already
        // logged in.
        LoginSmsResponse user = signIn(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb5 is the radio button of the mine tab.
        main.findViewById(R.id.rb5).performClick();
        // Idling lets the fragment transaction commit, otherwise findFragmentByTag would not find
        // the tab.
        idle();
        mine = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_HOME_TABE).requireView();
        // The home tab's replies store the login again; a late one would undo what the test changes.
        waitForCalls();
        return user;
    }

    private void tap(int id) {
        // Idling after the click runs posted work so popups and started screens are visible to the
        // next step.
        mine.findViewById(id).performClick();
        idle();
    }

    private void confirmPopup(String message) {
        // Takes the latest popup, so it must directly follow the tap that opened it.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals(message, text(pop.getContentView(), R.id.tv_title));
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    private AuthNameActivity openAuth() {
        tap(R.id.ll_auth);
        AuthNameActivity auth = next(AuthNameActivity.class);
        View root = auth.getWindow().getDecorView();
        // The auth screen fills its fields from a reply; waiting for the mobile means the later
        // reads see loaded data.
        waitFor("binding info", () -> !text(root, R.id.tv_mobile).isEmpty());
        return auth;
    }

    /** Taps "get code" and waits for the code and the countdown. */
    private void requestCode(AuthNameActivity auth) {
        click(auth, R.id.tv_getCode);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(auth.getWindow().getDecorView(), R.id.tv_getCode).matches("\\d+秒后重新发送"));
        assertFalse(auth.findViewById(R.id.tv_getCode).isEnabled());
        // Resetting the toast lets a later waitFor on the same text see a new toast instead of
        // this one.
        ShadowToast.reset();
    }

    /** Checks the scan screen was started and returns the code as the capture screen would. */
    private void scan(String contents) {
        // getNext consumes the intent, so the following scan sees the next start; the request code
        // must be IntentIntegrator's for main to route the result to its scan handling.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, started.requestCode);
        // The result has the shape the barcode library's capture screen returns: the scan action
        // with the text in its RESULT extra.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents));
        idle();
    }

    private static void draw(LockPatternView pad, int... cells) {
        // Drawing goes through GestureRulesTest's helper; the idle then applies the message change
        // the pad posts.
        GestureRulesTest.draw(pad, cells);
        idle();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; network replies need waitFor or
        // waitForCalls instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreementPagesWithTheUsersNameAndMobileLoadOverHttps() {
        openMine("13800000001");
        tap(R.id.ll_xieyi);
        MyPolicyActivity policy = next(MyPolicyActivity.class);
        // Both agreement rows are checked; each opens its own web screen taken with next.
        for (int row : new int[] {R.id.ll_user, R.id.ll_private}) {
            click(policy, row);
            String url = shadowOf((WebView) next(WebViewActivity.class).findViewById(R.id.webview)).getLastLoadedUrl();
            // The URL is printed on failure; it must use https and carry the user's name and
            // mobile as query values.
            assertTrue(url, url.startsWith("https://") && url.contains("userName=张小二&pbone=13800000001"));
        }
    }
}
