/*
 * Lists orders awaiting review, one row per OrderExamineResponseEntity. A row that carries an
 * after-sale application number shows that number and its application time. Any other row shows
 * the order number and order time. The goods image, name and per-period price line follow, and the
 * status reads 待审核 when ORDER_STATE is "0". Row taps are passed by position to an optional
 * listener.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.entity.OrderExamineResponseEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 *
 * 待审核订单adapter
 */

public class OrderWaitExamineAdapter extends RecyclerView.Adapter<OrderWaitExamineAdapter.OrderWaitExamineHolder> {

    /**
     * Read by position during binding. The list may be null, which gives zero rows.
     */
    public List<OrderExamineResponseEntity> list;
    public Context context;

    public OrderWaitExamineAdapter(List<OrderExamineResponseEntity> list, Context context){
        this.list = list;
        this.context = context;
    }

    /**
     * Only replaces the reference, so the caller must notify the adapter for the change to show.
     */
    public void setData(List<OrderExamineResponseEntity> list){
        this.list = list;
    }

    @NonNull
    @Override
    public OrderWaitExamineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_order_wait_examine without attaching it, leaving that to the RecyclerView.
        return new OrderWaitExamineHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_order_wait_examine,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderWaitExamineHolder holder, int position) {
        // position is in range because getItemCount reports this list's size.
        OrderExamineResponseEntity responseEntity = list.get(position);

        // TextUtils.isEmpty is true for null or zero length. In either case the row falls back to
        // the order number and order time.
        if (!TextUtils.isEmpty(responseEntity.APPLY_NO)){
            /**
             * 售后编号
             */
            holder.tv_order_no.setText("售后编号：" + responseEntity.APPLY_NO);
            /**
             * 申请时间
             */
            holder.tv_order_time.setText("申请时间：" + responseEntity.APPLY_TIME);
        } else {
            /**
             * 订单号
             */
            holder.tv_order_no.setText("订单号：" + responseEntity.ORDER_NO);
            /**
             * 下单时间
             */
            holder.tv_order_time.setText("下单时间：" + responseEntity.ORDER_TIME);
        }
        /**
         * 商品图片
         */
        Glide.with(context).load(responseEntity.GOODS_ABBREVIATION_KEY).into(holder.iv_goods);
        /**
         * 商品名称
         */
        holder.tv_order_name.setText(responseEntity.GOODS_NAME);
        // Keeps two to three decimals, e.g. 8.5 becomes 8.50. This line joins the amount and the
        // period count with an uppercase X.
        DecimalFormat decimalFormat=new DecimalFormat("0.00#");
        /**
         * 每期金额 x 期数
         */
        holder.tv_price.setText("¥" + decimalFormat.format(responseEntity.SINGLE_PERIOD_AMT) + "X" +
                responseEntity.NUMBER_OF_PERIODS + "期");
        /**
         * 待审核：0
         */
        if (responseEntity.ORDER_STATE.equals("0")){
            holder.tv_order_status.setText("待审核");
        }
        // The listener is checked for null when the tap happens, and the position reported is the
        // one captured at bind time.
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
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds each child view once when the row is created.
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
     * Null until setOnClickItemOrderListener runs, in which case taps do nothing.
     */
    public onClickItemOrderListener onClickItemOrderListener;

    public void setOnClickItemOrderListener(onClickItemOrderListener onClickItemOrderListener){
        this.onClickItemOrderListener = onClickItemOrderListener;
    }

}
