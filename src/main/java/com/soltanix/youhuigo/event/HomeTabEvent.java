/*
 * Pairs a changeTab int with a count, both public and set at construction.
 */
package com.soltanix.youhuigo.event;

public class HomeTabEvent {

    public int changeTab;
    public int count;


    public HomeTabEvent(int changeTab,int count) {
        this.changeTab = changeTab;
        this.count = count;
    }
}
