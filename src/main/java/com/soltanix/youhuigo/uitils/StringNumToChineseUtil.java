package com.soltanix.youhuigo.uitils;

import android.text.SpannableStringBuilder;

public class StringNumToChineseUtil {

	/**
	 * The rules cover up to four digits. Examples: 12 → 十二, 305 → 三百零五, 2015 → 二千零一十五.
	 */
	public static String intToChinese(int num) {
		String str = String.valueOf(num);
		SpannableStringBuilder ssb = new SpannableStringBuilder();// 保存返回值
		final int len = str.length();// 取得传进来字符串的长度
		if (len > 1) {// 判断字符串长度是否大于1
			double unitPos = len - 1;// 设置单位位置
			// 以下是位数大于一位的转换规则
			ssb.append(getChinese(num / (int) Math.pow(10, unitPos), len)).append(getUnitChinese(len));// 转换字符为中文字符加上单位
			
			// Lower digits all zero end here: 20 → 二十, 300 → 三百.
			if (num % (int) Math.pow(10, unitPos) == 0) {
				return ssb.toString();
			}
		}
		if (len == 1) {// 判断是否位数为1
			// 以下为分一位的转换规则
			ssb.append(getChinese(num, 1));
		}
		if (len == 2) {// 判断是否是分二位
			// 以下为分二位的转换规则
			ssb.append(getChinese(num % 10, 0));//如果是两位的，显示成十多这样的特有规则
		}
		
		if (len == 3) {// 判断是否是分三位
			
			// 以下为分三位的转换规则
			int cHuy = num % 100;
			
			if (cHuy < 10) {
				ssb.append("零").append(getChinese(cHuy, 3));//如果是百位的上的十位为零了，显示成二零二这种的特有规则
			} else {
				
				// 315 becomes 三百 + 一十五; here "一" is kept.
				ssb.append(getChinese(cHuy / 10, 3)).append("十").append(getChinese(num % 10, 0));
			}
			
		}
		
		if (len == 4) {// 判断是否是分四位
		// 以下为分四位的转换规则
			int cHuy = num % 1000;
			
			if (cHuy < 10) {
				ssb.append("零").append(getChinese(cHuy, 3));//如果是千位下的百位和十位都为零了，显示成二零零二这种的特有规则
			} else if (cHuy < 100) {
				ssb.append("零").append(getChinese(cHuy / 10, 3)).append("十").append(getChinese(num % 10, 0));//如果是千位下的百位为零了，补一个零
			} else {
				// 2315 recurses on 315 and appends 三百一十五.
				ssb.append(intToChinese(cHuy));
			}
			
		}
		return ssb.toString();// 返回转换值
	}

	/**
	 * 转换规则的方法
	 * 
	 * @param num
	 *            :要转换的数字
	 * @param unit
	 *            :数字的位数
	 * @return :返回转换后的中文字符串
	 */
	public static String getChinese(int num, int unit) {
		String Chinese = "";
		switch (num) {// 判断传进来的需要转换的数字
		case 0:// 当为零时
			// Zero is spoken only for a lone digit; otherwise it yields "".
			Chinese = unit == 1 ? "零" : "";// 判断是否是分一位
			break;
		case 1:// 当为一时
			Chinese = unit == 2 ? "" : "一"; 
			break;
		case 2:// 当为二时
			Chinese = "二";
			break;
		case 3:// 当为三时
			Chinese = "三";
			break;
		case 4:// 当为四时
			Chinese = "四";
			break;
		case 5:// 当为五时
			Chinese = "五";
			break;
		case 6:// 当为六时
			Chinese = "六";
			break;
		case 7:// 当为七时
			Chinese = "七";
			break;
		case 8:// 当为八时
			Chinese = "八";
			break;
		case 9:// 当为九时
			Chinese = "九";
			break;
		}
		return Chinese;// 返回转换值
	}

	/**
	 * 转换单位位数规则的内部方法
	 * 
	 * @param wan_qian
	 *            ：传进来的字数的长度
	 * @return ：返回单位值
	 */
	public static String getUnitChinese(int wan_qian) {
		String unitStr = "";
		switch (wan_qian) {// 根据位数判断单位
		case 4: // 因为传进来的是4位数
			unitStr = "千"; // 所以4位数的单位是千
			break;
		case 3: // 同理，3位数的单位是百
			unitStr = "百";
			break;
		case 2: // 同理，2位数的单位是十
			unitStr = "十";
			break;
		}

		return unitStr;
	}


}
