/*
 * Full-width filter panel for after-sale records: a start and end date, an after-sale status, an
 * after-sale number, an order number, a name and a phone. Date picking is chained. Tapping either
 * date field opens the start picker, and choosing a start opens an end picker bounded from that
 * start to today, which then writes both fields at once. The status row opens a StatusPopupwindow
 * with fixed code and label pairs, and the two number fields offer to paste clipboard text on long
 * press. The query button closes the panel and hands every value to the registered listener as
 * plain strings.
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

public class OrderAfterSalePopupwindow extends PopupWindow {
    public Context context;
    public onSelectSaleListener onSelectSaleListener;

    /**
     * Code of the chosen status, such as "DSH". It is null until a status is picked and is passed
     * on as null in that case.
     */
    private String afterStatus;
    /**
     * 起始时间dialog
     */
    private TimePickerView startTimePK;
    /**
     * 结束时间dialog
     */
    private TimePickerView endTimePK;
    /**
     * Last chosen dates in yyyy-MM-dd form; the query reads the date text views rather than these
     * fields.
     */
    private String startTime = "";
    private String endTime = "";

    private TextView tv_start_time;
    private TextView tv_end_time;

    public OrderAfterSalePopupwindow(Context context) {
        this.context = context;
        init();
    }


    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_order_after_sale, null);
        FontManager.resetFontsViewGroup(contentView);

        tv_start_time = contentView.findViewById(R.id.tv_start_time);
        tv_end_time = contentView.findViewById(R.id.tv_end_time);

        LinearLayout ll_after_status = contentView.findViewById(R.id.ll_after_status);
        TextView tv_after_status = contentView.findViewById(R.id.tv_after_status);
        LinearLayout ll_empty = contentView.findViewById(R.id.ll_empty);
        EditText et_afer_sale_no = contentView.findViewById(R.id.et_afer_sale_no);
        EditText et_order_no = contentView.findViewById(R.id.et_order_no);
        EditText et_name = contentView.findViewById(R.id.et_name);
        EditText et_phone = contentView.findViewById(R.id.et_phone);
        TextView tv_query = contentView.findViewById(R.id.tv_query);

        // The context must be an Activity for this cast. Height starts as MATCH_PARENT, but
        // showAsDropDown replaces it on API 24 and above.
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // ll_empty acts as the tap-to-close area of the layout.
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both date fields start the same two-step sequence, so an end date can only be set after
        // a start date is chosen.
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStartTime();
            }
        });
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStartTime();
            }
        });

        //售后状态
        ll_after_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt and a new StatusPopupwindow created on each tap. Each entry
                // pairs the code sent with the query with the label shown to the user.
                List<StatusResponse> statusResponses = new ArrayList<>();
                StatusResponse statusResponse0 = new StatusResponse();
                statusResponse0.status = "DSH";
                statusResponse0.statusDesc = "待审核";
                statusResponses.add(statusResponse0);
                StatusResponse statusResponse1 = new StatusResponse();
                statusResponse1.status = "DJJ";
                statusResponse1.statusDesc = "待寄件";
                statusResponses.add(statusResponse1);
                StatusResponse statusResponse2 = new StatusResponse();
                statusResponse2.status = "DFH";
                statusResponse2.statusDesc = "待复核";
                statusResponses.add(statusResponse2);
                StatusResponse statusResponse3 = new StatusResponse();
                statusResponse3.status = "DQR";
                statusResponse3.statusDesc = "待确认";
                statusResponses.add(statusResponse3);
                StatusResponse statusResponse4 = new StatusResponse();
                statusResponse4.status = "YTY";
                statusResponse4.statusDesc = "已确认";
                statusResponses.add(statusResponse4);
                StatusResponse statusResponse5 = new StatusResponse();
                statusResponse5.status = "YWC";
                statusResponse5.statusDesc = "已完成";
                statusResponses.add(statusResponse5);
                StatusResponse statusResponse6 = new StatusResponse();
                statusResponse6.status = "SHNO";
                statusResponse6.statusDesc = "审核不通过";
                statusResponses.add(statusResponse6);
                StatusResponse statusResponse7 = new StatusResponse();
                statusResponse7.status = "FHNO";
                statusResponse7.statusDesc = "复核不通过";
                statusResponses.add(statusResponse7);
                StatusResponse statusResponse8 = new StatusResponse();
                statusResponse8.status = "QRNO";
                statusResponse8.statusDesc = "确认不通过";
                statusResponses.add(statusResponse8);

                StatusPopupwindow statusPopupwindow = new StatusPopupwindow(context, statusResponses);
                statusPopupwindow.showAsDropDown(v);
                statusPopupwindow.setOnSelectPayStatusListener(new StatusPopupwindow.onSelectPayStatusListener() {
                    @Override
                    public void selectStatus(String statusName, String status) {
                        // The label goes to the screen and the code goes to afterStatus, which the
                        // query passes on.
                        afterStatus = status;
                        tv_after_status.setText(statusName);
                        statusPopupwindow.dismiss();
                    }
                });
            }
        });

        et_afer_sale_no.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The paste prompt appears only when the clipboard holds non-empty text. The text
                // is read once, so a later paste inserts that same text even if the clipboard has
                // changed. Returning false leaves the long press unconsumed, so the field's own
                // long-press handling still runs.
                Activity activity = (Activity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String clipStr = ClipStringUtils.getCopy(context);
                        if (!TextUtils.isEmpty(clipStr)) {
                            ClipPopupwindow clipPopupwindow = new ClipPopupwindow(context);
                            clipPopupwindow.showAsDropDown(v);
                            clipPopupwindow.setOnClipListener(new ClipPopupwindow.onClipListener() {
                                @Override
                                public void clip() {
                                    et_afer_sale_no.setText(clipStr);
                                    clipPopupwindow.dismiss();
                                }
                            });
                        }
                    }
                });
                return false;
            }
        });

        // Same clipboard paste offer as the after-sale number, filling the order number field
        // instead.
        et_order_no.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Activity activity = (Activity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String clipStr = ClipStringUtils.getCopy(context);
                        if (!TextUtils.isEmpty(clipStr)) {
                            ClipPopupwindow clipPopupwindow = new ClipPopupwindow(context);
                            clipPopupwindow.showAsDropDown(v);
                            clipPopupwindow.setOnClipListener(new ClipPopupwindow.onClipListener() {
                                @Override
                                public void clip() {
                                    et_order_no.setText(clipStr);
                                    clipPopupwindow.dismiss();
                                }
                            });
                        }
                    }
                });
                return false;
            }
        });


    //确定
        tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, not even closing. With a listener, the
                // panel closes before the values are delivered; empty fields arrive as empty
                // strings, and dates arrive as the text shown in the date fields.
                if (onSelectSaleListener != null) {
                    dismiss();
                    onSelectSaleListener.sale(tv_start_time.getText().toString(),
                            tv_end_time.getText().toString(),
                            afterStatus,
                            et_afer_sale_no.getText().toString(),
                            et_order_no.getText().toString(),
                            et_name.getText().toString(),
                            et_phone.getText().toString());
                }
            }
        });
    }

    public void setOnSelectSaleListener(onSelectSaleListener onSelectSaleListener) {
        this.onSelectSaleListener = onSelectSaleListener;
    }

    /**
     * Receives the filter values in the order start, end, status code, service number, order
     * number, name, mobile number.
     */
    public interface onSelectSaleListener {
        void sale(String startTime, String endTime, String status, String serviceNo, String orderNo, String name, String mobileNo);
    }

    /**
     * 弹出起始时间,日期控件
     */
    public void selectStartTime() {
        // The picker opens on today and allows dates from a fixed lower bound up to today.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date = selectedDate.getTime();
        // The pattern ends in a space, so splitting on a space keeps only the date part. Splitting
        // that on '-' gives year, month and day. One is taken from the month because Calendar
        // months count from 0, so a month of 03 becomes index 2.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd ");
        String time = sf.format(date).split(" ")[0];//系统当前时间
        String[] startTimes = time.split("-");
        startDate.set(2015, 0, 1);
        endDate.set(Integer.valueOf(startTimes[0]), Integer.valueOf(startTimes[1]) - 1, Integer.valueOf(startTimes[2]));
        //时间选择器
        startTimePK = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen start is stored and this picker is closed. Its year, month and day,
                // with the month still counting from 1, are then passed to the end picker.
                String time = getUploadTime(date);
                startTime = time;
                String[] times = time.split("-");
                startTimePK.dismiss();
                selectEndTime(Integer.valueOf(times[0]), Integer.valueOf(times[1]), Integer.valueOf(times[2]), startTime);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setDate(selectedDate)//设置选择的时间
                .setRangDate(startDate, endDate) //设置起始和终止时间
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        startTimePK.show();
    }

    /**
     * 选择结束时间
     *
     * @param year
     * @param month
     * @param day
     */
    public void selectEndTime(int year, int month, int day, final String startTime) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        Date date = selectedDate.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd ");
        String time = sf.format(date).split(" ")[0];//系统当前时间
        String[] startTimes = time.split("-");

        // The lower bound is the chosen start, so an earlier end cannot be picked. The month is
        // turned back to Calendar's 0-based count.
        startDate.set(year, month - 1, day);
        endDate.set(Integer.valueOf(startTimes[0]), Integer.valueOf(startTimes[1]) - 1, Integer.valueOf(startTimes[2]));
        //时间选择器
        endTimePK = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only here are the date fields written, and both together. Cancelling this picker
                // leaves them unchanged, even though startTime already holds the new start.
                String time = getUploadTime(date);
                endTime = time;
                tv_start_time.setText(startTime);
                tv_end_time.setText(endTime);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setDate(selectedDate)//设置选择的时间
                .setRangDate(startDate, endDate) //设置起始和终止时间
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        endTimePK.show();
    }


    /**
     * 时间转换为上传格式
     *
     * @param date
     * @return
     */
    private String getUploadTime(Date date) {
        // Uses the device's default locale and time zone and gives the dash-separated form that
        // the start picker's callback splits on '-'.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is set to the space below the anchor plus 66 px. On a 2340 px
        // tall screen with the anchor's bottom at 300, the height becomes 2106. Older versions
        // keep the height from init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom+66;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

}
