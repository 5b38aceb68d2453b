package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class BillListResponseEntity extends DtoSerializable {
    public String realName;// (string): 姓名 ,
    public String authMobile;// (string): 手机号 ,
    public String billNo;// (number): 账单编号 ,
    /**
     * Same letter codes as AllBillListResponseEntity, plus C, T and F for refund states.
     */
    public String state;// (S:全额结清, M:部分结清, W:逾期并结清款项, N:展期中, Q:逾期, Z:未出账, C:退款, T:退款成功, F:退款失败): 账单状态
    /**
     * Boxed Double, so an absent amount stays null. Unboxing it without a null check throws.
     */
    public Double overdueAmount;// (number): 逾期总金额
    public Double dueAmount;// (number): 待清总金额
}
