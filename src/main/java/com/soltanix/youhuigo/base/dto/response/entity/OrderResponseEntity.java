package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderResponseEntity extends DtoSerializable {
    /**
     * id and applyNo are Strings here even though they are documented as integers.
     */
    public String id;// (integer, optional): 售后订单明细表主键 ,
    public String applyNo;// (integer, optional): 售后编号 ,
    public String goodsAbbreviationKey;// (string, optional): 商品缩略图七牛图片存储地址key ,
    public String goodsName;// (string, optional): 商品名称 ,
    /**
     * numberOfPeriods and singlePeriodAmt are primitives, so an absent value reads as 0 rather
     * than null.
     */
    public int numberOfPeriods;// (integer, optional): 分期数 ,
    public double singlePeriodAmt;// (double, optional): 返单期还款额 ,
    public String updateTime;// (string, optional), * - 最后一次更新时间 allOf ,
    public String asStatus;// (string, optional): 售后状态 ,
    public String applyTime;// (string, optional): 申请时间 ,
    public String checkTime;// (string, optional): 验机时间 ,
    public String auditTime;// (string, optional): 审核时间 ,
    public String sendTime;// (string, optional): 寄回时间 ,
    public String returnConfirmTime;// (string, optional): 返单确认时间 ,
    public String goodsAbbreviationUrl;// (string, optional): 商品缩略图

}
