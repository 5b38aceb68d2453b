/*
 * Holds one bill's goods fields, amounts, period count and sub-bills. dueAmount, goodsPrice,
 * repayAmount and tobeAmount are boxed Double and may be null, so unboxing them without a check
 * can throw. singlePeriodAmt is a primitive double that defaults to 0.0.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.SubBillEntity;

import java.util.List;

public class BillDetailResponse extends DtoSerializable {

    public Double dueAmount;

    public String goodsAbbreviationUrl;

    public String goodsModel;

    public String goodsName;

    public Double goodsPrice;

    public int numberOfPeriods;

    public String payMethod;

    public Double repayAmount;

    public double singlePeriodAmt;

    public String state;

    public List<SubBillEntity> subBills;

    public Double tobeAmount;

    public String usedTimeE;

    public String usedTimeS;
}
