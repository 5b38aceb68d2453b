package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderExamineResponseEntity extends DtoSerializable {

    public String ORDER_NO;// (string): 订单编号 ,
    public String GOODS_ID;// (string): 商品ID ,
    public String GOODS_NAME;// (string): 商品名称 ,
    public String GOODS_MODEL;// (string): 商品型号 ,
    /**
     * Primitive fields fall back to 0 when unset, so 0 periods cannot be told apart from a missing
     * value.
     */
    public int NUMBER_OF_PERIODS;// (integer): 分期数 ,
    /**
     * A double, so totals built from it, such as periods times this amount, can carry binary
     * rounding error.
     */
    public double SINGLE_PERIOD_AMT;// (double): 每期应还 ,
    public String ORDER_TIME;// (string): 下单日期 ,
    public String APPLY_NO;// (string): 售后编号 ,
    public String APPLY_TIME;// (string): 申请时间 ,
    public String GOODS_ABBREVIATION_KEY;// (string): 商品缩略图七牛图片存储地址key ,
    public String AS_STATUS;// (string): 售后状态 ,
    public String CUST_ID;// (string): 主键-用户ID ,
    public String ORDER_STATE;// (string): 订单状态
}
