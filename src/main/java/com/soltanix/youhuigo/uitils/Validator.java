/*
 * Checks form input and returns OK_CHECK on success or a Chinese message to show the user. The
 * phone and SMS checks require exact lengths plus a digits-only pattern. The amount check allows
 * at most two decimal places. The invite code, memo and user name checks accept any input.
 */
package com.soltanix.youhuigo.uitils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

	/**
	 * Callers compare results against this value; checkMobileNo returns an equal literal.
	 */
	public final static String OK_CHECK = "OK_CHECk";

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * 检查用户电话号码
	 */
	public static String checkMobile(String mobile) {
		// Requires exactly 11 characters, then a leading 1 followed by ten digits.
		if (mobile == null || mobile.length() != 11) {
			return "请输入正确的手机号";
		} else {
			Pattern p = Pattern.compile("^1\\d{10}$");
			Matcher m = p.matcher(mobile);
			if (!m.matches()) {
				return "请输入正确的手机号";
			} else {
				return OK_CHECK;
			}
		}
	}
	
	public static String checkMobileNo(String param) {
		if (param == null || param.length() == 0) {
			return "请输入您的手机号";
		} else if (param.trim().length() != 11) {
			return "请输入正确格式手机号";
		} else if (!isNumber(param)) {
			return "请输入正确格式手机号";
		} else if (!param.matches("[1]\\d{10}")) {
			return "请输入正确格式手机号";
		} else {
			return "OK_CHECk";
		}
	}
	
	/**
	 * Double.parseDouble also accepts forms such as "-1" or "1e5", so digit-only rules need their
	 * own pattern.
	 */
	public static boolean isNumber(String str) {  
		boolean isNumber;
		if (str == null || str.length() == 0) {
			return false;
		}
        try {  
            Double.parseDouble(str);  
            isNumber = true;  
        } catch (NumberFormatException e) {  
            e.printStackTrace();
            isNumber = false;  
        } 
        
        return isNumber;
    }  

	/**
	 * 检查用户短信验证码
	 */
	public static String checkSms(String sms) {
		if (sms == null || sms.length() != 6) {
			return "请输入正确的短信码";
		} else {
			Pattern p = Pattern.compile("^\\d{6}$");
			Matcher m = p.matcher(sms);
			if (!m.matches()) {
				return "请输入正确的短信码";
			} else {
				return OK_CHECK;
			}
		}
	}

	/**
	 * 检查交易金额
	 */
	public static String checkTradeAmount(String amount) {
		if (amount == null || amount.length() == 0) {
			return "请输入交易金额";
		}
		// Group 1 holds the integer digits; group 2 holds the dot with any digits after it, or is
		// null when there is no dot.
		Pattern pattern = Pattern.compile("^(\\d+)(\\.\\d*)?$",
				Pattern.DOTALL);
		Matcher matcher = pattern.matcher(amount);

		if (matcher.find()) {
			String zhengPart = matcher.group(1);
			// A multi-digit integer part made only of zeros, such as "00", is rejected; a single
			// "0" passes, so "0.5" is accepted.
			if (zhengPart.length() != 1) {
				String zhengPart1 = zhengPart.replaceAll("0", "");
				if (zhengPart1.length() == 0) {
					return "交易金额错误";
				}
			}

			if (matcher.groupCount() >= 2) {
				String xiaoshuPart = matcher.group(2);

				if (xiaoshuPart != null) {
					// The length includes the dot: ".23" is 3 and passes, ".234" is 4 and is
					// rejected.
					if (xiaoshuPart.length() > 3) {// 小数点后只允许两位
						return "交易金额错误";
					}
				}
			}
			return OK_CHECK;
		} else {
			return "交易金额错误";
		}
	}

	/**
	 * 检查邀请码
	 */
	public static String checkInviteCode(String inviteCode) {
		// Accepts any input, including null.
		return OK_CHECK;
	}

	/**
	 * 检查交易备注
	 */
	public static String checkTradeMemo(String memo) {
		return OK_CHECK;
	}
	
	/**
	 * 检查用户名
	 */
	public static String checkUserName(String username) {
		return OK_CHECK;
	}

}
