/*
 * Holds an int count and a list of OrderResponseEntity rows; count is not derived from the list.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.OrderResponseEntity;

import java.util.List;

public class OrderResponse extends DtoSerializable {

    public int count;

    public List<OrderResponseEntity> data;
}
