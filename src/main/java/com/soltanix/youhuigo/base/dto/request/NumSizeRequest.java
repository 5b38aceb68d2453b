/*
 * Paging-only request; both ints default to 0 when unset.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class NumSizeRequest extends DtoSerializable {
    public int pageSize;
    public int pageNum;

}
