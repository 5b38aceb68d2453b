/*
 * Carries userId, orderNo and downPay, all as strings.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderFenqiShenHeRequest extends DtoSerializable {
    public String userId;
    public String orderNo;
    public String downPay;

}
