/*
 * Holds bill filter fields and paging as public fields. xiaoerId is a String here, unlike the int
 * in AfterSaleRequestParams. pageNum and pageSize stay 0 unless set.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class YSMXBillRequestParams extends DtoSerializable {

    public String authMobile;

    public String consumState;

    public int pageNum;

    public int pageSize;

    public String payState;

    public String realName;

    public String repayDateE;

    public String repayDateS;

    public String subBillNo;

    public String xiaoerId;
}
