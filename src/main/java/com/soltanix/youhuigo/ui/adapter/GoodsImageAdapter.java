/*
 * Shows a list of image strings, one per row, by loading each with Glide into the ImageView of the
 * goods-detail image layout. The list is kept by reference, so later changes to it appear only
 * after the owner notifies the adapter.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltanix.youhuigo.R;

import java.util.List;

public class GoodsImageAdapter extends RecyclerView.Adapter<GoodsImageAdapter.ImageHolder> {
    public List<String> list;
    public Context context;

    public GoodsImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, and attachToRoot is false because
        // RecyclerView adds the row itself.
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Glide.with(context).load(list.get(position)).into(holder.iv_goods);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView iv_goods;

        public ImageHolder(View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
        }
    }
}
