/*
 * Holds two public String fields, appId and appType, as request parameters; both stay null unless
 * set.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AppUpdateRequestParams extends DtoSerializable {

    public String appId;

    public String appType;
}
