/*
 * Holds five String fields: appType, ip, location, mobile and smsCode. None of them is checked
 * here.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class LoginSmsRequestParams extends DtoSerializable {

    public String appType;

    public String ip;

    public String location;

    public String mobile;

    public String smsCode;
}
