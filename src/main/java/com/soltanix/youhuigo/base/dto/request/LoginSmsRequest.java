/*
 * ip and location share one declaration; all five string fields stay null until set.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class LoginSmsRequest extends DtoSerializable {
    public String ip, location;
    public String mobile;
    public String smsCode;
    public String  appType;
}
