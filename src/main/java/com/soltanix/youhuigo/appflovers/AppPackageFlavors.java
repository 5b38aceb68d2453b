/*
 * String constants that label distribution channels; interface fields are implicitly public static
 * final, so they can be read without an instance. Most values share the "platf." prefix followed
 * by the channel's name.
 */
package com.soltanix.youhuigo.appflovers;

public interface AppPackageFlavors {

    String master = "platf.master";
    String qh360 = "platf.360";
    String ali = "platf.ali";
    String baidu = "platf.baidu";
    String xiaomi = "platf.xiaomi";
    String mumayi = "platf.mumayi";
    String anzhi = "platf.anzhi";
    String Galaxy = "platf.Galaxy";
    String appchina = "platf.appchina";
    String jifeng = "platf.jifeng";
    String leshi = "platf.leshi";
    String lenovo = "platf.lenovo";
    String oppo = "platf.oppo";
    String sougou = "platf.sougou";
    String yingyongbao = "platf.yingyongbao";
    String yingyongbaotg = "platf.yingyongbaotg";
    String flyme = "platf.flyme";
    String huawei = "platf.huawei";
    String huichao = "platf.huichao";
    String vivo = "platf.vivo";
    /**
     * The last three values are bare Chinese text without the "platf." prefix, so a test for that
     * prefix would not match them.
     */
    String kuaishou = "快手";
    String qutoutiao = "趣头条";
    String banana = "香蕉";

}
