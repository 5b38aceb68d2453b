/*
 * Holds the application's package name as one implicitly static final string constant.
 */
package com.soltanix.youhuigo.appflovers;

/**
 * 应用包名定义
 */
public interface AppPackageNames {

    String package_com_soltanix_youhuigo       = "com.soltanix.youhuigo";            //优惠购

}
