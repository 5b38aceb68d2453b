/*
 * Wraps a single gesture String, which is null until assigned.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class SetGestureRequestParams extends DtoSerializable {

    public String gesture;
}
