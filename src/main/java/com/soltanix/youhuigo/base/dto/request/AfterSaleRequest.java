package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

/**
 * Paged query for after-sale applications, filtered by order, apply number, mobile, name, time
 * range and status.
 */
public class AfterSaleRequest extends DtoSerializable {
    public String orderNo;
    public String applyNo;
    public String authMobile;
    public String realName;
    /**
     * applyTimeS and applyTimeE are plain strings, so whoever fills them decides their format.
     */
    public String applyTimeS;
    public String applyTimeE;
    public String asStatus;
    public int pageSize;
    public int pageNum;
    public int xiaoerId;

}
