/*
 * Wraps one int type in a public field assigned at construction.
 */
package com.soltanix.youhuigo.event;

public class RefreshTypeDataEvent {

    public int type;

    public RefreshTypeDataEvent(int type) {
        this.type = type;
    }
}
