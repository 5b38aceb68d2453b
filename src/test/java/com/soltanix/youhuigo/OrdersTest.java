/*
 * Robolectric tests of the orders tab of the main screen: its three lists (pending, sales,
 * after-sales), their paging and filters, and the detail, audit, pick-up and preview screens
 * reached from them. openOrdersTab signs in, builds MainActivity and keeps its controller at the
 * bottom of screens. open and back then act as the activity stack: open takes the screen the app
 * started, pauses the top one and pushes the new one, and back requires the top screen to have
 * finished, destroys it and resumes the one below, which reloads. Rows are found and read through
 * their adapters with column, tapRow and status, and replies are awaited with waitForCalls.
 * Backend rows are copied or its endpoints refused to drive the paging and failure cases.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.ui.act.order.AfterSaleExamineActivity;
import com.soltanix.youhuigo.ui.act.order.AfterSaleOrderDetailActivity;
import com.soltanix.youhuigo.ui.act.order.DecutionDetailActivity;
import com.soltanix.youhuigo.ui.act.order.OrderDetailActivity;
import com.soltanix.youhuigo.ui.act.order.OrderFenQiExamineActivity;
import com.soltanix.youhuigo.ui.act.order.PickedMsgActivity;
import com.soltanix.youhuigo.ui.act.order.PreviewImageActivity;
import com.soltanix.youhuigo.ui.fragment.HomeTwoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issue 7: the orders tab, its lists and filters, order and after-sale screens, pick-up and preview. */
public class OrdersTest extends AppHarness {

    /**
     * Controllers of the open screens, with the top one current; open pushes and back pops, and
     * MainActivity from openOrdersTab stays at the bottom.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The orders tab fragment, whose fragmentsList holds the three list pages in tab order.
     */
    private HomeTwoFragment orders;

    @Test
    public void listsShowPendingSalesAndAfterSalesWithBadgeAndTotals() {
        openOrdersTab();
        // The pending tab mixes after-sales (SH) and orders (YH) awaiting the merchant; its badge
        // counts them (3) and the sales summary stays hidden.
        assertEquals(Arrays.asList("SH300001", "YH100001", "YH100002"), column(list(0), R.id.tv_order_no));
        assertEquals("3", text(tab(0).getCustomView(), R.id.tv_num));
        assertEquals(View.GONE, orders.getView().findViewById(R.id.ll_sale).getVisibility());

        tab(1).view.performClick();
        waitForCalls();
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.ll_sale).getVisibility());
        // The sales tab shows the summary: 13 orders and their total amount.
        assertEquals("13", text(orders.getView(), R.id.tv_order_num));
        assertEquals("61187.28", text(orders.getView(), R.id.tv_order_all_money));
        // Rows come in the order the backend returns them, not sorted by number.
        assertEquals(Arrays.asList("YH100001", "YH100003", "YH100002", "YH100008", "YH100007", "YH100009", "YH100004",
                "YH100012", "YH100005", "YH100010", "YH100006", "YH100011", "YH100013"), column(list(1), R.id.tv_order_no));
        assertEquals(Arrays.asList("待审核", "待支付", "待审核", "已失效", "已取消", "待完成", "待完成", "待完成", "待完成", "待完成",
                "已完成", "已完成", "已完成"), column(list(1), R.id.tv_order_status));

        tab(2).view.performClick();
        waitForCalls();
        // The tab click also moves the pager to page 2, and the after-sales summary replaces the
        // sales one.
        assertEquals(2, ((ViewPager) orders.getView().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.GONE, orders.getView().findViewById(R.id.ll_sale).getVisibility());
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.ll_sale_after).getVisibility());
        assertEquals(Arrays.asList("SH300001", "SH300005", "SH300002", "SH300008", "SH300004", "SH300009", "SH300006",
                "SH300007", "SH300003"), column(list(2), R.id.tv_order_no));
        assertEquals(Arrays.asList("待审核", "待寄件", "待复核", "待确认", "已确认", "已完成", "审核不通过", "复核不通过", "确认不通过"),
                column(list(2), R.id.tv_order_status));
    }

    @Test
    public void listsLoadMoreOnlyAfterAFullPage() {
        openOrdersTab();
        // copyRows adds 20 copies of a row, so a reload afterwards sees a full first page.
        backend.copyRows("orders", "orderNo", "YH100001", 20);
        backend.copyRows("afterSales", "applyNo", "SH300005", 20);
        int[] shown = {3, 13, 9};
        for (int i = 0; i < 3; i++) {
            // The first pages held only 3, 13 and 9 rows, so scrolling to the end asks for nothing
            // more even though the backend now has more.
            scrollToEnd(list(i));
            assertEquals("after a short first page, list " + i, shown[i], list(i).getAdapter().getItemCount());
        }
        for (int i = 0; i < 3; i++) {
            // A pull reloads page one, which is now full with 20 rows; only then does scrolling to
            // the end load the next page with the rest: 3+20, 13+20, 9+20.
            pull(list(i));
            assertEquals(20, list(i).getAdapter().getItemCount());
            scrollToEnd(list(i));
            assertEquals(shown[i] + 20, list(i).getAdapter().getItemCount());
        }
        // New copies arrive after the second page came back short, so scrolling again loads
        // nothing.
        backend.copyRows("orders", "orderNo", "YH100002", 20);
        backend.copyRows("afterSales", "applyNo", "SH300002", 20);
        for (int i = 0; i < 3; i++) {
            scrollToEnd(list(i));
            assertEquals("after a short second page, list " + i, shown[i] + 20, list(i).getAdapter().getItemCount());
        }
        // The badge and the sales count follow the latest replies: 3+20 = 23 and 13+20 = 33.
        assertEquals("23", text(tab(0).getCustomView(), R.id.tv_num));
        assertEquals("33", text(orders.getView(), R.id.tv_order_num));
    }

    @Test
    public void salesFilterReachesTheRequest() {
        openOrdersTab();
        tab(1).view.performClick();
        waitForCalls();
        // The expected start is built the same way pickDates sets it, today less one year.
        String yearAgo = LocalDate.now().minusYears(1).toString();
        // A date range keeps 10 orders; the time label shows start and end joined by "至", and
        // count and amount follow the filtered rows.
        assertEquals(Arrays.asList("YH100001", "YH100003", "YH100002", "YH100008", "YH100007", "YH100009", "YH100004", "YH100012",
                "YH100005", "YH100010"), filter(1, pop -> pickDates(pop, 1)));
        assertEquals(yearAgo + "至" + LocalDate.now(), text(orders.getView(), R.id.tv_sale_time));
        assertEquals("10", text(orders.getView(), R.id.tv_order_num));
        assertEquals("47390.22", text(orders.getView(), R.id.tv_order_all_money));

        // Status "待完成" plus the number fragment "YH10001" narrow the list to two orders.
        assertEquals(Arrays.asList("YH100012", "YH100010"), filter(1, pop -> {
            pickStatus(pop, R.id.ll_order_status, "待完成");
            assertEquals("待完成", text(pop, R.id.tv_order_status));
            paste(pop.findViewById(R.id.et_order_no), "YH10001");
        }));
        // A query without dates clears the time label shown above the list.
        assertEquals("", text(orders.getView(), R.id.tv_sale_time));
        // Name and phone fragments also reach the request.
        assertEquals(Arrays.asList("YH100013"), filter(1, pop -> {
            ((EditText) pop.findViewById(R.id.et_name)).setText("静");
            ((EditText) pop.findViewById(R.id.et_phone)).setText("1391111001");
        }));
    }

    @Test
    public void afterSalesFilterReachesTheRequest() {
        openOrdersTab();
        tab(2).view.performClick();
        waitForCalls();
        // Zero years back gives today to today, which only SH300001 matches.
        assertEquals(Arrays.asList("SH300001"), filter(2, pop -> pickDates(pop, 0)));
        assertEquals(LocalDate.now() + "至" + LocalDate.now(), text(orders.getView(), R.id.tv_after_time));
        // Each further after-sales field is checked alone: status, after-sale number, then order
        // number with name, then phone.
        assertEquals(Arrays.asList("SH300005"), filter(2, pop -> pickStatus(pop, R.id.ll_after_status, "待寄件")));
        assertEquals(Arrays.asList("SH300007"), filter(2, pop -> paste(pop.findViewById(R.id.et_afer_sale_no), "SH300007")));
        assertEquals(Arrays.asList("SH300009"), filter(2, pop -> {
            paste(pop.findViewById(R.id.et_order_no), "YH10001");
            ((EditText) pop.findViewById(R.id.et_name)).setText("静");
        }));
        assertEquals(Arrays.asList("SH300002"), filter(2, pop -> ((EditText) pop.findViewById(R.id.et_phone)).setText("13911110005")));
    }

    @Test
    public void orderDetailShowsStatusCountdownAmountsPhotosAndLinks() {
        openOrdersTab();
        tab(1).view.performClick();
        waitForCalls();
        tapRow(1, "YH100001", 0);
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        assertEquals("待审核", text(detail, R.id.tv_order_status));
        // Name and mobile are separated by six spaces in one view.
        assertEquals("李明      13911110001", text(detail, R.id.tv_name_mobile));
        assertEquals("¥499.92x12期", text(detail, R.id.tv_price));
        assertEquals("芝麻信用支付", text(detail, R.id.tv_pay_style));
        assertEquals("优选数码旗舰店", text(detail, R.id.tv_from_company));
        // A full payment has no down-payment section, while the four photo sections show and the
        // single group photo stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_shoufu).getVisibility());
        for (int id : new int[] {R.id.ll_face, R.id.ll_card_back, R.id.ll_hezhao, R.id.ll_zhima}) {
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, detail.findViewById(R.id.ll_hezhao_single).getVisibility());
        // The countdown is positive and at most three days; idleFor moves the looper clock one
        // second and the shown value drops by exactly one.
        int left = countdown(detail);
        assertTrue(left > 0 && left <= 3 * 86400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, countdown(detail));

        click(detail, R.id.iv_card_face);
        PreviewImageActivity preview = open(PreviewImageActivity.class);
        assertEquals("1/1", text(preview, R.id.tv_num));
        // The preview gets the list of image addresses as its "data" extra, here one card image,
        // hence "1/1".
        assertEquals(Arrays.asList("https://test.app-host.example/app-server/img/idcard-front-5001.png"),
                preview.getIntent().getSerializableExtra("data"));
        // The pattern repeated below: the screen's back button finishes it, then back destroys it
        // and resumes the one beneath.
        click(preview, R.id.ll_back);
        back();
        click(detail, R.id.ll_back);
        back();

        // YH100004 is completed: it shows periods, the down payment and a link to its bill.
        tapRow(1, "YH100004", 0);
        detail = open(OrderDetailActivity.class);
        assertEquals("待完成", text(detail, R.id.tv_order_status));
        assertEquals("12期", text(detail, R.id.tv_qi));
        assertEquals("¥5999.04", text(detail, R.id.tv_shoufu));
        assertEquals("账单详情", text(detail, R.id.tv_detail_type));
        click(detail, R.id.tv_detail_type);
        // The bill screen receives the bill number as its "id" extra; screens.peek().get() is the
        // screen open just opened.
        assertEquals("BL200004", open(BillDetailActivity.class).getIntent().getStringExtra("id"));
        click(screens.peek().get(), R.id.ll_back);
        back();
        click(detail, R.id.tv_detail_sh);
        // The after-sale link of this order opens the audit screen for its pending after-sale.
        assertEquals("SH300001", text(open(AfterSaleExamineActivity.class), R.id.tv_after_no));
        click(screens.peek().get(), R.id.ll_back);
        back();
        click(detail, R.id.ll_back);
        back();

        tapRow(1, "YH100009", 0);
        detail = open(OrderDetailActivity.class);
        // YH100009 has a one-period down payment, and its after-sale link opens the after-sale
        // detail instead of the audit.
        assertEquals("¥499.92x1期", text(detail, R.id.tv_shoufu));
        click(detail, R.id.tv_detail_sh);
        assertEquals("SH300005", text(open(AfterSaleOrderDetailActivity.class), R.id.tv_after_no));
    }

    @Test
    public void installmentAuditSubmitsTheChosenDownPaymentAndRefreshesTheLists() {
        openOrdersTab();
        tapRow(0, "YH100001", 0);
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        // Tapping the status of a pending order opens the installment audit.
        click(detail, R.id.tv_order_status);
        OrderFenQiExamineActivity audit = open(OrderFenQiExamineActivity.class);
        assertEquals("全额支付", text(audit, R.id.tv_type));
        // The audit starts at full payment and shows the total with its period count.
        assertEquals("¥5999.04（共12期）", text(audit, R.id.tv_amount));
        click(audit, R.id.ll_select);
        // Row 0 skips the row tap, since ll_select already opened the choice popup.
        pickStatus(audit.getWindow().getDecorView(), 0, "首付1期");
        assertEquals("¥499.92x1期", text(audit, R.id.tv_amount));
        click(audit, R.id.tv_submit);
        waitForCalls();
        // The backend logs the chosen down payment; the lists reload, so YH100001 leaves the
        // pending tab, the badge drops to 2 and the sales tab shows it as awaiting payment.
        assertTrue(backend.log().contains("order YH100001 audited, downPay 1"));
        assertEquals(Arrays.asList("SH300001", "YH100002"), column(list(0), R.id.tv_order_no));
        assertEquals("2", text(tab(0).getCustomView(), R.id.tv_num));
        assertEquals("待支付", status(1, "YH100001"));
        // Resuming the detail reloads it with the new status, amount and a running countdown.
        back();
        assertEquals("待支付", text(detail, R.id.tv_order_status));
        assertEquals("¥499.92x1期", text(detail, R.id.tv_shoufu));
        assertTrue(countdown(detail) > 0);
    }

    @Test
    public void afterSaleAuditPassesOrRejectsWithAReasonAndRefreshesTheLists() {
        // A copy SH300001-1 keeps one pending after-sale after the first is audited.
        backend.copyRows("afterSales", "applyNo", "SH300001", 1);
        openOrdersTab();
        tapRow(0, "SH300001", 0);
        AfterSaleExamineActivity audit = open(AfterSaleExamineActivity.class);
        assertEquals("屏幕有亮点，申请退换", text(audit, R.id.tv_apply_reason));
        assertEquals(2, ((RecyclerView) audit.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Submitting without a choice only prompts; rejecting reveals the feedback field, which
        // must be filled.
        click(audit, R.id.tv_submit);
        assertEquals("请选择审核意见类别", ShadowToast.getTextOfLatestToast());
        click(audit, R.id.iv_no_pass);
        assertEquals(View.VISIBLE, audit.findViewById(R.id.ll_feed).getVisibility());
        click(audit, R.id.tv_submit);
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        ((EditText) audit.findViewById(R.id.et_feed)).setText("亮点为正常现象");
        click(audit, R.id.tv_submit);
        waitForCalls();
        // SHNO is logged for the rejection; the pending tab still holds the copy and two orders,
        // so the badge stays 3.
        assertTrue(backend.log().contains("after-sale SH300001 -> SHNO"));
        assertEquals(Arrays.asList("SH300001-1", "YH100001", "YH100002"), column(list(0), R.id.tv_order_no));
        assertEquals("3", text(tab(0).getCustomView(), R.id.tv_num));
        assertEquals("审核不通过", status(2, "SH300001"));
        back();

        tab(2).view.performClick();
        waitForCalls();
        tapRow(2, "SH300001-1", 0);
        audit = open(AfterSaleExamineActivity.class);
        click(audit, R.id.iv_pass);
        // Passing hides the feedback field and needs no text; the server moves the copy to DJJ and
        // it leaves the pending tab.
        assertEquals(View.GONE, audit.findViewById(R.id.ll_feed).getVisibility());
        click(audit, R.id.tv_submit);
        waitForCalls();
        assertTrue(backend.log().contains("after-sale SH300001-1 -> DJJ"));
        assertEquals(Arrays.asList("YH100001", "YH100002"), column(list(0), R.id.tv_order_no));
        back();
        assertEquals("待寄件", status(2, "SH300001-1"));

        tapRow(2, "SH300001", 0);
        AfterSaleOrderDetailActivity detail = open(AfterSaleOrderDetailActivity.class);
        // The rejected after-sale shows the decision and the reason typed earlier.
        assertEquals("不同意", text(detail, R.id.tv_examine_feed));
        assertEquals("亮点为正常现象", text(detail, R.id.tv_examine_feed_add));
    }

    @Test
    public void afterSaleDetailShowsTheSectionsOfItsStatusAndTheRefundOrDeduction() {
        openOrdersTab();
        tab(2).view.performClick();
        waitForCalls();
        tapRow(2, "SH300004", 0);
        // SH300004 is confirmed and awaits its refund.
        AfterSaleOrderDetailActivity detail = open(AfterSaleOrderDetailActivity.class);
        assertEquals("温馨提示：等待退款", text(detail, R.id.tv_tips));
        assertEquals("SF2233445566", text(detail, R.id.tv_no));
        assertEquals("¥499.92", text(detail, R.id.tv_back_all_money));
        assertEquals("同意", text(detail, R.id.tv_confirm_result));
        // Each pair is a section header and its body: the body starts hidden and each header tap
        // toggles it.
        for (int[] section : new int[][] {{R.id.ll_apply_info, R.id.ll_apply_detail}, {R.id.ll_examine_info, R.id.ll_examine_detail},
                {R.id.ll_mail_info, R.id.ll_mail_detail}, {R.id.ll_check_info, R.id.ll_check_detail},
                {R.id.ll_confirm_info, R.id.ll_confirm_detail}}) {
            View body = detail.findViewById(section[1]);
            assertEquals(View.GONE, body.getVisibility());
            click(detail, section[0]);
            assertEquals(View.VISIBLE, body.getVisibility());
            click(detail, section[0]);
            assertEquals(View.GONE, body.getVisibility());
        }
        // The link label shows refund details here; SH300009 below opens the same screen titled
        // and filled for a deduction.
        assertEquals("退款详情", text(detail, R.id.tv_click));
        click(detail, R.id.tv_click);
        DecutionDetailActivity refund = open(DecutionDetailActivity.class);
        assertEquals("退款详情", text(refund, R.id.tv_title));
        assertEquals("¥499.92", text(refund, R.id.tv_refund_amount));
        assertEquals("原路退回", text(refund, R.id.tv_refund_method));
        click(refund, R.id.ll_back);
        back();
        click(detail, R.id.ll_back);
        back();

        tapRow(2, "SH300009", 0);
        detail = open(AfterSaleOrderDetailActivity.class);
        assertEquals("温馨提示：售后完成", text(detail, R.id.tv_tips));
        click(detail, R.id.tv_click);
        DecutionDetailActivity deduction = open(DecutionDetailActivity.class);
        assertEquals("扣款详情", text(deduction, R.id.tv_title));
        assertEquals("¥50.00", text(deduction, R.id.tv_deduction_amount));
        assertEquals("代扣", text(deduction, R.id.tv_deduction_method));
        click(deduction, R.id.ll_back);
        back();
        click(detail, R.id.ll_back);
        back();

        tapRow(2, "SH300007", 0);
        detail = open(AfterSaleOrderDetailActivity.class);
        assertEquals("温馨提示：商户复核未通过", text(detail, R.id.tv_tips));
        // SH300007 failed the merchant's review, so there is no refund or deduction link, and the
        // check section shows its failure body with the reason.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_click).getVisibility());
        click(detail, R.id.ll_check_info);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_check_detail_no).getVisibility());
        assertEquals("产品存在人为损坏", text(detail, R.id.tv_check_reason_no));
        click(detail, R.id.ll_back);
        back();

        tapRow(2, "SH300005", 0);
        detail = open(AfterSaleOrderDetailActivity.class);
        click(detail, R.id.ll_mail_info);
        // SH300005 awaits mailing, so its mail header shows the receiving address instead of mail
        // details.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_receive_info).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_mail_detail).getVisibility());
        assertEquals("优选数码售后部", text(detail, R.id.tv_receive_name));
    }

    @Test
    public void pickUpUploadsEachPhotoWithTheNoteAndMovesTheRowOn() throws Exception {
        // Granted up front so the image selector can start camera and album without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        openOrdersTab();
        tab(2).view.performClick();
        waitForCalls();
        // tv_get_post is the pick-up button inside the row, not the row itself.
        tapRow(2, "SH300005", R.id.tv_get_post);
        PickedMsgActivity pick = open(PickedMsgActivity.class);
        assertEquals("张小二", text(pick, R.id.tv_picker_name));
        click(pick, R.id.tv_submit);
        // Submitting without photos only shows a prompt.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        addPhoto(pick, R.id.vaction_camera, selector -> {
            Intent camera = shadowOf(selector).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The file the uri names through the app's file_paths ("external_files" is getExternalFilesDir(null)).
            Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Stripping the external_files prefix and resolving the rest under the external files
            // dir gives the file the camera would write; the 12 bytes written make it a real
            // photo.
            File file = new File(app.getExternalFilesDir(null), shot.getPath().replaceFirst("^/external_files/", ""));
            Files.write(file.toPath(), "camera photo".getBytes(StandardCharsets.UTF_8));
            // The camera answers without data, so the selector uses the file it named.
            shadowOf(selector).receiveResult(camera, Activity.RESULT_OK, null);
        });
        addPhoto(pick, R.id.vaction_photo, selector -> {
            Intent album = shadowOf(selector).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
            File picked = new File(app.getCacheDir(), "album.jpg");
            Files.write(picked.toPath(), "album photo".getBytes(StandardCharsets.UTF_8));
            // The album answers with the picked file's uri.
            shadowOf(selector).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        });
        RecyclerView photos = pick.findViewById(R.id.rv_img);
        // Two photos plus the add tile make three items.
        assertEquals(3, photos.getAdapter().getItemCount());
        photos.getChildAt(1).findViewById(R.id.iv_picked).performClick();
        PreviewImageActivity preview = open(PreviewImageActivity.class);
        // The preview counts only photos: tapping the second shows "2/2".
        assertEquals("2/2", text(preview, R.id.tv_num));
        click(preview, R.id.ll_back);
        back();

        ((EditText) pick.findViewById(R.id.et_content)).setText("外包装完好");
        click(pick, R.id.tv_submit);
        waitForCalls();
        assertEquals("取件成功", ShadowToast.getTextOfLatestToast());
        // Submitting uploads the photos with the note and moves the after-sale to DFH, shown as
        // awaiting review.
        assertTrue(backend.log().contains("after-sale SH300005 picked up -> DFH"));
        back();
        assertEquals("待复核", status(2, "SH300005"));

        tapRow(2, "SH300005", 0);
        AfterSaleOrderDetailActivity detail = open(AfterSaleOrderDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_picker_info).getVisibility());
        assertEquals("外包装完好", text(detail, R.id.tv_pick_detail));
        RecyclerView picked = detail.findViewById(R.id.rv_pick);
        // The detail shows the two uploaded photos.
        assertEquals(2, picked.getAdapter().getItemCount());
        click(detail, R.id.ll_picker_info);
        picked.getChildAt(0).findViewById(R.id.iv_reason).performClick();
        // peek leaves the started preview queued; its "data" list holds the photo addresses in
        // slot order.
        List<?> shown = (List<?>) shadowOf(app).peekNextStartedActivity().getSerializableExtra("data");
        // The photos upload side by side; each keeps its slot (camera 12 bytes, album 11) whichever the stand-in numbers first.
        String[] sizes = {"(12 bytes)", "(11 bytes)"};
        for (int i = 0; i < sizes.length; i++) {
            String size = sizes[i];
            // Each size picks its upload log line, whose second word is the key: for a line
            // "upload K (12 bytes)" the camera slot must end with /img/K.png.
            String key = backend.log().stream().filter(l -> l.startsWith("upload ") && l.endsWith(size)).findFirst().get().split(" ")[1];
            assertTrue(shown.get(i) + "", shown.get(i).toString().endsWith("/img/" + key + ".png"));
        }
    }

    @Test
    public void previewOpensOnTheTappedImageAndCountsThePages() {
        openOrdersTab();
        tapRow(0, "SH300001", 0);
        AfterSaleExamineActivity audit = open(AfterSaleExamineActivity.class);
        RecyclerView grid = audit.findViewById(R.id.rv);
        // Tapping the second image opens the preview at index 1, shown as "2/2".
        grid.getChildAt(1).findViewById(R.id.iv_reason).performClick();
        PreviewImageActivity preview = open(PreviewImageActivity.class);
        assertEquals("2/2", text(preview, R.id.tv_num));
        ViewPager pager = preview.findViewById(R.id.vp);
        assertEquals(1, pager.getCurrentItem());
        pager.beginFakeDrag();
        // Dragging right by 80% of the width turns back one page; idleFor lets the pager settle
        // before the page is read.
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/2", text(preview, R.id.tv_num));
        click(preview, R.id.ll_back);
        back();
        // Closing the preview brings the audit screen back to the top of screens.
        assertEquals(audit, screens.peek().get());
    }

    // ---- helpers

    private void openOrdersTab() {
        // User 13800000001 owns the seeded orders and after-sales.
        signIn("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // main goes to the bottom of screens, so open has a screen to pause and back can resume
        // it.
        screens.push(main);
        // rb2 is the radio button of the orders tab.
        click(main.get(), R.id.rb2);
        orders = (HomeTwoFragment) main.get().getSupportFragmentManager().findFragmentByTag("TAG_HOME_TABB");
        waitForCalls();
    }

    /**
     * Idles until no call is running and nothing is due on the main looper: OkHttp names its thread
     * after the call it runs, and an idle dispatcher thread waits for work.
     */

    /** Opens the filter popup of the tab, lets fill set it, presses query; the numbers then listed. */
    private List<String> filter(int tab, Consumer<View> fill) {
        // Tab 1 uses the sales filter button; any other tab uses the after-sales one.
        orders.getView().findViewById(tab == 1 ? R.id.ll_saixuan_sale : R.id.ll_saixuan_after).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        fill.accept(popup.getContentView());
        // Query closes the popup and reloads the list with the filter.
        popup.getContentView().findViewById(R.id.tv_query).performClick();
        assertFalse(popup.isShowing());
        waitForCalls();
        return column(list(tab), R.id.tv_order_no);
    }

    /** Start: today less the years on the year wheel; end: today. Both confirmed in the date pickers. */
    private static void pickDates(View pop, int yearsBack) {
        pop.findViewById(R.id.tv_start_time).performClick();
        Dialog start = ShadowDialog.getLatestDialog();
        // The first NumberPicker under the start dialog is taken as its year wheel; lowering its
        // value by yearsBack moves the start back that many years.
        NumberPicker year = find(start.getWindow().getDecorView(), NumberPicker.class, v -> true);
        year.setValue(year.getValue() - yearsBack);
        find(start.getWindow().getDecorView(), Button.class, b -> b.getText().toString().equals("确定")).performClick();
        // Confirming the start opens the end dialog at once, and the end is confirmed unchanged at
        // today.
        Dialog end = ShadowDialog.getLatestDialog();
        assertFalse(start.isShowing());
        find(end.getWindow().getDecorView(), Button.class, b -> b.getText().toString().equals("确定")).performClick();
        assertEquals(LocalDate.now().minusYears(yearsBack).toString(), text(pop, R.id.tv_start_time));
        assertEquals(LocalDate.now().toString(), text(pop, R.id.tv_end_time));
    }

    /** Taps the status row (if any), then the entry of the StatusPopupwindow it opens. */
    private void pickStatus(View pop, int row, String status) {
        // Row 0 means the status popup is already open and no row is tapped.
        if (row != 0) {
            pop.findViewById(row).performClick();
        }
        PopupWindow statuses = shadowOf(app).getLatestPopupWindow();
        // Idling lets the status list lay out its rows before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = statuses.getContentView().findViewById(R.id.rv);
        // The tapped view must be a direct child of the list whose subtree shows the status text,
        // so the whole entry is clicked and not only its label.
        find(rv, View.class, item -> item.getParent() == rv
                && find(item, TextView.class, t -> t.getText().toString().equals(status)) != null).performClick();
        assertFalse(statuses.isShowing());
    }

    /** Long-presses the field and taps the paste prompt, with the text on the clipboard. */
    private void paste(EditText field, String copied) {
        // The latest popup is remembered so that a long press with an empty clipboard can be
        // proven to open no new one.
        PopupWindow shown = shadowOf(app).getLatestPopupWindow();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        clipboard.clearPrimaryClip();
        field.performLongClick();
        assertSame("no paste prompt with an empty clipboard", shown, shadowOf(app).getLatestPopupWindow());
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", copied));
        field.performLongClick();
        PopupWindow prompt = shadowOf(app).getLatestPopupWindow();
        // tv_clip is the paste prompt; tapping it closes the prompt and writes the copied text
        // into the field.
        prompt.getContentView().findViewById(R.id.tv_clip).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(copied, field.getText().toString());
    }

    /** The first view of the type under root (itself included) that passes the test. */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Class<V> type, Predicate<V> test) {
        // Depth-first in child order, checking the root before its children; null when nothing
        // matches.
        if (type.isInstance(root) && test.test((V) root)) {
            return (V) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private TabLayout.Tab tab(int i) {
        return ((TabLayout) orders.getView().findViewById(R.id.tab_layout)).getTabAt(i);
    }

    private RecyclerView list(int i) {
        // Page i of fragmentsList matches tab i.
        return orders.fragmentsList.get(i).getView().findViewById(R.id.rv);
    }

    /** The text after "：" of the view id in every row, bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static List<String> column(RecyclerView rv, int id) {
        // Each position is bound into a fresh holder, so rows that are off screen are read too.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            String s = text(holder.itemView, id);
            // The text after the full-width colon is kept; with no colon indexOf gives -1 and
            // substring(0) keeps the whole text.
            texts.add(s.substring(s.indexOf('：') + 1));
        }
        return texts;
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Scrolling up first makes the downward scroll always move, so the list's scroll callbacks
        // run even if it was already at the end.
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
        waitForCalls();
    }

    /** Drags the list down from its top far enough to refresh. */
    private static void pull(RecyclerView rv) {
        // The list must be at its top for the drag on the refresh layout around it to start a
        // refresh.
        rv.scrollBy(0, -100000);
        pullDown((View) rv.getParent());
        waitForCalls();
    }

    /**
     * Lets the lambdas that answer the selector write files and throw checked exceptions.
     */
    interface Chooser {
        void answer(ImageSelectorActivity selector) throws Exception;
    }

    /**
     * Taps the "+" tile and the source in the dialog; the chooser answers what the image selector
     * starts, as the camera or the album would; its result goes back to the pick-up screen.
     */
    private void addPhoto(PickedMsgActivity pick, int source, Chooser chooser) throws Exception {
        RecyclerView photos = pick.findViewById(R.id.rv_img);
        // Idling lays out the tiles; the last child is the add tile.
        shadowOf(Looper.getMainLooper()).idle();
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_picked).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add tile opens a dialog whose camera or album entry starts the image selector for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        Intent start = shadowOf(pick).getNextStartedActivityForResult().intent;
        // The selector is built from the intent pick started, so it runs as the app set it up.
        ActivityController<ImageSelectorActivity> selector = Robolectric.buildActivity(ImageSelectorActivity.class, start).setup();
        chooser.answer(selector.get());
        // The selector must have finished with a result before it is relayed back to pick.
        assertTrue(selector.get().isFinishing());
        shadowOf(pick).receiveResult(start, shadowOf(selector.get()).getResultCode(), shadowOf(selector.get()).getResultIntent());
        // The selector is taken down so it is not left running beside pick.
        selector.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The status shown on the row of the list with the number. */
    private String status(int tab, String number) {
        // Number and status columns are read from the same binding order; a number not listed
        // gives index -1 and get throws, failing the test.
        return column(list(tab), R.id.tv_order_status).get(column(list(tab), R.id.tv_order_no).indexOf(number));
    }

    /** Taps the row of the list showing the number, or the view of that row with the id. */
    private void tapRow(int tab, String number, int id) {
        RecyclerView rv = list(tab);
        // Scrolling to the row first makes the list create its holder, which
        // findViewHolderForAdapterPosition needs.
        int position = column(rv, R.id.tv_order_no).indexOf(number);
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The seconds left on the order detail's countdown ("订单有效期：1时2分3秒"). */
    private static int countdown(Activity detail) {
        // Hours and minutes are optional: "1时2分3秒" gives 3600+120+3 = 3723, and "5秒" gives 5.
        Matcher m = Pattern.compile("订单有效期：(?:(\\d+)时)?(?:(\\d+)分)?(\\d+)秒").matcher(text(detail, R.id.tv_djs));
        assertTrue(text(detail, R.id.tv_djs), m.matches());
        return (m.group(1) == null ? 0 : Integer.parseInt(m.group(1)) * 3600) + (m.group(2) == null ? 0 : Integer.parseInt(m.group(2)) * 60)
                + Integer.parseInt(m.group(3));
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the screen the app started, pausing the one below it as the system does. */
    private <T extends Activity> T open(Class<T> type) {
        // The array lets the polling lambda hand the started intent back out.
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // The screen below is paused and stopped before the new one starts, as the system does.
        screens.peek().pause().stop();
        ActivityController<T> screen = Robolectric.buildActivity(type, started[0]).setup();
        screens.push(screen);
        // Waiting here lets the new screen's first replies arrive before the test reads it.
        waitForCalls();
        return screen.get();
    }

    /** After the top screen finished itself: destroys it and brings back the one below. */
    private void back() {
        // back only follows a screen that finished itself; it never finishes one.
        assertTrue("screen did not finish", screens.peek().get().isFinishing());
        screens.pop().pause().stop().destroy();
        // Restart and resume run the screen's return path, which is what reloads its data.
        screens.peek().restart().resume();
        waitForCalls();
    }

    @Test
    public void detailScreensIgnoreTapsOnWhatTheirFailedDetailWouldHaveFilled() {
        // Both detail requests fail, so the screens open without their data.
        backend.refuse("/api/as/detail");
        backend.refuse("/api/order/query/detail");
        openOrdersTab();
        tapRow(0, "SH300001", 0);
        AfterSaleExamineActivity audit = open(AfterSaleExamineActivity.class);
        // Tapping sections, the pass choice and submit must start nothing when the detail never
        // loaded.
        for (int id : new int[] {R.id.ll_order_info, R.id.ll_bill_info, R.id.iv_pass, R.id.tv_submit}) {
            click(audit, id);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        click(audit, R.id.ll_back);
        back();

        tab(2).view.performClick();
        waitForCalls();
        tapRow(2, "SH300004", 0);
        AfterSaleOrderDetailActivity detail = open(AfterSaleOrderDetailActivity.class);
        for (int id : new int[] {R.id.ll_order_info, R.id.ll_bill_info, R.id.ll_apply_info, R.id.tv_look_apply}) {
            click(detail, id);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        click(detail, R.id.ll_back);
        back();

        tab(1).view.performClick();
        waitForCalls();
        tapRow(1, "YH100001", 0);
        OrderDetailActivity order = open(OrderDetailActivity.class);
        // Without its detail, tapping an order's status starts no audit.
        click(order, R.id.tv_order_status);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void ordersTabComesBackWhenTheUserLogsOutAndLeavesTheLoginScreen() {
        openOrdersTab();
        MainActivity main = (MainActivity) screens.peek().get();
        click(main, R.id.rb5);
        waitForCalls();
        View mine = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_HOME_TABE).requireView();
        mine.findViewById(R.id.ll_loginout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming logout opens the SMS login screen, which open takes from the queue.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        SmsLoginActivity login = open(SmsLoginActivity.class);
        // Backing out of login finishes it; back then resumes main, and the reloaded after-sales
        // list has its 9 rows again.
        login.onBackPressed();
        back();
        assertEquals(9, list(2).getAdapter().getItemCount());
    }

    @Test
    public void listsCloseTheirSpinnerAndAskForTheSamePageAgainWhenARequestFails() {
        openOrdersTab();
        backend.copyRows("orders", "orderNo", "YH100001", 20);
        backend.copyRows("afterSales", "applyNo", "SH300005", 20);
        for (int i = 0; i < 3; i++) {
            // A pull on each list after the copies gives full first pages of 20.
            pull(list(i));
            assertEquals(20, list(i).getAdapter().getItemCount());
        }
        backend.refuse("/api/order/query");
        backend.refuse("/api/as/list");
        for (int i = 0; i < 3; i++) {
            pull(list(i));
            // A refused refresh still hides the refresh header of the list.
            assertEquals("header of list " + i, View.GONE, find((View) list(i).getParent(), SinaRefreshView.class, v -> true).getVisibility());
            // A refused load-more keeps the 20 rows already shown.
            scrollToEnd(list(i));
            assertEquals(20, list(i).getAdapter().getItemCount());
        }
        backend.allow("/api/order/query");
        backend.allow("/api/as/list");
        int[] shown = {3, 13, 9};
        // Once allowed again, scrolling to the end asks for the same page that failed, adding the
        // remaining 3, 13 and 9 rows.
        for (int i = 0; i < 3; i++) {
            scrollToEnd(list(i));
            assertEquals("after a failed load-more, list " + i, shown[i] + 20, list(i).getAdapter().getItemCount());
        }
    }

    @Test
    public void pickUpKeepsItsAddTileAfterACancelledAlbumAndSubmitsAgainAfterAFailedUploadOrPick() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        openOrdersTab();
        tab(2).view.performClick();
        waitForCalls();
        tapRow(2, "SH300005", R.id.tv_get_post);
        PickedMsgActivity pick = open(PickedMsgActivity.class);
        RecyclerView photos = pick.findViewById(R.id.rv_img);
        addPhoto(pick, R.id.vaction_photo, selector -> {
            Intent album = shadowOf(selector).getNextStartedActivityForResult().intent;
            // A cancelled album adds nothing and the add tile remains the only item.
            shadowOf(selector).receiveResult(album, Activity.RESULT_CANCELED, null);
        });
        assertEquals(1, photos.getAdapter().getItemCount());
        addPhoto(pick, R.id.vaction_photo, selector -> {
            Intent album = shadowOf(selector).getNextStartedActivityForResult().intent;
            File picked = new File(app.getCacheDir(), "album.jpg");
            Files.write(picked.toPath(), "album photo".getBytes(StandardCharsets.UTF_8));
            shadowOf(selector).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        });
        assertEquals(2, photos.getAdapter().getItemCount());

        // A refused upload shows the service error, dismisses the progress dialog and keeps both
        // photo items.
        backend.refuse("/api/upload/file");
        click(pick, R.id.tv_submit);
        waitForCalls();
        assertEquals("服务异常", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, photos.getAdapter().getItemCount());

        backend.allow("/api/upload/file");
        // Upload now works but the pick-up call fails; the photos stay, so the next submit can run
        // again.
        backend.refuse("/api/as/get");
        ShadowToast.reset();
        click(pick, R.id.tv_submit);
        waitForCalls();
        assertEquals("服务异常", ShadowToast.getTextOfLatestToast());
        assertEquals(2, photos.getAdapter().getItemCount());

        backend.allow("/api/as/get");
        // With both allowed the submit succeeds and the after-sale moves to DFH.
        click(pick, R.id.tv_submit);
        waitForCalls();
        assertEquals("取件成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log().contains("after-sale SH300005 picked up -> DFH"));
    }
}
