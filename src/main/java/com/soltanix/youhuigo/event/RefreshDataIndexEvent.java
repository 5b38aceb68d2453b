/*
 * Carries an index, status, type and pass; the constructor takes status before type, the reverse
 * of the field order.
 */
package com.soltanix.youhuigo.event;

public class RefreshDataIndexEvent {
    public int index;
    public String type;
    public String status;
    public int pass;

    public RefreshDataIndexEvent(int index,String status,String type,int pass) {
        this.index=index;
        this.type=type;
        this.status=status;
        this.pass=pass;
    }
}
