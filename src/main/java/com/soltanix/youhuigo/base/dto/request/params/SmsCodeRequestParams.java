/*
 * Holds four Strings: appType, captchaCode, mobile and smsType. None of them is checked here.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class SmsCodeRequestParams extends DtoSerializable{

    public String appType;

    public String captchaCode;

    public String mobile;

    public String smsType;
}
