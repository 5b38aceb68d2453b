/*
 * Holds today, month and all figures in pairs. The counts are ints, while the amounts are Strings
 * and need parsing before any arithmetic.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class XiaoErYeJiResponse extends DtoSerializable {

    public String allAmount;

    public int allCount;

    public String monthAmount;

    public int monthCount;

    public String todayAmount;

    public int todayCount;
}
