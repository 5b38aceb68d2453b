/*
 * Carries a single mobile-number string.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class MobileRequest extends DtoSerializable {
    public String mobile;
}
