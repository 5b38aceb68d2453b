/*
 * Holds orderNo, userId and downPay as Strings, so downPay is kept as text rather than as a
 * number.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderFenqiShenHeRequestParams extends DtoSerializable {

    public String downPay;

    public String orderNo;

    public String userId;
}
