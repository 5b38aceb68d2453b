/*
 * Displays a list of image strings as rounded image tiles loaded through Glide, and reports taps
 * on a tile to an optional listener together with the tapped row's position. The list is kept by
 * reference, so changes to it show only after the owner notifies the adapter.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soltanix.youhuigo.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public onClickItemImageListener onClickItemImageListener;
    private List<String> list;
    private Context context;

    public ImageAdapter(List<String> imageList, Context context) {
        this.list = imageList;
        this.context = context;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_reason_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        Glide.with(context).load(list.get(position))
                .into(holder.iv_reason);

        holder.iv_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the listener be set after binding, or never.
                if (null != onClickItemImageListener) onClickItemImageListener.clickImage(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public RoundedImageView iv_reason;

        public ImageHolder(View itemView) {
            super(itemView);
            iv_reason = itemView.findViewById(R.id.iv_reason);
        }
    }

    public void setOnClickItemImageListener(onClickItemImageListener onClickItemImageListener) {
        this.onClickItemImageListener = onClickItemImageListener;
    }

    /**
     * The listener receives the adapter position of the tapped image.
     */
    public interface onClickItemImageListener {
        void clickImage(int position);
    }

}
