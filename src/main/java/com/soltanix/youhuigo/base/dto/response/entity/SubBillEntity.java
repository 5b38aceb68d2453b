package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class SubBillEntity extends DtoSerializable {
    public int periodNo;// (integer): 期数 ,
    public String repayDate;// (string): 应还时间 ,
    public double periodAmount;// (number): 每期应还金额 ,
    /**
     * Holds text labels, not the one-letter codes used by the bill entities.
     */
    public String state;// (string): 状态(未出账、已还款、违约中、展期中、展期已结清、已出账未还款) ,
    public String sorRTime;// (string): 最近一次还款时间
}
