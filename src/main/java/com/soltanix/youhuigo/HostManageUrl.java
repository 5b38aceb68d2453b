/*
 * Chooses the server base address by build flag: getHost returns DEBUG_URL when
 * BuildConfig.IS_DEBUG_MODE is true and RELEASE_URL otherwise.
 */
package com.soltanix.youhuigo;

public class HostManageUrl {
    // 测试环境
    public static final String DEBUG_URL = "https://test.app-host.example/app-server";
    // 正式环境
    public static final String RELEASE_URL = "https://app-host.example/app-server";


    public static String getHost(){
        String url;
        if(BuildConfig.IS_DEBUG_MODE){
            url = DEBUG_URL;
        }else{
            url = RELEASE_URL;
        }
        return url;
    }
}
