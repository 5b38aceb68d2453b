/*
 * Holds one response value, a loan total kept as text, not parsed.
 */
package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class xiaoErOrderAmtSumEntity extends DtoSerializable {
    public String xiaoErOrderAmtSum;// (number, optional): 客户小额借款总金额
}
