/*
 * Small dropdown offering six order payment-status choices whose labels come from the layout.
 * Tapping any of the six text views reports its label through onSelectPayStatusListener. The popup
 * does not close itself on a choice, so the caller decides when to dismiss it. Its width is
 * derived from the activity's display, and its height follows the content.
 */
package com.soltanix.youhuigo.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.uitils.FontManager;

public class OrderPayStatusPopupwindow extends PopupWindow {
    public Context context;
    public onSelectPayStatusListener onSelectPayStatusListener;

    public OrderPayStatusPopupwindow(Context context) {
        this.context = context;
        init();
    }


    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_order_pay_status, null);
        FontManager.resetFontsViewGroup(contentView);
        TextView tv_one = contentView.findViewById(R.id.tv_one);
        TextView tv_two = contentView.findViewById(R.id.tv_two);
        TextView tv_three = contentView.findViewById(R.id.tv_three);
        TextView tv_four = contentView.findViewById(R.id.tv_four);
        TextView tv_five = contentView.findViewById(R.id.tv_five);
        TextView tv_six = contentView.findViewById(R.id.tv_six);

        // The context must be an Activity for the cast. The width is half the screen minus 102 px,
        // so a 1080 px wide screen gives 438 px.
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        setWidth(dm.widthPixels / 2-102);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null, fully transparent background is set together with outside touchability, so
        // taps outside the popup can close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Taps are ignored until a listener is registered. The title passed on is the label text
        // read at tap time, so what the caller receives depends on the layout strings.
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectPayStatusListener != null) {
                    onSelectPayStatusListener.selectStatus(tv_one.getText().toString(), "1");
                }
            }
        });
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectPayStatusListener != null) {
                    onSelectPayStatusListener.selectStatus(tv_two.getText().toString(), "1");
                }
            }
        });
        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectPayStatusListener != null) {
                    onSelectPayStatusListener.selectStatus(tv_three.getText().toString(), "1");
                }
            }
        });
        tv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectPayStatusListener != null) {
                    onSelectPayStatusListener.selectStatus(tv_four.getText().toString(), "1");
                }
            }
        });
        tv_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectPayStatusListener != null) {
                    onSelectPayStatusListener.selectStatus(tv_five.getText().toString(), "1");
                }
            }
        });
        tv_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectPayStatusListener != null) {
                    onSelectPayStatusListener.selectStatus(tv_six.getText().toString(), "1");
                }
            }
        });

    }


    /**
     * Can be set after construction, because the click handlers read the field only when a tap
     * happens.
     */
    public void setOnSelectPayStatusListener(OrderPayStatusPopupwindow.onSelectPayStatusListener onSelectPayStatusListener) {
        this.onSelectPayStatusListener = onSelectPayStatusListener;
    }

    /**
     * title is the tapped label text, and id is the value the click handler supplies with it.
     */
    public interface onSelectPayStatusListener {
        void selectStatus(String title,String id);
    }


}
