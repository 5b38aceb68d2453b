/*
 * Pairs an int type with an int count in public fields set by the constructor.
 */
package com.soltanix.youhuigo.event;

public class OrderNumEvent {

    public int type;
    public int count;


    public OrderNumEvent(int type,int count) {
        this.type = type;
        this.count = count;
    }
}
