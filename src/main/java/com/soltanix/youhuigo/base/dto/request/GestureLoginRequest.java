/*
 * Pairs a mobile number with a gesture string for login.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class GestureLoginRequest extends DtoSerializable {
    public String mobile;
    public String gesture;

}
