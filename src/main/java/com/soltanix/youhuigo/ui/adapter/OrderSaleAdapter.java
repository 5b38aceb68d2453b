/*
 * Lists sales orders in a RecyclerView, one row per SaleOrderListResponseEntity. Each bind fills
 * in the order number, order time, goods image, goods name and a per-period price line. It then
 * maps the ORDER_STATE code to a status label and color resource. Row taps are passed by position
 * to one optional listener.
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
import com.soltanix.youhuigo.base.dto.response.entity.SaleOrderListResponseEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 *
 * 销售订单adapter
 */

public class OrderSaleAdapter extends RecyclerView.Adapter<OrderSaleAdapter.OrderWaitExamineHolder> {

    /**
     * Read by position during binding. The list may be null, which gives zero rows.
     */
    public List<SaleOrderListResponseEntity> list;
    /**
     * Used for inflating rows, Glide loads and color lookups.
     */
    public Context context;

    public OrderSaleAdapter(List<SaleOrderListResponseEntity> list, Context context){
        this.list = list;
        this.context = context;
    }

    /**
     * Only replaces the reference; the caller must still make a notify call for the RecyclerView
     * to redraw.
     */
    public void setData(List<SaleOrderListResponseEntity> list){
        this.list = list;
    }

    @NonNull
    @Override
    public OrderWaitExamineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView itself adds the row to its parent.
        return new OrderWaitExamineHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_order_sale,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderWaitExamineHolder holder, int position) {
        // position stays in range because getItemCount returns this list's size.
        SaleOrderListResponseEntity responseEntity = list.get(position);
        holder.tv_order_no.setText("订单号：" + responseEntity.ORDER_NO);
        holder.tv_order_time.setText("下单时间：" + responseEntity.ORDER_TIME);
        // GOODS_ABBREVIATION_KEY is handed to Glide directly as the load model.
        Glide.with(context).load(responseEntity.GOODS_ABBREVIATION_KEY).into(holder.iv_goods);
        holder.tv_order_name.setText(responseEntity.GOODS_NAME);
        // Formats with two to three decimals. For example, an amount of 99.9 over 12 periods reads
        // ¥99.90x12期.
        DecimalFormat decimalFormat=new DecimalFormat("0.00#");
        holder.tv_price.setText("¥" + decimalFormat.format(responseEntity.SINGLE_PERIOD_AMT) + "x" +
                responseEntity.NUMBER_OF_PERIODS + "期");

        /**
         * 待审核：0
         * 待支付：1
         * 待完成：2
         * 已完成：3
         * 已取消：4
         * 已失效：5
         */
        if (responseEntity.ORDER_STATE.equals("0")){
            // ORDER_STATE is compared as a string, so codes arrive as text such as "0". States 2
            // through 5 share one gray color resource, while 0 and 1 each get their own.
            holder.tv_order_status.setText("待审核");
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_ff6a29));
        } else if (responseEntity.ORDER_STATE.equals("1")){
            holder.tv_order_status.setText("待支付");
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_ff0000));
        } else if (responseEntity.ORDER_STATE.equals("2")){
            holder.tv_order_status.setText("待完成");
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
        } else if (responseEntity.ORDER_STATE.equals("3")){
            holder.tv_order_status.setText("已完成");
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
        } else if (responseEntity.ORDER_STATE.equals("4")){
            holder.tv_order_status.setText("已取消");
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
        } else if (responseEntity.ORDER_STATE.equals("5")){
            holder.tv_order_status.setText("已失效");
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
        }
        // The tap reports the position captured at bind time, and the listener is checked for null
        // when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemOrderListener != null){
                    onClickItemOrderListener.clickOrder(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when no list has been set.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each child view once per created row.
     */
    public class OrderWaitExamineHolder extends RecyclerView.ViewHolder {

        public TextView tv_order_no,tv_order_time,tv_order_status,tv_order_name,tv_price;
        public ImageView iv_goods;

        public OrderWaitExamineHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_no = itemView.findViewById(R.id.tv_order_no);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_price = itemView.findViewById(R.id.tv_price);

        }
    }

    /**
     * Host callback receiving the tapped row's position.
     */
    public interface onClickItemOrderListener{
        void clickOrder(int position);
    }

    /**
     * Stays null until setOnClickItemOrderListener is called; taps are then ignored.
     */
    public OrderSaleAdapter.onClickItemOrderListener onClickItemOrderListener;

    public void setOnClickItemOrderListener(OrderSaleAdapter.onClickItemOrderListener onClickItemOrderListener){
        this.onClickItemOrderListener = onClickItemOrderListener;
    }

}
