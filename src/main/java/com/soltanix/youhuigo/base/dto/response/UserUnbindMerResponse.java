/*
 * Wraps one hasFollowUpOrder field, which is an int rather than a boolean and reads 0 unless
 * assigned.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class UserUnbindMerResponse extends DtoSerializable {


    public int hasFollowUpOrder;
}
