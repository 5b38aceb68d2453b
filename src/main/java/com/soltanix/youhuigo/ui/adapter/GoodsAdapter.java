/*
 * Shows goods in rows of item_goods. Each row has a thumbnail that Glide loads from abbrUrl, the
 * goods name and a price with two or three decimals. Taps call clickGoods, with the row index, on
 * the listener set by setOnClickItemGoodsListener.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.entity.GoodsListEntity;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHoder> {

    private Context context;
    private List<GoodsListEntity> list;

    public GoodsAdapter(Context context, List<GoodsListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public GoodsHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        GoodsHoder holder = new GoodsHoder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHoder hoder, final int position) {
        GoodsListEntity entity = list.get(position);
        // Glide ties the load to context, and loading into a recycled ImageView replaces the
        // earlier request for that view.
        Glide.with(context).load(entity.abbrUrl).into(hoder.iv_goods);
        hoder.tv_goods_name.setText(entity.goodsName);
        DecimalFormat df = new DecimalFormat("0.00#");
        // goodsPrice is turned into text and parsed back to a Double before formatting, so it must
        // read as a number. For example, 99.9 becomes 99.90 and 5 becomes 5.00, shown without a
        // currency sign.
        hoder.tv_price.setText("" + df.format(Double.valueOf(String.valueOf(entity.goodsPrice))));

        // The position is captured at bind time and passed to clickGoods.
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemGoodsListener != null) {
                    onClickItemGoodsListener.clickGoods(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class GoodsHoder extends RecyclerView.ViewHolder {
        public ImageView iv_goods;
        public TextView tv_goods_name;
        public TextView tv_price;

        public GoodsHoder(@NonNull View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

    public interface onClickItemGoodsListener {
        void clickGoods(int pos);
    }

    public onClickItemGoodsListener onClickItemGoodsListener;

    public void setOnClickItemGoodsListener(GoodsAdapter.onClickItemGoodsListener onClickItemGoodsListener) {
        this.onClickItemGoodsListener = onClickItemGoodsListener;
    }
}
