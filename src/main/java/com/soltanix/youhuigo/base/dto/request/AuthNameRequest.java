/*
 * Carries mobile, SMS code, app type and real name as strings.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AuthNameRequest extends DtoSerializable {
    public String authMobile;
    public String smsCode;
    public String appType;
    public String realName;

}
