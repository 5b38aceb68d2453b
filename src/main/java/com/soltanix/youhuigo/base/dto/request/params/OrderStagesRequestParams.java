/*
 * Pairs an order number with a user id, both Strings, as request parameters.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderStagesRequestParams extends DtoSerializable {

    public String orderNo;

    public String userId;
}
