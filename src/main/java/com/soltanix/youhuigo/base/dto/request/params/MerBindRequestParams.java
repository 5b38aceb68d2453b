/*
 * Wraps one int merId, which reads 0 when it is never assigned.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class MerBindRequestParams extends DtoSerializable {

    public int merId;
}
