/*
 * Wraps a single int id, which reads 0 when it is never assigned.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class XiaoerIncomeDetailRequestParams extends DtoSerializable {

    public int id;
}
