// Stand-in for the banner's adapter: the items of a BannerView and how each page shows and reacts.
package com.handpay.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {

    private final List<T> items;

    public BannerAdapter(List<T> items) {
        this.items = items;
    }

    public abstract void bindImage(ImageView imageView, T item);

    public void bindTitle(TextView titleView, T item) {
    }

    public void onItemClicked(int position, T item) {
    }

    int getCount() {
        return items.size();
    }

    /** One page: the image filling it, the title along its bottom edge. */
    View createPage(Context context, int position) {
        T item = items.get(position);
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bindImage(image, item);
        bindTitle(title, item);
        page.setOnClickListener(v -> onItemClicked(position, item));
        return page;
    }
}
