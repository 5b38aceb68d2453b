/*
 * Paged order query filtered by user, mobile, query type, order, customer, date range and state.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderRequest extends DtoSerializable {
    public String userId;
    public String authMobile;
    public String queryType;
    public String orderNo;
    public String custName;
    public String startDate;
    public String endDate;
    public String state;
    /**
     * Paging here uses pageNo, not the pageNum field that the other paged requests use.
     */
    public int pageNo;
    public int    pageSize;//每页行数
}
