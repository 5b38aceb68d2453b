/*
 * Carries one primitive int id, which defaults to 0 when unset.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class IdRequest extends DtoSerializable {
    public int id;

}
