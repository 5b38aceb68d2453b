/*
 * Holds the app's in-memory session state in one shared instance: the login SMS response, the auth
 * response and an update flag. The instance is created on first call to me() through the nested
 * holder class. isNotLogin derives the logged-out state from the stored login response.
 */
package com.soltanix.youhuigo;

import android.text.TextUtils;

import com.soltanix.youhuigo.base.dto.response.AuthResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;

import java.util.Observable;

public class CacheManager extends Observable {

    public LoginSmsResponse loginSmsResponse;

    public AuthResponse authResponse;

    public boolean isUpdate;
    /**
     * The JVM initializes this holder only when me() first reads it, so the instance is created
     * lazily and exactly once without explicit locking.
     */
    private static class InstanceHolder {
        public static final CacheManager instance = new CacheManager();
    }

    private CacheManager() {

    }

    public static CacheManager me() {
        return CacheManager.InstanceHolder.instance;
    }

    /**
     * Returns true when no login response is stored or its mobile is empty; a response whose
     * mobile is "" counts as not logged in even though the object exists.
     */
    public boolean isNotLogin(){
        if(loginSmsResponse== null || TextUtils.isEmpty(loginSmsResponse.mobile)){
            return true;
        }else{
            return false;
        }
    }

    public LoginSmsResponse getLoginSmsResponse() {
        return loginSmsResponse;
    }

    public void setLoginSmsResponse(LoginSmsResponse loginSmsResponse) {
        this.loginSmsResponse = loginSmsResponse;
    }

    public AuthResponse getAuthResponse() {
        return authResponse;
    }

    public void setAuthResponse(AuthResponse authResponse) {
        this.authResponse = authResponse;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
