/*
 * Holds after-sale listing filters and paging as public, mutable fields; nothing checks them here,
 * and the int fields read 0 unless assigned.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AfterSaleRequestParams extends DtoSerializable {
    public String applyNo;
    public String authMobile;
    public String orderNo;
    public int xiaoerId;
    public String applyTimeS;
    public String applyTimeE;
    public String asStatus;
    public int pageNum;
    public int pageSize;
    public String realName;
}
