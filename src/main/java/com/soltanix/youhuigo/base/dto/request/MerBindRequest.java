/*
 * Carries one primitive merId, which defaults to 0 when unset.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class MerBindRequest extends DtoSerializable {
    public int merId;
}
