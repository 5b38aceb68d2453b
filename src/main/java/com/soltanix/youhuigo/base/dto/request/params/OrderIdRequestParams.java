/*
 * Wraps a single order number String as request parameters.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderIdRequestParams extends DtoSerializable {

    public String orderNo;
}
