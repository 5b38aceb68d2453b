/*
 * Wraps a single mobile number String as request parameters.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class MobileRequestParams extends DtoSerializable {

    public String mobile;
}
