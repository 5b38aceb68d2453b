/*
 * Wraps a single user id, held as a String rather than as a number.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class UserIdRequestParams extends DtoSerializable {

    public String userId;
}
