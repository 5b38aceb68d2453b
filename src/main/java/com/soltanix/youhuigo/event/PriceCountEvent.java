/*
 * Holds a price string with an int type and count; the constructor takes type, count, then price.
 */
package com.soltanix.youhuigo.event;

public class PriceCountEvent {

    public String price;
    public int count;
    public int type;

    public PriceCountEvent(int type,int count,String price) {
        this.type = type;
        this.count = count;
        this.price = price;
    }
}
