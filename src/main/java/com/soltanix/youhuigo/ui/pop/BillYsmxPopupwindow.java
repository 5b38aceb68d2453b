/*
 * Shows a full-width filter panel for receivable detail records and reports the chosen criteria
 * through onSelectSaleListener. init inflates the layout and wires the controls. A payment status
 * row and a consumption status row each open a StatusPopupwindow, storing the picked code in
 * payStatus or XFStatus. The date text views start a chained picker flow: the start date is picked
 * first, then an end date no earlier than it, and both text views are written when the end date is
 * chosen. Long-pressing the child number field offers a clipboard paste through ClipPopupwindow,
 * and the query button sends all values before closing the panel.
 */
package com.soltanix.youhuigo.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.StatusResponse;
import com.soltanix.youhuigo.uitils.ClipStringUtils;
import com.soltanix.youhuigo.uitils.FontManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillYsmxPopupwindow extends PopupWindow {
    /**
     * Null until setOnSelectSaleListener is called; a query tap with no listener returns early and
     * leaves the panel open.
     */
    public onSelectSaleListener onSelectSaleListener;
    /**
     * Must be an Activity, because it is cast to Activity for the window manager and for
     * runOnUiThread.
     */
    public Context context;
    private TimePickerView startTimePK, endTimePK;
    /**
     * Filled in by the picker callbacks; the query reads the text views instead, so these only
     * hand the start date on to the end picker.
     */
    private String startTime = "", endTime = "";
    /**
     * Holds the payment status code, and is empty until one is picked.
     */
    private String payStatus = "";
    /**
     * Has no initial value, so it reaches the listener as null until a consumption status is
     * chosen.
     */
    private String XFStatus;
    private TextView tv_start_time, tv_end_time;

    public BillYsmxPopupwindow(Context context) {
        this.context = context;
        init();
    }

    /**
     * Runs once from the constructor to inflate the layout, size the window and attach every
     * listener.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bill_ysmx, null);
        FontManager.resetFontsViewGroup(view);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        LinearLayout ll_pay_status = view.findViewById(R.id.ll_pay_status);
        final TextView tv_pay_status = view.findViewById(R.id.tv_pay_status);
        LinearLayout ll_xiaofei_status = view.findViewById(R.id.ll_xiaofei_status);
        final TextView tv_xiaofei_status = view.findViewById(R.id.tv_xiaofei_status);
        LinearLayout ll_empty = view.findViewById(R.id.ll_empty);
        final EditText et_child_no = view.findViewById(R.id.et_child_no);
        final EditText et_name = view.findViewById(R.id.et_name);
        final EditText et_phone = view.findViewById(R.id.et_phone);
        TextView tv_query = view.findViewById(R.id.tv_query);
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The window spans the default display's full pixel width.
        this.setWidth(dm.widthPixels);
        // Full height is used unless the showAsDropDown override recomputes it on API 24 and
        // above.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // 设置PopupWindow可点击
        this.setFocusable(true);
        // 设置PopupWindow点击区域
        this.setOutsideTouchable(true);
        // 设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        ll_pay_status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offers three payment status codes "I", "B" and "O", each with a display label;
                // only the code is kept for the query.
                List<StatusResponse> list = new ArrayList<StatusResponse>();
                StatusResponse mStatusResponse = new StatusResponse();
                mStatusResponse.status = "I";
                mStatusResponse.statusDesc = "未支付";
                list.add(mStatusResponse);
                mStatusResponse = new StatusResponse();
                mStatusResponse.status = "B";
                mStatusResponse.statusDesc = "将逾期";
                list.add(mStatusResponse);
                mStatusResponse = new StatusResponse();
                mStatusResponse.status = "O";
                mStatusResponse.statusDesc = "已逾期";
                list.add(mStatusResponse);
                // A new StatusPopupwindow is built on every tap and anchored below the tapped row.
                final StatusPopupwindow statusPopupwindow = new StatusPopupwindow(context, list);
                // 显示窗口
                statusPopupwindow.showAsDropDown(v);
                statusPopupwindow.setOnSelectPayStatusListener(new StatusPopupwindow.onSelectPayStatusListener() {

                    @Override
                    public void selectStatus(String payStatusDesc, String payStatus) {
                        // Qualified with the outer class because the callback parameter of the
                        // same name would otherwise shadow the field.
                        BillYsmxPopupwindow.this.payStatus = payStatus;
                        tv_pay_status.setText(payStatusDesc);
                        statusPopupwindow.dismiss();
                    }
                });
            }
        });

        ll_xiaofei_status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offers two consumption status codes, "I" and "S"; the code "I" also appears in
                // the payment list, so the two fields must stay separate.
                List<StatusResponse> list = new ArrayList<StatusResponse>();
                StatusResponse mStatusResponse = new StatusResponse();
                mStatusResponse.status = "I";
                mStatusResponse.statusDesc = "未消费";
                list.add(mStatusResponse);
                mStatusResponse = new StatusResponse();
                mStatusResponse.status = "S";
                mStatusResponse.statusDesc = "已消费";
                list.add(mStatusResponse);
                final StatusPopupwindow statusPopupwindow = new StatusPopupwindow(context, list);
                // 显示窗口
                statusPopupwindow.showAsDropDown(v);
                statusPopupwindow.setOnSelectPayStatusListener(new StatusPopupwindow.onSelectPayStatusListener() {

                    @Override
                    public void selectStatus(String payStatusDesc, String payStatus) {
                        // Stores the code in XFStatus and shows the label in its own text view.
                        BillYsmxPopupwindow.this.XFStatus = payStatus;
                        tv_xiaofei_status.setText(payStatusDesc);
                        statusPopupwindow.dismiss();
                    }
                });
            }
        });

        ll_empty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the empty area closes the panel without notifying the listener.
                dismiss();
            }
        });

        tv_start_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both date text views open the start picker first, so a range is always entered
                // start-then-end.
                selectStartTime();
            }
        });

        tv_end_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectStartTime();
            }
        });

        et_child_no.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(final View v) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        // Clipboard text comes from ClipStringUtils; when it is empty, no paste
                        // popup is shown.
                        final String clipStr = ClipStringUtils.getCopy(context);
                        if (!TextUtils.isEmpty(clipStr)) {
                            final ClipPopupwindow clipPopupwindow = new ClipPopupwindow(context);
                            // 显示窗口
                            clipPopupwindow.showAsDropDown(v);
                            clipPopupwindow.setOnClipListener(new ClipPopupwindow.onClipListener() {

                                @Override
                                public void clip() {
                                    // The pasted text replaces the whole field content.
                                    et_child_no.setText(clipStr);
                                    clipPopupwindow.dismiss();
                                }
                            });
                        }
                    }
                });
                // Returning false leaves the long click unconsumed, so the field's default
                // long-press behaviour also runs.
                return false;
            }
        });

        tv_query.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSelectSaleListener == null) {
                    return;
                }
                // Unlike a dismiss-first order, the listener runs while the panel is still
                // showing, and dismiss follows only after sale returns.
                onSelectSaleListener.sale(tv_start_time.getText().toString(), tv_end_time.getText().toString(), payStatus, XFStatus, et_child_no.getText()
                    .toString(), et_name.getText().toString(), et_phone.getText().toString());
                dismiss();
            }
        });
    }

    /**
     * 选择开始时间
     */
    public void selectStartTime() {
        // Today is used both as the initial selection and as the latest selectable date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date = selectedDate.getTime();
        // The trailing space in the pattern is split off first, then "-" separates year, month and
        // day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        String dateNowStr = format.format(date);
        String[] takeOrderDateTimeStr = dateNowStr.split(" ");
        String[] takeOrderDateStr = takeOrderDateTimeStr[0].split("-");
        // The earliest selectable start date is a fixed day in 2015.
        startDate.set(2015, 0, 1);
        // The month string is reduced by 1 because Calendar months start at 0, so "03" becomes 2.
        endDate.set(Integer.valueOf(takeOrderDateStr[0]), Integer.valueOf(takeOrderDateStr[1]) - 1, Integer.valueOf(takeOrderDateStr[2]));
        startTimePK = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                String uploadTime = getUploadTime(date);
                startTime = uploadTime;
                // Splitting the formatted date back into numbers feeds selectEndTime, which again
                // subtracts 1 from the month.
                String[] repeatDateStr = uploadTime.split("-");
                // The start picker is closed before the end picker is built and shown.
                startTimePK.dismiss();
                selectEndTime(Integer.valueOf(repeatDateStr[0]), Integer.valueOf(repeatDateStr[1]), Integer.valueOf(repeatDateStr[2]), startTime);
            }
        }).setType(new boolean[] {
            true, true, true, false, false, false
        })
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .isCenterLabel(false)
            .isDialog(true)
            .build();
        // 显示时间选择器
        startTimePK.show();
    }

    /**
     * 选择结束时间
     */
    public void selectEndTime(int year, int month, int day, final String startTime) {
        // The end picker's range runs from the chosen start day to today, so the end date cannot
        // fall before the start.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date = selectedDate.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        String dateNowStr = format.format(date);
        String[] takeOrderDateTimeStr = dateNowStr.split(" ");
        String[] takeOrderDateStr = takeOrderDateTimeStr[0].split("-");
        // The lower bound is the chosen start day, with the month moved back to Calendar's
        // zero-based count.
        startDate.set(year, month - 1, day);
        endDate.set(Integer.valueOf(takeOrderDateStr[0]), Integer.valueOf(takeOrderDateStr[1]) - 1, Integer.valueOf(takeOrderDateStr[2]));
        endTimePK = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                String uploadTime = getUploadTime(date);
                // The text views are only updated here, so cancelling the end picker keeps the old
                // visible range even though startTime has already changed.
                endTime = uploadTime;
                tv_start_time.setText(startTime);
                tv_end_time.setText(endTime);
            }
        }).setType(new boolean[] {
            true, true, true, false, false, false
        })
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .isCenterLabel(false)
            .isDialog(true)
            .build();
        // 显示时间选择器
        endTimePK.show();
    }

    /**
     * Uses the pattern without a trailing space, so the result splits on "-" into exactly three
     * parts.
     */
    private String getUploadTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String uploadTime = format.format(date);
        return uploadTime;
    }

    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and above, the height becomes the distance from the anchor's visible bottom
        // edge to the screen bottom, plus 66 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // For example, a 2340-pixel screen with the anchor bottom at 400 gives 1940, so the
            // height becomes 2006.
            setHeight(h + 66);
        }
        super.showAsDropDown(parent);
    }

    public interface onSelectSaleListener {
        /**
         * Parameter order: start date, end date, payment status, consumption status, child number,
         * name, phone.
         */
        void sale(String startTime, String endTime, String payStatus, String XFStatus, String childNo, String name, String phone);
    }

    public void setOnSelectSaleListener(BillYsmxPopupwindow.onSelectSaleListener onSelectSaleListener) {
        this.onSelectSaleListener = onSelectSaleListener;
    }
}
