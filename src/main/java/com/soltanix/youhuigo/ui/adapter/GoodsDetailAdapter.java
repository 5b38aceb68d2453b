/*
 * Renders a goods detail page as a RecyclerView holding exactly one row from item_goods_detail.
 * Creating that row's holder stores its banner, price, name and image-list views in the adapter's
 * own fields, and gives the inner list a vertical layout manager. setData, setImgList and
 * setBannerList then write into those fields. Each of them returns silently if the row has not
 * been created yet, so they only take effect after the RecyclerView has created the row.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.handpay.bannerview.BannerAdapter;
import com.handpay.bannerview.BannerView;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.GoodsDetailResponse;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<GoodsDetailAdapter.GoodsDetailHolder> {


    /**
     * These view fields are null until GoodsDetailHolder runs, and after that they point at the
     * single row.
     */
    public Context context;
    public BannerView banner_view;
    public TextView tv_price;
    public TextView tv_name;
    public RecyclerView rv;

    public GoodsDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(GoodsDetailResponse response) {
        if (response == null) {
            return;
        }
        // Only tv_name is checked; tv_price is assigned in the same holder constructor, so it is
        // set whenever tv_name is.
        if (tv_name == null)return;
        tv_name.setText(response.goodsName);
        DecimalFormat df = new DecimalFormat("0.00#");
        // The 0.00# pattern shows 199 as 199.00 and 12.345 as 12.345, with no currency sign.
        tv_price.setText("" + df.format(Double.valueOf(String.valueOf(response.goodsPrice))));
    }

    public void setImgList(List<String> list) {
        // A null or empty list leaves rv with whatever adapter it already had.
        if (list == null || list.size() == 0) return;
        if (rv == null)return;
        // Each call builds a new GoodsImageAdapter and sets it on rv.
        GoodsImageAdapter adapter = new GoodsImageAdapter(context, list);
        rv.setAdapter(adapter);
    }

    public void setBannerList(List<String> list) {
        if (list == null || list.size() == 0) return;
        if (banner_view == null)return;
        // bindImage loads each URL with Glide, while the title and click callbacks do nothing.
        banner_view.setAdapter(new BannerAdapter<String>(list) {

            public void bindImage(ImageView imageView, String item) {
                Glide.with(context).load(item).into(imageView);
            }

            public void bindTitle(TextView titleView, String item) {

            }

            @Override
            public void onItemClicked(int position, String item) {

            }
        });
    }

    @NonNull
    @Override
    public GoodsDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_width and layout_height on the root of
        // item_goods_detail are ignored and RecyclerView supplies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail, null, false);
        GoodsDetailHolder holder = new GoodsDetailHolder(view);
        return holder;
    }

    /**
     * There is nothing to bind per position; content arrives through the setters above.
     */
    @Override
    public void onBindViewHolder(@NonNull GoodsDetailHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always a single row, which hosts the whole detail page.
        return 1;
    }

    public class GoodsDetailHolder extends RecyclerView.ViewHolder {

        public GoodsDetailHolder(@NonNull View itemView) {
            super(itemView);
            banner_view = itemView.findViewById(R.id.banner_view);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_name = itemView.findViewById(R.id.tv_name);
            rv = itemView.findViewById(R.id.rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(layoutManager);
        }
    }
}
