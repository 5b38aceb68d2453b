/*
 * Holds the result of an SMS login: a token String, the int id, profile fields such as realName
 * and companyName, and gesture as an int.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class LoginSmsResponse extends DtoSerializable {

    public String companyName;

    public String createTime;

    public int gesture;

    public int id;

    public String mobile;

    public String qrCodeUrl;

    public String realName;

    public String token;

    public String xiaoerNO;
}
