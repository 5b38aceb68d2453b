/*
 * Carries one gesture string to be checked.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class CheckGestureRequest extends DtoSerializable {
    public String gesture;

}
