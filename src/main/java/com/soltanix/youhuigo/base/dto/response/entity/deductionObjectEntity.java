package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class deductionObjectEntity extends DtoSerializable {
    public String deductionTime;// (string): 扣款时间 ,
    /**
     * The amount and the time are both Strings. Parse deductionAmount before any arithmetic.
     */
    public String deductionAmount;// (string): 扣款总金额 ,
    public String deductionStatus;// (string): 扣款状态 ,
    public String deductionMothod;// (string): 扣款方式
}
