/*
 * Holds stage as an int, alongside amount and fullAmount, which are both kept as Strings.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderStagesResponse extends DtoSerializable {

    public String amount;

    public String fullAmount;

    public int stage;
}
