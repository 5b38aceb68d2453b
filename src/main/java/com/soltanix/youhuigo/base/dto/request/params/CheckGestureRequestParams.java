/*
 * Wraps one gesture String as request parameters; it is null until assigned.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class CheckGestureRequestParams extends DtoSerializable {

    public String gesture;
}
