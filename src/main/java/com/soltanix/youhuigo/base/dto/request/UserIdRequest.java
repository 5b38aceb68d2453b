/*
 * Identifies a user by the userId string.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class UserIdRequest extends DtoSerializable {
    public String userId;
}
