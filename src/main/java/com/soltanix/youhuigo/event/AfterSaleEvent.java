/*
 * Carries after-sale query values as public strings that the constructor sets once.
 */
package com.soltanix.youhuigo.event;

public class AfterSaleEvent {

    public String orderNo;
    public String applyNo;
    public String asStatus;
    public String applyTimeS;
    public String applyTimeE;
    public String realName;
    public String authMobile;


    /**
     * The arguments come in a different order from the fields: the time range, then asStatus,
     * applyNo, orderNo, realName and authMobile.
     */
    public AfterSaleEvent(String applyTimeS,String applyTimeE,String asStatus, String applyNo, String orderNo, String realName, String authMobile) {
        this.applyTimeS = applyTimeS;
        this.applyTimeE = applyTimeE;
        this.asStatus = asStatus;
        this.applyNo = applyNo;
        this.orderNo = orderNo;
        this.realName = realName;
        this.authMobile = authMobile;
    }
}
