/*
 * Shows a list of status entries in a narrow drop-down and reports the description and code of the
 * tapped entry to a listener. The given list is handed to a StatusAdapter, and on each tap the
 * adapter's position indexes that same list to read both values. The window does not close itself
 * on selection, so the listener has to dismiss it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.StatusResponse;
import com.soltanix.youhuigo.ui.adapter.StatusAdapter;
import com.soltanix.youhuigo.uitils.FontManager;

import java.util.List;

public class StatusPopupwindow extends PopupWindow {
    public Context context;

    public List<StatusResponse> list;

    /**
     * The context must be an Activity, since init casts it to reach the window manager.
     */
    public StatusPopupwindow(Context context, List<StatusResponse> list) {
        this.context = context;
        this.list = list;
        init();
    }
    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.pop_status, null);
        FontManager.resetFontsViewGroup(view);
        RecyclerView rv = view.findViewById(R.id.rv);

        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Half the display width minus 102 pixels: a 1080-pixel-wide display gives 540 - 102 =
        // 438.
        setWidth(displayMetrics.widthPixels/2-102);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        StatusAdapter adapter = new StatusAdapter(list, context);
        rv.setAdapter(adapter);
        adapter.setOnClickStatusListener(new StatusAdapter.onClickStatusListener() {
            @Override
            public void clickStatus(int position) {
                // With no listener set, taps on entries are ignored and the window stays open.
                if (onSelectPayStatusListener != null) {
                    onSelectPayStatusListener.selectStatus(list.get(position).statusDesc, list.get(position).status);
                }
            }
        });
    }

    /**********************************数据信息回调接口*************************************/
    public interface onSelectPayStatusListener {
        void selectStatus(String statusDesc, String status);
    }
    public onSelectPayStatusListener onSelectPayStatusListener;

    public void setOnSelectPayStatusListener(onSelectPayStatusListener onSelectPayStatusListener) {
        this.onSelectPayStatusListener = onSelectPayStatusListener;
    }
}
