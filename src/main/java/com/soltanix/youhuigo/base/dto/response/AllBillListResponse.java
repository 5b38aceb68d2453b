/*
 * Holds a page of bill entries in data plus an int count. Count is a separate field, so nothing
 * makes it equal data.size().
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.AllBillListResponseEntity;

import java.util.List;

public class AllBillListResponse extends DtoSerializable {
    public int count;

    public List<AllBillListResponseEntity> data;
}
