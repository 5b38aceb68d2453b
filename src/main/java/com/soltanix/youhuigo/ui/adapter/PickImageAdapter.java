/*
 * Shows picked images in a RecyclerView. An entry equal to the string "add" marks a slot that
 * shows the add icon instead of a picture. Binding loads either that icon resource or the entry
 * itself with Glide, and shows the delete badge only on real images. Taps on the image and on the
 * delete badge report the row's position to an optional listener, which decides what selecting or
 * deleting does.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soltanix.youhuigo.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 图片选择adapter，"add" 项显示添加按钮
 */

public class PickImageAdapter extends RecyclerView.Adapter<PickImageAdapter.PickImageHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, which may be null.
     */
    private List<String> imgList = new ArrayList<>();
    public Context context;

    public PickImageAdapter(Context context,List<String> imgList){
        this.context = context;
        this.imgList = imgList;
    }

    /**
     * Only swaps the reference; the adapter must be notified before the RecyclerView shows the
     * change.
     */
    public void setImgList(List<String> imgList){
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public PickImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickImageHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_picker_img,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickImageHolder holder, int position) {
        // Entries are compared with equals, so each entry must be non-null.
        String img = imgList.get(position);
        if (img.equals("add")){
            Glide.with(context).load(R.mipmap.icon_add).into(holder.iv_picked);
            // The add slot hides its delete badge, so deleteImage is only reported for real
            // images.
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            // Any other entry is passed to Glide unchanged as the load model, e.g. a file path or
            // URL.
            Glide.with(context).load(imgList.get(position)).into(holder.iv_picked);
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
        // Taps on the add slot also go to selectImage. The listener can tell them apart by
        // checking whether the entry at that position is "add".
        holder.iv_picked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectImageListener != null){
                    selectImageListener.selectImage(position);
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectImageListener != null){
                    selectImageListener.deleteImage(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null.
        return imgList == null ? 0 : imgList.size();
    }

    public class PickImageHolder extends RecyclerView.ViewHolder {

        public RoundedImageView iv_picked;
        public ImageView iv_delete;

        public PickImageHolder(@NonNull View itemView) {
            super(itemView);
            iv_picked = itemView.findViewById(R.id.iv_picked);
            iv_delete = itemView.findViewById(R.id.iv_delete);

        }
    }

    /**
     * Host callbacks for tapping an image slot and for tapping its delete badge, both by position.
     */
    public interface selectImageListener{
        void selectImage(int position);
        void deleteImage(int position);
    }

    public selectImageListener selectImageListener;

    public void setSelectImageListener(selectImageListener selectImageListener){
        this.selectImageListener = selectImageListener;
    }

}
