/*
 * Holds a queryType String and a userId String as request parameters.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderRequestParams extends DtoSerializable {

    public String queryType;

    public String userId;
}
