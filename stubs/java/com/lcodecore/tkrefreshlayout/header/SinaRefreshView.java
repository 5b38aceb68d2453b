// Stand-in for TwinklingRefreshLayout's SinaRefreshView: a text header telling the pull state.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Shows text only in this stub, without the arrow and loading images of the library's
 * SinaRefreshView.
 */
public class SinaRefreshView extends TextView implements IHeaderView {

    public SinaRefreshView(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        setTextColor(Color.parseColor("#666666"));
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        setText("正在刷新");
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }
}
