package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

/**
 * Bill summary row. state is a one-letter code, and Z is filled in by the server for a bill that
 * has not been issued yet.
 */
public class AllBillListResponseEntity extends DtoSerializable {
    public String billNo;// (number): 账单号 ,
    public String repayDateS;// (string): 最近30天账单开始日 ,
    public String repayDateE;// (string): 最近30天账单结束日 ,
    public String state;// (S:全款结清, M:部分结清, W:逾期结清, N:已经还款展期, Q:逾期(没有还款或展期较大逾期), 未出账后端赋值Z): 账单状态 ,
    /**
     * Kept as a String, unlike the Double in BillListResponseEntity, so parse it before any
     * arithmetic.
     */
    public String dueAmount;// (Number): 待清总金额 ,
}
