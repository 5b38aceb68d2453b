/*
 * Wraps one boolean finish, which reads false when it is never assigned.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class FenQiResponse extends DtoSerializable {

    public boolean finish;
}
