/*
 * Pairs a gesture String with a mobile number String as request parameters.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class GestureLoginRequestParams extends DtoSerializable {

    public String gesture;

    public String mobile;
}
