/*
 * Wraps a single int id; an unassigned instance carries 0, not null.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class IdRequestParams extends DtoSerializable {

    public int id;
}
