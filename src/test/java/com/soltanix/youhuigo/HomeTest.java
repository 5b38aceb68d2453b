/*
 * Exercises the signed-in main screen against the backend: bottom tab switching, home badges that
 * jump to other tabs, the double-back exit, dashboard figures and pull-to-refresh, the promo QR
 * popup, the goods detail screen, and the app update dialog in its forced, optional, failing and
 * version-comparison cases. Each test signs a user in and opens screens through open(), which
 * records their controllers so closeScreens can tear them down afterwards. Answers arrive on
 * network threads, so the tests poll with waitFor. After clicks the main looper is idled so that
 * posted work such as fragment transactions runs before the assertions.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soltanix.youhuigo.base.dto.request.OrderFenqiShenHeRequest;
import com.soltanix.youhuigo.dialog.AppUpdateDialog;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.goods.GoodsDetailActivity;
import com.soltanix.youhuigo.ui.fragment.HomeFiveFragment;
import com.soltanix.youhuigo.ui.fragment.HomeFourFragment;
import com.soltanix.youhuigo.ui.fragment.HomeOneFragment;
import com.soltanix.youhuigo.ui.fragment.HomeThreeFragment;
import com.soltanix.youhuigo.ui.fragment.HomeTwoFragment;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.InstallApkUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

public class HomeTest extends AppHarness {

    /**
     * Controllers of every screen opened through open(), in opening order; the last entry is the
     * most recent screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    /** Taps a bottom tab; returns the fragment now shown in the content area. */
    private static Fragment tab(MainActivity main, int id) {
        // The tab click commits its fragment change through posted work; idling the main looper
        // lets it finish before the visible fragment is read.
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main);
    }

    private static Fragment shown(MainActivity main) {
        // Returns the single visible fragment, or null when none is visible; a second visible
        // fragment fails the test.
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Opens a screen in touch mode, as on a phone (no view takes focus and scrolls its list). The
     * stand-in answers once the screen has laid out its first frame, as over a real network: the
     * home and goods adapters drop data that comes before their views.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Holding the backend's monitor for the whole setup keeps any backend code that
        // synchronizes on the same object waiting until the screen has been created, resumed and
        // laid out.
        synchronized (backend) {
            opened.add(Robolectric.buildActivity(type, intent).setup());
        }
        // The controller just added is the last in the list; the cast gives the caller the
        // concrete screen type.
        return type.cast(opened.get(opened.size() - 1).get());
    }

    private MainActivity openMain() {
        // Signs in the user whose seeded orders and figures the dashboard assertions rely on.
        signIn("13800000001");
        return open(MainActivity.class, null);
    }

    private static void waitForHome(MainActivity main) {
        // The dashboard counts as ready only when all four parts have loaded: the user name has
        // left its placeholder, the total order count is not zero, the audit badge is visible and
        // the goods list has at least one row.
        waitFor("home dashboard", () -> !"-".equals(text(main.getWindow().getDecorView(), R.id.tv_user_name))
                && !"0".equals(text(main.getWindow().getDecorView(), R.id.tv_xiadan_all))
                && main.findViewById(R.id.tv_dsh_num).getVisibility() == View.VISIBLE
                && ((RecyclerView) main.findViewById(R.id.rv_goods)).getChildCount() > 0);
    }

    @Test
    public void tabsSwitchFragmentsAndHomeBadgesJumpToOrdersAndBills() {
        MainActivity main = openMain();
        // On start the first tab is checked and its fragment shown; each tap after that must show
        // exactly one fragment of the matching class.
        assertTrue(((RadioButton) main.findViewById(R.id.rb1)).isChecked());
        assertTrue(shown(main) instanceof HomeOneFragment);
        assertTrue(tab(main, R.id.rb2) instanceof HomeTwoFragment);
        assertTrue(tab(main, R.id.rb3) instanceof HomeThreeFragment);
        assertTrue(tab(main, R.id.rb4) instanceof HomeFourFragment);
        assertTrue(tab(main, R.id.rb5) instanceof HomeFiveFragment);
        assertTrue(tab(main, R.id.rb1) instanceof HomeOneFragment);

        waitForHome(main);
        // Tapping the to-audit area of the dashboard switches to the second tab, checking its
        // radio button and showing its fragment.
        main.findViewById(R.id.ll_dsh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb2)).isChecked());
        assertTrue(shown(main) instanceof HomeTwoFragment);

        // Goes back to the home tab and waits again, because the dashboard must be loaded before
        // its follow-up area is tapped.
        tab(main, R.id.rb1);
        waitForHome(main);
        main.findViewById(R.id.ll_dgj).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb3)).isChecked());
        assertTrue(shown(main) instanceof HomeThreeFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsTheApp() {
        MainActivity main = openMain();
        // The app times the presses by the wall clock: only presses at once are run here.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the press-again toast.
        assertTrue(main.dispatchKeyEvent(back));
        assertEquals(main.getString(R.string.txt_doublekeydown), ShadowToast.getTextOfLatestToast());

        // The current security manager is kept so the finally block can restore it.
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every permission is allowed, so installing and later restoring the manager does not
            // itself throw.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(back);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        // Besides calling exit, the app finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void dashboardShowsTheStandInsFiguresAndPullToRefreshReloadsThem() {
        MainActivity main = openMain();
        waitForHome(main);
        View home = main.getWindow().getDecorView();
        assertEquals("张小二", text(home, R.id.tv_user_name));
        assertEquals("(销售小二)", text(home, R.id.tv_user_type));
        assertEquals("所属商户：优选数码旗舰店", text(home, R.id.tv_shangji));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_my_code).getVisibility());

        // The seed's orders of this user: days from today and order totals (amount x stages).
        int[] days = {0, 0, -1, -12, -25};
        double[] totals = {5999.04, 6999.00, 799.02, 799.02, 5999.04};
        int monthCount = 0;
        double monthAmount = 0;
        // Only orders dated in the current month count. On the 10th of a month, offsets 0, 0 and
        // -1 stay in it while -12 and -25 fall in the previous month, giving a count of 3 and an
        // amount of 5999.04 + 6999.00 + 799.02 = 13797.06; on day 26 or later all five count.
        for (int i = 0; i < days.length; i++) {
            if (LocalDate.now().plusDays(days[i]).getMonth() == LocalDate.now().getMonth()) {
                monthCount++;
                monthAmount += totals[i];
            }
        }
        // Today's figures come from the two orders at offset 0: 5999.04 + 6999.00 = 12998.04.
        assertEquals("2", text(home, R.id.tv_xiadan_day));
        assertEquals("12998.04", text(home, R.id.tv_money_day));
        assertEquals("" + monthCount, text(home, R.id.tv_xiadan_month));
        assertEquals(String.format("%.2f", monthAmount), text(home, R.id.tv_money_month));
        assertEquals("13", text(home, R.id.tv_xiadan_all));
        assertEquals("61187.28", text(home, R.id.tv_money_all));
        // The label is compared with its trailing spaces exactly.
        assertEquals("成功下单数(笔)       ", text(home, R.id.tv_num_text));
        // To audit: two new orders and one after-sale; to follow up: four bills with instalments due.
        assertEquals("3", text(home, R.id.tv_dsh_num));
        assertEquals("4", text(home, R.id.tv_dgj_num));

        RecyclerView goods = main.findViewById(R.id.rv_goods);
        // The adapter holds three goods; rows 0 and 2 are checked by name and two-decimal price.
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("智选手机 X12", text(goods.getChildAt(0), R.id.tv_goods_name));
        assertEquals("5999.00", text(goods.getChildAt(0), R.id.tv_price));
        assertEquals("降噪耳机 Pro", text(goods.getChildAt(2), R.id.tv_goods_name));
        assertEquals("799.00", text(goods.getChildAt(2), R.id.tv_price));
        ImageView picture = goods.getChildAt(0).findViewById(R.id.iv_goods);
        // The image loads asynchronously, so the test polls until the first row's ImageView has a
        // drawable.
        waitFor("goods image", () -> picture.getDrawable() != null);

        // Elsewhere an order is audited; a pull on the list at its top reloads the badges.
        OrderFenqiShenHeRequest audit = new OrderFenqiShenHeRequest();
        // Auditing order YH100001 through the app's own HTTP helper changes the backend's data
        // without touching the screen; the flag is an array so the lambda can set it.
        audit.orderNo = "YH100001";
        audit.downPay = "1";
        boolean[] done = new boolean[1];
        OkHttpUtil.orderAudit(app, audit, (ok, dto) -> done[0] = ok);
        waitFor("audit", () -> done[0]);
        TwinklingRefreshLayout refresh = main.findViewById(R.id.twink_refresh);
        // The pull shows the refresh header, the layout's second child, and the reload must bring
        // the to-audit badge from 3 down to 2.
        pullDown(refresh);
        View header = refresh.getChildAt(1);
        assertEquals(View.VISIBLE, header.getVisibility());
        waitFor("badge after refresh", () -> "2".equals(text(home, R.id.tv_dsh_num)));
        // Advancing the main looper clock by three seconds lets the header's delayed hide run; the
        // other dashboard figures must be unchanged by the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, header.getVisibility());
        assertEquals("张小二", text(home, R.id.tv_user_name));
        assertEquals("13", text(home, R.id.tv_xiadan_all));
    }

    @Test
    public void promoCodeShowsTheQrAndSavesItToTheAlbum() {
        // Storage is marked mounted before the screen opens, so saving to the public picture
        // directory can proceed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openMain();
        waitForHome(main);
        main.findViewById(R.id.ll_my_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The promo code appears in a popup window, read from Robolectric's record of the latest
        // one.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View code = popup.getContentView();
        waitFor("QR image", () -> ((ImageView) code.findViewById(R.id.iv_code)).getDrawable() != null);

        code.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Exactly one file named t_ plus digits plus .png must be written to DCIM, and its path
        // must be handed to the media scanner.
        File[] saved = dcim.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("t_\\d+\\.png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
    }

    @Test
    public void goodsTapOpensItsDetailWithBannerNamePriceAndImages() {
        MainActivity main = openMain();
        waitForHome(main);
        ((RecyclerView) main.findViewById(R.id.rv_goods)).getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent);
        // A loading dialog shows while the detail loads and must be gone once the goods name
        // appears.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        View page = detail.getWindow().getDecorView();
        waitFor("goods detail", () -> "智选手机 X12".equals(text(page, R.id.tv_name)));
        assertFalse(loading.isShowing());
        assertEquals("5999.00", text(page, R.id.tv_price));
        // The banner view's first child is its ViewPager, whose adapter holds two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // The detail image list is found beside the name view, under the same parent.
        RecyclerView images = ((View) detail.findViewById(R.id.tv_name).getParent()).findViewById(R.id.rv);
        ImageView firstPage = (ImageView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        // Both the first banner page and the second detail image must have drawables, which load
        // asynchronously.
        waitFor("banner and detail images", () -> firstPage.getDrawable() != null && images.getChildCount() == 2
                && ((ImageView) images.getChildAt(1)).getDrawable() != null);

        click(detail, R.id.ll_back);
        assertTrue(detail.isFinishing());
    }

    /** Waits until no call runs: OkHttp names its thread after the call until the callback returns. */
    private AppUpdateDialog updateOffered() {
        // Waits for the most recent dialog to be a showing update dialog, then checks that its
        // change list shows three rows and what the first row says.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AppUpdateDialog dialog = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        RecyclerView changes = dialog.findViewById(R.id.recyclerview);
        assertEquals(3, changes.getChildCount());
        assertEquals("优化订单审核流程", text(changes.getChildAt(0), R.id.tv_content));
        return dialog;
    }

    @Test
    public void forcedUpdateDownloadsWithProgressAndOpensTheInstaller() throws Exception {
        // Version 1.1.0 is forced and installs from unknown sources are allowed, so the download
        // goes straight on to the installer.
        backend.setAppVersion("1.1.0", true);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        openMain();
        AppUpdateDialog dialog = updateOffered();
        // A forced update hides the close button and cannot be cancelled.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.tv_up).performClick();
        // Peeking leaves the installer intent queued for the checks below.
        waitFor("installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        waitFor("download done", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // After the download the dialog stays open with progress at 100% and the update button
        // hidden, and no notification is posted.
        assertEquals("100%", text(dialog.getWindow().getDecorView(), R.id.tv_pb));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_up).getVisibility());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets read permission on the content URI through this flag bit.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://com.soltanix.youhuigo.fileProvider/external/handpayimage/update.apk",
                install.getData().toString());
        // The URI opens the downloaded file (the stand-in's APK of the offered version) through the
        // FileProvider; the app was not restarted.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider("com.soltanix.youhuigo.fileProvider", PackageManager.GET_META_DATA));
        File apk = new File(InstallApkUtils.apkPath);
        // The provider must report the name update.apk and a size equal to the downloaded file at
        // InstallApkUtils.apkPath.
        try (Cursor file = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("update.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        try (ZipFile zip = new ZipFile(apk)) {
            // The downloaded file is a zip whose assets/version.txt holds the offered version,
            // showing it is the APK the backend served.
            byte[] version = zip.getInputStream(zip.getEntry("assets/version.txt")).readAllBytes();
            assertEquals("1.1.0", new String(version, StandardCharsets.UTF_8));
        }
        // No further activity was started and the process was not killed.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void optionalUpdateClosesOrDownloadsAndInstallsOnceUnknownAppsAreAllowed() {
        // Optional update 1.2.0, with installs from unknown sources refused.
        backend.setAppVersion("1.2.0", false);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        openMain();
        AppUpdateDialog dialog = updateOffered();
        // An optional update shows the close button, and closing it dismisses the dialog.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // Next start: without leave to install unknown apps the download ends on that settings page.
        open(MainActivity.class, null);
        dialog = updateOffered();
        dialog.findViewById(R.id.tv_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without leave the dialog closes and the app starts the system page for managing unknown
        // app sources for its own package.
        assertFalse(dialog.isShowing());
        waitFor("settings page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.soltanix.youhuigo", settings.getDataString());

        // Leave given, the next start downloads again and opens the installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Toasts are reset so that only a toast from this download can satisfy the wait below.
        ShadowToast.reset();
        open(MainActivity.class, null);
        updateOffered().findViewById(R.id.tv_up).performClick();
        waitFor("installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        waitFor("download done", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sameVersionIsNotOffered() {
        // Version 1.0.9, even flagged forced, must open no dialog; waiting for all calls and
        // idling the main looper gives a late dialog the chance to appear before the null check.
        backend.setAppVersion("1.0.9", true);
        MainActivity main = openMain();
        waitForHome(main);
        waitForCalls();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDownloadAnsweredWithAnErrorFailsAndInstallsNothing() {
        backend.setAppVersion("1.1.0", true);
        // The backend answers the APK path with an error.
        backend.refuse("/download/app.apk");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        openMain();
        updateOffered().findViewById(R.id.tv_up).performClick();
        waitFor("download failed", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        waitForCalls();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The failed download leaves no APK file behind and starts no installer.
        assertFalse(new File(InstallApkUtils.apkPath).exists());
    }

    @Test
    public void updateDownloadToastLeavesNoThreadWaiting() {
        backend.setAppVersion("1.1.0", true);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        openMain();
        updateOffered().findViewById(R.id.tv_up).performClick();
        waitFor("download done", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // Polls all live threads until none has a stack frame in CommonUtils, that is, until the
        // thread behind the toast has ended.
        waitFor("toast thread ended", () -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals(CommonUtils.class.getName()))));
    }

    @Test
    public void newerVersionsWithFewerPartsOrASuffixAreOffered() {
        // Against 1.0.9, version 1.1 has fewer parts yet is higher, and 1.0.10-beta compares part
        // by part with 10 above 9, so both are offered; a plain string comparison would rank
        // 1.0.10 below 1.0.9.
        backend.setAppVersion("1.1", false);
        openMain();
        AppUpdateDialog dialog = updateOffered();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        backend.setAppVersion("1.0.10-beta", false);
        open(MainActivity.class, null);
        // A new dialog instance is required, not the one closed earlier.
        assertTrue(updateOffered() != dialog);
    }
}
