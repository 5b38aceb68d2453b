package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

/**
 * Upper-case field names, unlike the camel-case names in OrderResponseEntity for the same kind of
 * data. Keep them exactly as written.
 */
public class SaleOrderListResponseEntity extends DtoSerializable {
    public String ORDER_NO;// (string): 订单编号 ,
    public String GOODS_ID;// (string): 商品id ,
    public String RECOMMENDER_ID;// (string): 推荐人ID ,
    public String RECOMMENDER_TYPE;// (string): 推荐人类型 ,
    public String CUST_ID;// (string): 主键-用户ID ,
    public String GOODS_NAME;// (string): 商品名称 ,
    public String GOODS_MODEL;// (string): 商品型号 ,
    public String GOODS_ABBREVIATION_KEY;// (string): 商品缩略图七牛图片存储地址key ,
    /**
     * Primitive, so an unset value reads as 0 periods.
     */
    public int NUMBER_OF_PERIODS;// (integer): /分期数 ,
    public double SINGLE_PERIOD_AMT;// (double): 每期应还金额 ,
    public String ORDER_TIME;// (string): 下单日期 ,
    public String ORDER_STATE;// (string): 订单状态 ,
    public String APPLY_NO;// (string), * - 售后编号 allOf ,
    public String APPLY_TIME;// (string), * - 申请时间 allOf ,
    public String AS_STATUS;// (string): 售后状态 ,
    public String AUTH_MOBILE;// (string): 认证手机号 ,
    public String REAL_NAME;// (string): 真实名称 ,
    /**
     * A String, while SINGLE_PERIOD_AMT is a double. Parse it before comparing: for example, 12
     * periods of 100.0 make 1200.0, to be checked against "1200".
     */
    public String ORDER_AMOUNT;// (string): 订单金额
}
