/*
 * Paged income list query; xiaoerId is a String here but an int in AfterSaleRequest.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class XiaoerIncomeListRequest extends DtoSerializable {
    public int pageSize;
    public int pageNum;
    public String xiaoerId;
    public String itemType;
    public String accountType;
}
