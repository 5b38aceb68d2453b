/*
 * Carries income-list filters and paging. Here xiaoerId is a String, whereas
 * AfterSaleRequestParams holds xiaoerId as an int.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class XiaoerIncomeListRequestParams extends DtoSerializable {


    public String accountType;

    public String itemType;

    public int pageNum;

    public int pageSize;

    public String xiaoerId;
}
