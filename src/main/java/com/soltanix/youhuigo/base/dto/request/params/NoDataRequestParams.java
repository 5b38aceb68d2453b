/*
 * Adds no fields, so instances hold only what DtoSerializable declares.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class NoDataRequestParams extends DtoSerializable {
}
