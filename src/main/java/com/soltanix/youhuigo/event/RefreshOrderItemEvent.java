/*
 * Pairs a position with a status string, both public and set by the constructor.
 */
package com.soltanix.youhuigo.event;

public class RefreshOrderItemEvent {
    public int position;
    public String status;

    public RefreshOrderItemEvent(int position,String status) {
        this.position=position;
        this.status=status;
    }
}
