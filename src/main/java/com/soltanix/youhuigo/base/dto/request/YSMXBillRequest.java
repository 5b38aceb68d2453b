/*
 * Paged bill query filtered by mobile, name, sub-bill number, repay date range, consumState,
 * payState and xiaoerId.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class YSMXBillRequest extends DtoSerializable {
    public int pageNum;
    public int pageSize;
    public String authMobile;
    public String realName;
    public String subBillNo;
    /**
     * repayDateS and repayDateE are plain strings, so their format is fixed by the caller.
     */
    public String repayDateS;
    public String repayDateE;
    public String consumState;
    public String payState;
    public String xiaoerId;
}
