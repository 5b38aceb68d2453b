/*
 * Carries appId and appType as strings for an update check.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AppUpdateRequest extends DtoSerializable {
    public String appId;
    public String appType;

}
