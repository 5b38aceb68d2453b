/*
 * Wraps one int loginStatus in a public field set at construction.
 */
package com.soltanix.youhuigo.event;

public class LoginStatusEvent {

    public int loginStatus;

    public LoginStatusEvent(int loginStatus) {
        this.loginStatus = loginStatus;
    }
}
