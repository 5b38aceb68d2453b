/*
 * Holds an int count and a list of BillListResponseEntity rows; the two are set independently of
 * each other.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.BillListResponseEntity;

import java.util.List;

public class BillListResponse extends DtoSerializable {

    public int count;

    public List<BillListResponseEntity> data;
}
