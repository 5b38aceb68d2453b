/*
 * Shows a full-width filter panel for searching sale orders by date range, status, order number,
 * name and phone, and hands the chosen values to a listener when the query button is tapped.
 * Tapping the start-date field opens a day picker; confirming it stores the day and at once opens
 * a second picker whose range begins at that day, and only when that second pick is confirmed are
 * both date texts written. The status row opens a StatusPopupwindow built from six fixed code and
 * description pairs and keeps the picked code in orderStatus. Long-pressing the order-number field
 * offers to paste clipboard text through a ClipPopupwindow.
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
import android.view.ViewGroup;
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

public class OrderSalePopupwindow extends PopupWindow {

    public Context context;

    /**
     * Rebuilt on each pick; startTimePK is also read inside its own select callback so the picker
     * can dismiss itself.
     */
    private TimePickerView startTimePK,endTimePK;

    /**
     * Last picked start and end days as yyyy-MM-dd; startTime is set as soon as the first picker
     * confirms, while the visible text views change only after the end pick.
     */
    private String startTime = "";
    private String endTime = "";

    private TextView tv_start_time,tv_end_time;

    /**
     * Status code sent to the listener; it stays empty until a status is chosen, so a query made
     * without choosing one passes an empty string.
     */
    private String orderStatus="";

    /**
     * The context must be an Activity, since init casts it to reach the window manager.
     */
    public OrderSalePopupwindow(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_order_sale, null);
        FontManager.resetFontsViewGroup(view);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        LinearLayout llOrderStatus = view.findViewById(R.id.ll_order_status);
        TextView tv_order_status = view.findViewById(R.id.tv_order_status);
        LinearLayout ll_empty = view.findViewById(R.id.ll_empty);
        EditText et_order_no = view.findViewById(R.id.et_order_no);
        EditText et_name = view.findViewById(R.id.et_name);
        EditText et_phone = view.findViewById(R.id.et_phone);
        TextView tvQuery = view.findViewById(R.id.tv_query);


        // Width is the full display width in pixels and height fills the parent; on newer
        // platforms showAsDropDown replaces that height before showing.
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        setWidth(displayMetrics.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background, together with focusable and outside-touchable, lets taps
        // outside and the back key dismiss the window without drawing a frame.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        llOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The list is rebuilt on each tap, so every opening shows the same six entries
                // with codes 0 to 5.
                List<StatusResponse> list = new ArrayList<>();
                StatusResponse statusResponse = new StatusResponse();
                statusResponse.status = "0";
                statusResponse.statusDesc = "待审核";
                list.add(statusResponse);

                StatusResponse statusResponse1 = new StatusResponse();
                statusResponse1.status = "1";
                statusResponse1.statusDesc = "待支付";
                list.add(statusResponse1);

                StatusResponse statusResponse2 = new StatusResponse();
                statusResponse2.status = "2";
                statusResponse2.statusDesc = "待完成";
                list.add(statusResponse2);

                StatusResponse statusResponse3 = new StatusResponse();
                statusResponse3.status = "3";
                statusResponse3.statusDesc = "已完成";
                list.add(statusResponse3);

                StatusResponse statusResponse4 = new StatusResponse();
                statusResponse4.status = "4";
                statusResponse4.statusDesc = "已取消";
                list.add(statusResponse4);

                StatusResponse statusResponse5 = new StatusResponse();
                statusResponse5.status = "5";
                statusResponse5.statusDesc = "已失效";
                list.add(statusResponse5);

                // The listener is attached after showing; that is enough because a selection can
                // only arrive from a later tap.
                final StatusPopupwindow statusPopupwindow = new StatusPopupwindow(context, list);
                statusPopupwindow.showAsDropDown(v);
                statusPopupwindow.setOnSelectPayStatusListener(new StatusPopupwindow.onSelectPayStatusListener() {
                    @Override
                    public void selectStatus(String statusDesc, String status) {
                        // Only the code is kept for the query; the description just updates the
                        // visible label.
                        orderStatus = status;
                        tv_order_status.setText(statusDesc);
                        statusPopupwindow.dismiss();
                    }
                });
            }
        });
        // Taps on the empty area around the form close the panel without querying.
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectStartTime();
            }
        });
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        et_order_no.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String clipStr = ClipStringUtils.getCopy(context);
                        if (TextUtils.isEmpty(clipStr)){
                            return;
                        }
                        final ClipPopupwindow clipPopupwindow = new ClipPopupwindow(context);
                        clipPopupwindow.showAsDropDown(view);
                        clipPopupwindow.setOnClipListener(new ClipPopupwindow.onClipListener() {
                            @Override
                            public void clip() {
                                // Replaces, rather than appends to, whatever the field currently
                                // holds.
                                et_order_no.setText(clipStr);
                                clipPopupwindow.dismiss();
                            }
                        });
                    }
                });
                // Returning false leaves the long press unconsumed, so the field's own long-press
                // handling still runs alongside the paste offer.
                return false;
            }
        });
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing and the panel stays open.
                if (onSelectSaleListener != null) {
                    dismiss();
                    // Dates are read from the text views rather than the startTime and endTime
                    // fields, so they change only after a completed start-then-end pick.
                    onSelectSaleListener.sale(tv_start_time.getText().toString(), tv_end_time.getText().toString(),
                            orderStatus, et_order_no.getText().toString(),et_name.getText().toString(),
                            et_phone.getText().toString());
                }
            }
        });
    }

    /**
     * Opens a day-only picker bounded from the first day of the fixed start year up to today,
     * preset to today.
     */
    public void selectStartTime() {

        Calendar selectedDate = Calendar.getInstance();
        int startYear,startMonth,startDay;
        int endYear,endMonth,endDay;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate=Calendar.getInstance();
        Date date = selectedDate.getTime();
        // The pattern ends in a space, so the text is split on the space first and then on dashes
        // to get the year, month and day strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");//设置日期格式
        String needtime= sdf.format(date);
        String timeall=needtime.split(" ")[0];
        String time_1=timeall.split("-")[0];
        String time_2=timeall.split("-")[1];
        String time_3=timeall.split("-")[2];
        startYear=2015;
        startMonth=0;
        startDay=1;
        endYear=Integer.valueOf(time_1);
        // Calendar months are zero-based, so a formatted month of 3 becomes 2 here.
        endMonth=Integer.valueOf(time_2)-1;
        endDay=Integer.valueOf(time_3);
        startDate.set(startYear,startMonth,startDay);
        endDate.set(endYear,endMonth,endDay);

        startTimePK = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
        // Formatted without a trailing space, so splitting on dashes yields exactly three parts.
        final String time = getUploadTime(date);
        startTime = time;
        String startTimeArr[] = startTime.split("-");
        startTimePK.dismiss();

        // Passes the month as written, 1 to 12, because selectEndTime subtracts one itself; the
        // formatted start text goes along so both fields can be filled together later.
        selectEndTime(Integer.valueOf(startTimeArr[0]),Integer.valueOf(startTimeArr[1]),Integer.valueOf(startTimeArr[2]),time);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        startTimePK.show();

    }

    /**
     * Opens a second day picker whose earliest allowed day is the chosen start day and whose
     * latest is today, so the end cannot precede the start; the month argument is expected
     * 1-based.
     */
    public void selectEndTime(int year,int month,int day,final String startTime) {

        Calendar selectedDate = Calendar.getInstance();
        int startYear,startMonth,startDay;
        int endYear,endMonth,endDay;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate=Calendar.getInstance();
        Date date = selectedDate.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");//设置日期格式
        String needtime= sdf.format(date);
        String timeall=needtime.split(" ")[0];
        String time_1=timeall.split("-")[0];
        String time_2=timeall.split("-")[1];
        String time_3=timeall.split("-")[2];
        startYear=year;
        startMonth=month-1;
        startDay=day;
        endYear=Integer.valueOf(time_1);
        endMonth=Integer.valueOf(time_2)-1;
        endDay=Integer.valueOf(time_3);
        startDate.set(startYear,startMonth,startDay);
        endDate.set(endYear,endMonth,endDay);

        endTimePK = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                String time = getUploadTime(date);
                endTime = time;

                // Both texts are written only here, so cancelling the end picker leaves the
                // visible range unchanged even though startTime was already updated.
                tv_start_time.setText(startTime);
                tv_end_time.setText(endTime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        endTimePK.show();

    }



    /**
     * Used by both pickers so stored days share the yyyy-MM-dd form that the start callback splits
     * on dashes.
     */
    private String getUploadTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(date);
        return format1;
    }


    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the height is recomputed from where the anchor ends: with a
        // 1920-pixel-high screen and an anchor bottom at 300, the height becomes 1920 - 300 + 66 =
        // 1686.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + 66;
            //设置弹窗的高度为屏幕高度-anchor的底部
            setHeight(height);
        }

        super.showAsDropDown(anchor);
    }
    /**********************************数据信息回调接口*************************************/
    public interface onSelectSaleListener {
        /**
         *
         * @param startTime 开始时间
         * @param endTime 结束时间
         * @param orderStatus 订单状态
         * @param orderNo 订单号
         * @param name 姓名
         * @param phone 电话
         */
        void sale(String startTime, String endTime,
                  String orderStatus, String orderNo, String name,String phone);
    }
    /**
     * Receives the query values; while it is null, tapping query does nothing.
     */
    public onSelectSaleListener onSelectSaleListener;

    public void setOnSelectSaleListener(onSelectSaleListener onSelectSaleListener) {
        this.onSelectSaleListener = onSelectSaleListener;
    }
}
