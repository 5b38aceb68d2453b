/*
 * Holds public string fields that the constructor sets once.
 */
package com.soltanix.youhuigo.event;

public class YsmxEvent {

    public String childNo;
    public String stratTime;
    public String endTime;
    public String name;
    public String phone;
    public String payStatus;
    public String xfStatus;

    /**
     * The argument order is stratTime, endTime, payStatus, xfStatus, childNo, name, phone; all are
     * Strings, so swapped arguments still compile.
     */
    public YsmxEvent(String stratTime, String endTime, String payStatus, String xfStatus, String childNo,String name,String phone) {
        this.stratTime = stratTime;
        this.endTime = endTime;
        this.payStatus = payStatus;
        this.xfStatus = xfStatus;
        this.childNo = childNo;
        this.name = name;
        this.phone = phone;
    }
}
