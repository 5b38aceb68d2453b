/*
 * Holds one income record's fields. accountType is an int next to its accountTypeName text. id is
 * a String here, although XiaoerIncomeDetailRequestParams holds id as an int, so the two need
 * converting.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class XiaoerIncomeDetailResponse extends DtoSerializable {

    public int accountType;
    public String accountTypeName;
    public String billNO;
    public String billTime;
    public String consumeState;
    public String createTime;
    public String custMobile;
    public String custName;
    public String id;
    public String itemAmount;
    public String itemType;
    public String payState;
    public String seqNO;
    public String subBillNO;
}
