/*
 * Holds sale query values as public strings set once by the constructor.
 */
package com.soltanix.youhuigo.event;

public class SaleEvent {

    public String orderNo;
    public String state;
    public String startDate;
    public String endDate;
    public String custName;
    public String authMobile;

    /**
     * The arguments start with the date range, then state, orderNo, custName and authMobile,
     * unlike the field order.
     */
    public SaleEvent(String startDate, String endDate, String state, String orderNo, String custName, String authMobile) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.state = state;
        this.orderNo = orderNo;
        this.custName = custName;
        this.authMobile = authMobile;
    }
}
