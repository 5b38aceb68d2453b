/*
 * Shared constants for intent extras, order status codes, SMS code purposes and agreement page
 * addresses. getH5UserPolicy and getH5PrivatePolicy choose the test or release page by
 * BuildConfig.IS_DEBUG_MODE. Both then append the query string from h5XieyiParams. That method
 * fills the query from the LoginSmsResponse saved in SharedPreferences under "user_msg", using
 * empty values for anything missing.
 */
package com.soltanix.youhuigo;

import android.content.Context;
import android.text.TextUtils;

import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.uitils.DateUtils;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

public class Contants {

    public static final String ORDER_NO = "order_no";
    public static final String ORDER_TYPE = "order_type";
    public static final String FROM = "from";
    public static final String FROM_DSH = "from_dsh";
    public static final String FROM_SH = "from_sh";


    public static final int SMSCODE_LOGIN = 1;
    public static final int SMSCODE_AUTH = 2;

    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String STATUS = "status";
    public static final String POSITION = "position";
    public static final String DATA = "data";

    public static final String DSH = "DSH";//待审核
    public static final String DQR = "DQR";//待确认
    public static final String DFH = "DFH";//待发货
    public static final String YTY = "YTY";//已退货
    public static final String YWC = "YWC";//已完成
    public static final String DJJ = "DJJ";//审核未通过

    public static final String TYPE_ORDER_DSH = "type_dsh";
    public static final String TYPE_ORDER_SH = "type_sh";
    public static final String TYPE_ORDER_XH = "type_xh";

    public static final String ANDROID = "Android";
    public static final String IP = "203.0.113.10";
    public static final String LOCATION = "121.400000,31.200000";

    public static final String RELEASE_USER_POLICY = "https://e.agreements.example/app/agreement/memberAgreeXe.html";
    public static final String RELEASE_PRIVATE_POLICY = "https://e.agreements.example/app/agreement/privacy.html";
    public static final String TEST_USER_POLICY = "https://etest.agreements.example/app/agreement/memberAgreeXe.html";
    public static final String TEST_PRIVATE_POLICY = "https://etest.agreements.example/app/agreement/privacy.html";

    public static final String FHNO = "FHNO";
    public static final String QRNO = "QRNO";
    public static final String SHNO = "SHNO";


    /**
     * Debug builds get the test page and other builds the release page; both receive the same user
     * parameters, so the stored login must be readable for either to be filled in.
     */
    public static String getH5UserPolicy(Context context){
        if (BuildConfig.IS_DEBUG_MODE){
            return TEST_USER_POLICY+h5XieyiParams(context);
        }else{
            return RELEASE_USER_POLICY+h5XieyiParams(context);
        }
    }

    public static String getH5PrivatePolicy(Context context){
        if (BuildConfig.IS_DEBUG_MODE){
            return TEST_PRIVATE_POLICY+h5XieyiParams(context);
        }else{
            return RELEASE_PRIVATE_POLICY+h5XieyiParams(context);
        }
    }

    /**
     * Each parameter starts as an empty string and is replaced only by a non-empty field of the
     * stored login.
     */
    public static String h5XieyiParams(Context mContext){
        String userName = "";
        String pbone = "";
        String xyNo  = "";
        String dataTime = "";
        // Called only for its side effect before the static readObject; the returned instance is
        // discarded.
        SharedPreferencesUtils.getInstance(mContext);
        // When nothing is stored under this key the result is null, and every parameter stays
        // empty.
        LoginSmsResponse loginSmsResponse = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        if (loginSmsResponse != null) {
            if(!TextUtils.isEmpty(loginSmsResponse.realName)){
                userName =  loginSmsResponse.realName;
            }

            if(!TextUtils.isEmpty(loginSmsResponse.mobile)){
                pbone = loginSmsResponse.mobile;
            }

            if(!TextUtils.isEmpty(loginSmsResponse.createTime)){
                // Keeps only the text before the first space, so a createTime of "D T" yields "D".
                dataTime =  loginSmsResponse.createTime.split(" ")[0];
                // The agreement number is createTime parsed and reformatted through DateUtils,
                // followed directly by the user id.
                xyNo = DateUtils.getDateToString(DateUtils.getStringToDate(loginSmsResponse.createTime))+loginSmsResponse.id;
            }
        }
        // Every key is always present even with an empty value, and cardNo is always empty.
        return "?userName="+userName+"&pbone="+pbone+"&xyNo="+xyNo+"&dataTime="+dataTime+"&cardNo=";
    }
}
