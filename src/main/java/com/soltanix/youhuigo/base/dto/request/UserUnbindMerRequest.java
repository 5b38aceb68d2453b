/*
 * Carries only the reason text given for unbinding.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class UserUnbindMerRequest extends DtoSerializable {
    public String applyUnBindReason;
}
