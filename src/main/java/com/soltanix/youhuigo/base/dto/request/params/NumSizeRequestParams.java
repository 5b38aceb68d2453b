/*
 * Carries only the paging values pageNum and pageSize, both int and 0 unless set.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class NumSizeRequestParams extends DtoSerializable {

    public int pageNum;

    public int pageSize;
}
