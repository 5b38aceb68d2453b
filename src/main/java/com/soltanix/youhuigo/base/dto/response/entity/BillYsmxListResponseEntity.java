package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class BillYsmxListResponseEntity extends DtoSerializable {
    public String realName;// (string): 姓名 ,
    public String authMobile;// (string): 手机号 ,
    public String billNo;// (number): 账单编号 ,
    public String subBillNo;// (number): 分期编号 ,
    public String repayDate;// (number): 应还款时间 ,
    /**
     * Held as a String although documented as a number, so parse it before summing instalments.
     */
    public String periodAmount;// (Number): 应还金额 ,
    public String state;// (string, optional): 状态
}
