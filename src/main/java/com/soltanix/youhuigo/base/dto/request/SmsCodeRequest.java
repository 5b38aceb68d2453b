/*
 * SMS-code request; smsType is a primitive int, so it defaults to 0, not null.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class SmsCodeRequest extends DtoSerializable {
    public String mobile;
    public int smsType;
    public String appType;
    public String captchaCode;

}
