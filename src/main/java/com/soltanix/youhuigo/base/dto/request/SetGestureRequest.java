/*
 * Carries the single gesture string to store.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class SetGestureRequest extends DtoSerializable {
    public String gesture;

}
