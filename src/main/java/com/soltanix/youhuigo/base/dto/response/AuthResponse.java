/*
 * Holds auth and gesture as ints, alongside the authMobile and realName Strings.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AuthResponse extends DtoSerializable {
    public int auth;
    public String authMobile;
    public int gesture;
    public String realName;
}
