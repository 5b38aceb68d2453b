/*
 * Holds a count and a list of rows, plus object, which is a plain String here, unlike
 * SaleOrderListResponse, whose object field is an entity.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.BillYsmxListResponseEntity;

import java.util.List;

public class BillYsmxListResponse extends DtoSerializable {

    public int count;

    public List<BillYsmxListResponseEntity> data;

    public String object;
}
