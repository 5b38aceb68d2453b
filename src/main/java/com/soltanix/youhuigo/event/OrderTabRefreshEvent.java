/*
 * Carries one tab index as a public int set by the constructor.
 */
package com.soltanix.youhuigo.event;

public class OrderTabRefreshEvent {
    public int tabIndex;
    public OrderTabRefreshEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
