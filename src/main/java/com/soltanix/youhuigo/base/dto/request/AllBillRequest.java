/*
 * Paged bill query, filtered by order, bill number, mobile, name, creation date range and state.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AllBillRequest extends DtoSerializable {
    public String orderNo;
    public String billNo;
    public String authMobile;
    public String realName;
    public String orderCreateDateS;
    public String orderCreateDateE;
    public String state;
    public int pageNum;
    public int pageSize;
}
