/*
 * Holds bill-list filter fields and paging as public, mutable fields; pageNum and pageSize stay 0
 * and the Strings stay null unless set.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AllBillRequestParams extends DtoSerializable {

    public String authMobile;

    public String billNo;

    public String orderCreateDateE;

    public String orderCreateDateS;

    public String orderNo;

    public String state;

    public int pageNum;

    public int pageSize;

    public String realName;
}
