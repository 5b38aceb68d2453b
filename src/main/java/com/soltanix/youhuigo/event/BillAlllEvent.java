/*
 * Holds bill query values in public string fields filled by the constructor.
 */
package com.soltanix.youhuigo.event;

public class BillAlllEvent {

    public String orderNo;
    public String stratTime;
    public String endTime;
    public String billStatus;
    public String billNo;
    public String name;
    public String phone;

    /**
     * The argument order is stratTime, endTime, billStatus, orderNo, billNo, name, phone, which
     * differs from the field order.
     */
    public BillAlllEvent(String stratTime, String endTime, String billStatus, String orderNo, String billNo,String name,String phone) {
        this.stratTime = stratTime;
        this.endTime = endTime;
        this.billStatus = billStatus;
        this.orderNo = orderNo;
        this.billNo = billNo;
        this.name = name;
        this.phone = phone;
    }
}
