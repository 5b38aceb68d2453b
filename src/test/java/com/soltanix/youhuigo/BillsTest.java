/*
 * Drives the bills and income tabs of MainActivity end to end under Robolectric. Each test signs
 * in a seeded user, opens screens, and checks the rows, bars and detail screens against data whose
 * dates are relative to TODAY. The private helpers act as a finger would. openBills and openIncome
 * build MainActivity and switch tabs. The filter helpers fill the filter popups through date
 * wheels, status lists and paste prompts. row, column and shown read back the visible text. The
 * last tests make the backend refuse a list path, to check that a failed refresh or load-more ends
 * its spinner and that the retry asks for the same page.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.ui.act.income.IncomeDetailActivity;
import com.soltanix.youhuigo.ui.fragment.HomeThreeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class BillsTest extends AppHarness {

    /**
     * Seeded dates are offsets from today, so the expected texts are built from this value.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * These are the extra keys of the system permission request. answerPermission reads the asked
     * permission from the first and replies with both.
     */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /**
     * Set by openBills or openIncome. page() reads the bills fragment's three children: 0 is
     * follow-up, 1 is receivables, 2 is all bills.
     */
    private MainActivity main;
    private HomeThreeFragment bills;

    @Test
    public void followUpListShowsItsBillsWithTheCountOnItsTabAndOpensTheBill() {
        openBills("13800000001");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The follow-up tab's badge counts its 4 bills, and the receivables tab shows no badge.
        assertEquals("4", text(tabs.getTabAt(0).getCustomView(), R.id.tv_num));
        assertEquals(View.GONE, tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_num).getVisibility());
        View page = page(0);
        assertEquals(4, list(page).getAdapter().getItemCount());
        // Each row joins the bill number, state, customer, masked phone and two amounts, in the
        // order shown() collects them.
        assertEquals("BL200004 将逾期 陈静 139****0004 ¥4999.20 ¥0.00", row(page, 0));
        assertEquals("BL200012 已逾期 马超 139****0012 ¥532.68 ¥133.17", row(page, 1));
        assertEquals("BL200010 已逾期 黄磊 139****0010 ¥4666.00 ¥583.25", row(page, 3));

        tap(page, 1);
        // Tapping a row passes that row's bill number to the detail screen as the "id" extra.
        assertEquals("BL200012", next(BillDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void followUpRowsMobileDialsItsCustomerOncePermitted() {
        openBills("13800000001");
        // Tapping the mobile area of row 1 asks for the call permission.
        holder(list(page(0)), 1).itemView.findViewById(R.id.ll_mobile).performClick();
        assertDialsOncePermitted(main, "13911110012");
        // The window's alpha is back at 1, so nothing is left dimming it after the prompt.
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void receivablesFiltersReachTheRequestAndTheBarShowsTheCountAndTotal() {
        openBills("13800000001");
        selectTab(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bill).getVisibility());
        // Unfiltered, the bar shows 90 receivables totalling 46591.20.
        assertEquals("90 46591.20 ", bar());

        LocalDate from = TODAY.minusDays(20), to = TODAY.minusDays(1);
        // A range covering the last 20 days, with pay status index 2 and consumption status index
        // 1, leaves three sub-bills.
        filterReceivables(from, to, 2, 1, null, "", "");
        assertEquals("[BL200005-4, BL200010-5, BL200012-3]", column(page(1), R.id.tv_bill_no).toString());
        assertEquals("BL200005-4 已逾期 刘洋 583.25 " + TODAY.minusDays(5), row(page(1), 0));
        // Once a range is picked, the bar shows it as start至end.
        assertEquals("3 1299.67 " + from + "至" + to, bar());
        tap(page(1), 0);
        assertEquals("BL200005", next(BillDetailActivity.class).getIntent().getStringExtra("id"));

        // Consumption index 0 with no range selects 12 sub-bills, all for one customer.
        filterReceivables(null, null, -1, 0, null, "", "");
        assertEquals("12 5999.04 ", bar());
        assertEquals("[吴刚]", new TreeSet<>(column(page(1), R.id.tv_user_name)).toString());

        // Pasting "-6" into the sub-bill field, with the name 静, leaves the two sub-bills ending
        // in -6.
        filterReceivables(null, null, -1, -1, "-6", "静", "");
        assertEquals("[BL200004-6, BL200013-6]", column(page(1), R.id.tv_bill_no).toString());
        assertEquals("2 1666.42 ", bar());

        filterReceivables(null, null, -1, -1, null, "静", "1391111001");
        assertEquals("6 6999.00 ", bar());
    }

    @Test
    public void allBillsFiltersReachTheRequest() {
        openBills("13800000001");
        selectTab(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bill_all).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_bill).getVisibility());
        assertEquals(9, list(page(2)).getAdapter().getItemCount());
        LocalDate closed = TODAY.minusDays(20);
        // Row 0 is the closed bill. Its end date is 330 days after its start, which is instalment
        // 12 at 30-day steps (11 × 30).
        assertEquals("BL200007 已关闭 ¥0.00 " + closed + " " + closed.plusDays(330), row(page(2), 0));

        LocalDate from = TODAY.minusDays(110), to = TODAY.minusDays(30);
        // State index 1 in a range from 110 to 30 days ago leaves two bills.
        filterAllBills(from, to, 1, null, null, "", "");
        assertEquals("[BL200012, BL200005]", column(page(2), R.id.tv_bill_no).toString());
        assertEquals(from + "至" + to, text(main.findViewById(R.id.ll_bill_all), R.id.tv_time));

        // Each of a pasted order number, a pasted bill-number prefix or a phone, combined with the
        // name 静, narrows the list to one bill.
        filterAllBills(null, null, -1, "YH10001", null, "静", "");
        assertEquals("[BL200013]", column(page(2), R.id.tv_bill_no).toString());
        filterAllBills(null, null, -1, null, "BL20000", "静", "");
        assertEquals("[BL200004]", column(page(2), R.id.tv_bill_no).toString());
        filterAllBills(null, null, -1, null, null, "静", "1391111001");
        assertEquals("[BL200013]", column(page(2), R.id.tv_bill_no).toString());
        // With no range picked, the range text is empty.
        assertEquals("", text(main.findViewById(R.id.ll_bill_all), R.id.tv_time));
    }

    @Test
    public void billDetailShowsGoodsAmountsStateAndEachInstalment() {
        openBills("13800000001");
        selectTab(2);
        tap(page(2), 4);
        BillDetailActivity detail = next(BillDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The detail loads after the screen opens, so the test waits until the goods name is
        // filled.
        waitFor("bill BL200005", () -> !text(screen, R.id.tv_name).isEmpty());
        LocalDate first = TODAY.minusDays(95);
        // The text is cut before the first " 第", where the instalment rows begin. Instalment n is
        // due on first + (n − 1) × 30 days, so the third is first + 60 and the twelfth is first +
        // 330.
        assertEquals("账单详情 轻薄笔记本 Air 14 已逾期 ¥583.25x12期 " + TODAY.minusDays(100) + "-" + first.plusDays(330)
                + " ¥6999.00 ¥1166.50 ¥5832.50", shown(screen).substring(0, shown(screen).indexOf(" 第")));
        View rv = detail.findViewById(R.id.rv);
        // A paid instalment also shows when it was paid, one day before its due date here.
        assertEquals("第一期 已支付 ¥583.25 " + first + " 支付时间：" + first.minusDays(1) + " 10:30:00", row(rv, 0));
        assertEquals("第三期 已逾期 ¥583.25 " + first.plusDays(60), row(rv, 2));
        assertEquals("第十二期 未支付 ¥583.25 " + first.plusDays(330), row(rv, 11));

        // Finishing the detail goes back to the list, where row 0 is the closed bill BL200007.
        detail.finish();
        tap(page(2), 0);
        BillDetailActivity closed = next(BillDetailActivity.class);
        // The closed bill's instalments are refunded or cancelled rather than paid.
        waitFor("bill BL200007", () -> text(closed.getWindow().getDecorView(), R.id.tv_status).equals("已关闭"));
        View instalments = closed.findViewById(R.id.rv);
        assertEquals("第一期 已退款 ¥499.92 " + TODAY.minusDays(20) + " 退款时间：" + TODAY.minusDays(15) + " 16:00:00", row(instalments, 0));
        assertEquals("第二期 已解约 ¥499.92 " + TODAY.plusDays(10), row(instalments, 1));
    }

    @Test
    public void receivablesPageByTwentyAndARefreshStartsAgainFromTheFirstPage() {
        openBills("13800000001");
        selectTab(1);
        RecyclerView rv = list(page(1));
        // Pages hold 20 rows, and each scroll to the end loads one more page. The count goes 40,
        // 60, 80, then 90 on the last, short page.
        for (int shown = 40; shown <= 80; shown += 20) {
            int want = shown;
            rv.scrollBy(0, 100000);
            waitFor(want + " rows", () -> rv.getAdapter().getItemCount() == want);
        }
        rv.scrollBy(0, 100000);
        waitFor("90 rows", () -> rv.getAdapter().getItemCount() == 90);
        // The list is scrolled back to the top before pulling, because the pull-down is meant to
        // start a refresh, not scroll the list.
        rv.scrollBy(0, -100000);
        pullDown(page(1).findViewById(R.id.twink_refresh));
        // A refresh replaces the 90 rows with page one, and the bar keeps the full count and
        // total.
        waitFor("first page again", () -> rv.getAdapter().getItemCount() == 20);
        assertEquals("90 46591.20 ", bar());
    }

    @Test
    public void incomeListShowsTheTotalAndItemsPagesUntilNoMoreAndRefreshes() {
        View four = openIncome(), income = four.findViewById(R.id.twink_refresh);
        RecyclerView rv = list(income);
        // The first income page holds 20 items.
        waitFor("income", () -> rv.getAdapter().getItemCount() == 20);
        View header = four.findViewById(R.id.header);
        assertEquals("收入", text(header, R.id.tv_title));
        // The income tab is a root screen, so its header hides the back button.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.ll_back).getVisibility());
        assertEquals("474.49", text(four, R.id.tv_total_amount));
        assertEquals("坏账成本 " + TODAY.minusDays(3) + " 09:00:00 -58.33", row(rv, 0));
        assertEquals("收入 " + TODAY.minusDays(11) + " 11:00:00 29.99", row(rv, 1));
        assertEquals("调账 " + TODAY.minusDays(30) + " 15:00:00 5.00", row(rv, 3));

        rv.scrollBy(0, 100000);
        // With all 20 items loaded, reaching the end asks for more, and the app answers with the
        // 没有更多啦 toast instead of rows.
        waitFor("no more", () -> "没有更多啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, rv.getAdapter().getItemCount());

        // Toasts are cleared so that the null check below sees only what the refresh shows.
        ShadowToast.reset();
        rv.scrollBy(0, -100000);
        pullDown(income);
        // The refresh layout's second child is its spinner. It is visible while the refresh runs
        // and gone once the refresh ends.
        View spinner = ((ViewGroup) income).getChildAt(1);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor("refreshed", () -> spinner.getVisibility() == View.GONE);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void incomeDetailShowsItsFieldsOpensTheBillAndDialsTheCustomerOncePermitted() {
        RecyclerView rv = list(openIncome());
        waitFor("income", () -> rv.getAdapter().getItemCount() > 0);
        tap(rv, 0);
        IncomeDetailActivity detail = next(IncomeDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor("income detail", () -> !text(screen, R.id.tv_phone).isEmpty());
        // The full detail of the first income item, the bad-debt cost of sub-bill BL200005-3,
        // ending with the customer's name and number.
        assertEquals("详情 坏账成本 58.33 LS00000005 " + TODAY.minusDays(3) + " 09:00:00 BL200005-3 " + TODAY.minusDays(35)
                + " 58.33 已消费 未支付 刘洋 13911110005", shown(screen));

        // The sub-bill number links to its bill's detail.
        click(detail, R.id.tv_child_no);
        assertEquals("BL200005", next(BillDetailActivity.class).getIntent().getStringExtra("id"));

        click(detail, R.id.tv_phone);
        // A refused permission shows no call prompt, and the next tap asks for the permission
        // again.
        answerPermission(detail, Manifest.permission.CALL_PHONE, false);
        assertNull(shadowOf(app).getLatestPopupWindow());
        click(detail, R.id.tv_phone);
        assertDialsOncePermitted(detail, "13911110005");
    }

    @Test
    public void withNoBillsOrIncomeTheListsShowTheirEmptyViewsAndNoBadge() {
        // This user has no bills and no income, so each list gives way to its empty view and the
        // badge stays hidden.
        openBills("13800000002");
        waitFor("empty follow-up", () -> page(0).findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(0).findViewById(R.id.twink_refresh).getVisibility());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_num).getVisibility());
        click(main, R.id.rb4);
        View four = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_HOME_TABD).getView();
        waitFor("empty income", () -> four.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, four.findViewById(R.id.twink_refresh).getVisibility());
    }

    /** Signs in, opens the bills tab and waits until its three lists have answered. */
    private void openBills(String mobile) {
        signIn(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb3 is the bills tab, whose fragment is then found by its tag.
        click(main, R.id.rb3);
        bills = (HomeThreeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_HOME_TABC);
        // A page counts as answered once it exists and either has rows or shows its empty view. A
        // null page means its view is not created yet.
        waitFor("bill lists", () -> {
            for (int i = 0; i < 3; i++) {
                View page = page(i);
                if (page == null || list(page).getAdapter().getItemCount() == 0 && page.findViewById(R.id.empty).getVisibility() != View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Answers the permission request the activity made, as the system's dialog does. */
    private void answerPermission(Activity activity, String permission, boolean grant) {
        // The request arrives as an activity started for a result, and its intent lists the asked
        // permissions.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(permission, ask.getStringArrayExtra(PERMISSION_NAMES)[0]);
        if (grant) {
            // The permission is granted in the shadow application first, so the app's own
            // permission checks agree with the reply.
            shadowOf(app).grantPermissions(permission);
        }
        // Replying with the names and results the system sends runs the activity's permission
        // callback once the looper idles.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(PERMISSION_NAMES, new String[] {permission})
                .putExtra(PERMISSION_RESULTS, new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants the call permission the activity asked for, confirms the prompt and checks the dialer got the number. */
    private void assertDialsOncePermitted(Activity activity, String number) {
        answerPermission(activity, Manifest.permission.CALL_PHONE, true);
        // After the grant the app shows a confirmation popup, and its OK starts the dialer with a
        // tel: URI.
        View tips = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("是否拨打该顾客电话？", text(tips, R.id.tv_title));
        tips.findViewById(R.id.tv_ok).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Signs in as the seeded user and opens the income tab. */
    private View openIncome() {
        signIn("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb4);
        // rb4 is the income tab. Its fragment's root view is returned for the caller to search.
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_HOME_TABD).getView();
    }

    private View page(int i) {
        return bills.fragmentsList.get(i).getView();
    }

    private void selectTab(int i) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(i).view.performClick();
        // Idling lets the tab switch pages and update its views before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The receivables bar: count, total and date range. */
    private String bar() {
        View bar = main.findViewById(R.id.ll_bill);
        // The three texts are joined by spaces. With no range picked the last one is empty, which
        // gives "90 46591.20 " with a trailing space.
        return text(bar, R.id.tv_order_num) + " " + text(bar, R.id.tv_order_all_money) + " " + text(bar, R.id.tv_bill_time);
    }

    /** Fills the receivables filter popup (status indexes as listed, -1 none; a sub-bill no is pasted) and queries. */
    private void filterReceivables(LocalDate from, LocalDate to, int pay, int consumption, String pasted, String name, String phone) {
        // Each call reopens the popup. A null or -1 argument leaves that field as it is.
        click(main, R.id.ll_bill_saixuan);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pickRange(pop, from, to);
        pickStatus(pop, R.id.ll_pay_status, pay);
        pickStatus(pop, R.id.ll_xiaofei_status, consumption);
        paste(pop, R.id.et_child_no, pasted);
        // 1 is the receivables page, whose list query waits on.
        query(pop, name, phone, 1);
    }

    private void filterAllBills(LocalDate from, LocalDate to, int state, String pastedOrderNo, String pastedBillNo, String name, String phone) {
        click(main, R.id.ll_bill_all_saixuan);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pickRange(pop, from, to);
        pickStatus(pop, R.id.ll_bill_status, state);
        paste(pop, R.id.et_order_no, pastedOrderNo);
        paste(pop, R.id.et_bill_no, pastedBillNo);
        query(pop, name, phone, 2);
    }

    /** Types name and phone, queries and waits until the page's list has changed. */
    private void query(View pop, String name, String phone, int page) {
        ((EditText) pop.findViewById(R.id.et_name)).setText(name);
        ((EditText) pop.findViewById(R.id.et_phone)).setText(phone);
        // query waits until the bill numbers differ from this snapshot. Each filter must therefore
        // change the list, or waitFor fails after 15 seconds.
        List<String> before = column(page(page), R.id.tv_bill_no);
        pop.findViewById(R.id.tv_query).performClick();
        // A loading dialog is up while the request runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor("filtered list", () -> !before.equals(column(page(page), R.id.tv_bill_no)));
    }

    /** Start date, then the end date the start picker leads to, each set on the wheels and submitted. */
    private void pickRange(View pop, LocalDate from, LocalDate to) {
        if (from == null) {
            return;
        }
        // Tapping the start field opens a picker, and submitting it opens the end picker. The two
        // pickDate calls therefore each take the latest dialog in turn.
        pop.findViewById(R.id.tv_start_time).performClick();
        pickDate(from);
        pickDate(to);
        assertEquals(from.toString(), text(pop, R.id.tv_start_time));
        assertEquals(to.toString(), text(pop, R.id.tv_end_time));
    }

    private static void pickDate(LocalDate date) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        turn((NumberPicker) wheels.get(0), date.getYear());
        // The month wheel counts from 0, so March (month 3) is set as 2.
        turn((NumberPicker) wheels.get(1), date.getMonthValue() - 1);
        turn((NumberPicker) wheels.get(2), date.getDayOfMonth());
        // The 确定 button submits the date.
        for (View b : views(picker.getWindow().getDecorView(), Button.class)) {
            if (((Button) b).getText().toString().equals("确定")) {
                b.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles the wheel on the value as a fling or tap does, telling its listener. */
    private static void turn(NumberPicker wheel, int value) {
        try {
            // With notify set to true, setValueInternal calls the value-change listener as a
            // user's turn would. The public setValue does not notify it.
            Method settle = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            settle.setAccessible(true);
            settle.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void pickStatus(View pop, int field, int index) {
        // index is a position in the status popup's list, and a negative value skips the field.
        if (index < 0) {
            return;
        }
        pop.findViewById(field).performClick();
        PopupWindow statuses = shadowOf(app).getLatestPopupWindow();
        tap(statuses.getContentView().findViewById(R.id.rv), index);
    }

    /** Copies the text, long-presses the field and taps the paste prompt. */
    private void paste(View pop, int field, String text) {
        if (text == null) {
            return;
        }
        // The field's long-press popup pastes from the clipboard, so the text is put there first.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("no", text));
        pop.findViewById(field).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_clip).performClick();
        assertEquals(text, text(pop, field));
    }

    private static RecyclerView list(View root) {
        // Accepts either a list itself or any view holding one with the id rv.
        return root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.rv);
    }

    /** Scrolls the row into view and taps it. */
    private static void tap(View root, int position) {
        holder(list(root), position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        // The list is measured and laid out here so the row just scrolled to gets a bound view
        // holder. A list with no size yet is given 320 by 400.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth() > 0 ? rv.getWidth() : 320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight() > 0 ? rv.getHeight() : 400, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
        // Null if the row is still not laid out.
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** What the row at the position shows. */
    private static String row(View root, int position) {
        return shown(holder(list(root), position).itemView);
    }

    private static List<String> column(View root, int id) {
        RecyclerView rv = list(root);
        List<String> l = new ArrayList<>();
        // Every row is scrolled into view in turn, so rows beyond the screen are read as well.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            l.add(text(holder(rv, i).itemView, id));
        }
        return l;
    }

    /** The texts of the visible TextViews with ids, in order, space-separated. */
    private static String shown(View root) {
        StringBuilder b = new StringBuilder();
        for (View v : views(root, TextView.class)) {
            // Buttons are TextViews too but are left out. Views without an id, or hidden by
            // themselves or a parent, are skipped as well. A visible empty text still adds a
            // separator.
            if (v.getId() != View.NO_ID && v.isShown() && !(v instanceof Button)) {
                b.append(b.length() > 0 ? " " : "").append(((TextView) v).getText());
            }
        }
        return b.toString();
    }

    private static List<View> views(View root, Class<?> type) {
        // The walk is depth-first with each parent before its children, so texts come out in
        // layout order.
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    @Test
    public void followUpRefreshOrLoadMoreThatFailsEndsItsSpinnerAndTheNextLoadMoreAsksForTheSamePage() {
        // The 20 copies join the 4 follow-up bills to make 24, of which the first page shows 20.
        backend.copyRows("bills", "billNo", "BL200004", 20);
        openBills("13800000001");
        View refresh = page(0).findViewById(R.id.twink_refresh);
        RecyclerView rv = list(page(0));
        assertEquals(20, rv.getAdapter().getItemCount());
        failRefreshThenLoadMore("/api/bill/dgj/list", refresh, rv);
        // The retry after the failures still fetches page two, bringing the total to 24.
        loadMoreAgain(rv);
        waitFor("24 bills", () -> rv.getAdapter().getItemCount() == 24);
    }

    @Test
    public void receivablesRefreshOrLoadMoreThatFailsEndsItsSpinner() {
        openBills("13800000001");
        selectTab(1);
        View refresh = page(1).findViewById(R.id.twink_refresh), spinner = ((ViewGroup) refresh).getChildAt(1);
        RecyclerView rv = list(page(1));
        failRefreshThenLoadMore("/api/bill/receivable/list", refresh, rv);
        rv.scrollBy(0, -100000);
        pullDown(refresh);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor("refreshed", () -> spinner.getVisibility() == View.GONE);
        // After the failures, a refresh still returns page one.
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void allBillsLoadMoreThatFailsEndsItsSpinnerAndTheNextAsksForTheSamePage() {
        backend.copyRows("bills", "billNo", "BL200004", 20);
        openBills("13800000001");
        selectTab(2);
        RecyclerView rv = list(page(2));
        assertEquals(20, rv.getAdapter().getItemCount());
        // Page two's load-more is refused, and waitForCalls lets that failed call end before the
        // path is allowed again.
        backend.refuse("/api/bill/list");
        rv.scrollBy(0, 100000);
        waitForCalls();
        backend.allow("/api/bill/list");
        loadMoreAgain(rv);
        // 29 = 9 bills + 20 copies, which shows the retry asked again for page two instead of
        // moving past it.
        waitFor("29 bills", () -> rv.getAdapter().getItemCount() == 29);
    }

    @Test
    public void incomeRefreshOrLoadMoreThatFailsEndsItsSpinnerAndTheNextLoadMoreAsksForTheSamePage() {
        backend.copyRows("income", "subBillNo", "BL200004-1", 5);
        View four = openIncome(), income = four.findViewById(R.id.twink_refresh);
        RecyclerView rv = list(income);
        waitFor("income", () -> rv.getAdapter().getItemCount() == 20);
        failRefreshThenLoadMore("/api/xer/bill/list", income, rv);
        // A failed request shows the toast 服务异常.
        assertEquals("服务异常", ShadowToast.getTextOfLatestToast());
        loadMoreAgain(rv);
        // 25 = 20 income items + 5 copies.
        waitFor("25 rows", () -> rv.getAdapter().getItemCount() == 25);
    }

    /** The backend refuses the list's path while a pull to refresh and then a load-more fail; then it answers again. */
    private void failRefreshThenLoadMore(String path, View refresh, RecyclerView rv) {
        backend.refuse(path);
        View spinner = ((ViewGroup) refresh).getChildAt(1);
        pullDown(refresh);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Waits for the refused call to end before checking the spinner.
        waitForCalls();
        assertEquals("refresh spinner after the failure", View.GONE, spinner.getVisibility());
        // The load-more also hits the refused path. The path is allowed again only after that call
        // has ended.
        rv.scrollBy(0, 100000);
        waitForCalls();
        backend.allow(path);
    }

    /** Scrolls up a little and back to the end, which asks for more again. */
    private static void loadMoreAgain(RecyclerView rv) {
        // Moving up first lets the next scroll reach the end anew, because a scroll while already
        // at the end would not move.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
    }
}
