/*
 * Holds a count, a list of sale order rows, and object, typed as xiaoErOrderAmtSumEntity, whose
 * lowercase type name must be kept as declared.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.SaleOrderListResponseEntity;
import com.soltanix.youhuigo.base.dto.response.entity.xiaoErOrderAmtSumEntity;

import java.util.List;

public class SaleOrderListResponse extends DtoSerializable {

    public int count;

    public List<SaleOrderListResponseEntity> data;

    public xiaoErOrderAmtSumEntity object;
}
