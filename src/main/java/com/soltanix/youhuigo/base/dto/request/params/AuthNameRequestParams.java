/*
 * Bundles four String fields: appType, authMobile, realName and smsCode. None of them is checked
 * here.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AuthNameRequestParams extends DtoSerializable {

    public String appType;

    public String authMobile;

    public String realName;

    public String smsCode;
}
