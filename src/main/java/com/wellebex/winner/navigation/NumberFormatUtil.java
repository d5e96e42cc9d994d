package com.wellebex.winner.navigation;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 数字格式化
 */
public class NumberFormatUtil {

		/**
		 * 格式化数字
		 * @param number
		 * @return 保留两位小数四舍五入
		 */
		public static String formatTwoDecimals(Object number){
			return formatDecimal(number, 2);
		}
		
		/**
		 * 格式化后的数字
		 * @param number
		 * @param sclae 保留的小数位位数
		 * @return
		 */
		public static String formatDecimal(Object number,int sclae){
			// Null or an empty string is formatted as zero. Other objects go through toString(),
			// so non-numeric text throws NumberFormatException.
			if(number == null || "".equals(number)){
				number = "0.00";
			}
			// Rounds half up, e.g. 2.345 with scale 2 gives "2.35".
			return new BigDecimal(number.toString()).setScale(sclae,BigDecimal.ROUND_HALF_UP).toString();
		}
		
		/**
		 * 格式化后的数字
		 * @param numberStr
		 * @param sclae 保留的小数位位数
		 * @return
		 */
		public static String formatDecimalString(String numberStr,int sclae){
			// Empty input yields "" rather than a formatted zero.
			if(TextUtils.isEmpty(numberStr) ){
				return "";
			}
			return new BigDecimal(numberStr).setScale(sclae,BigDecimal.ROUND_HALF_UP).toString();
		}
		
		/**
		 * 判断数值的整数部分是否不小于2
		 * @param number
		 * @return
		 */
		public static boolean isAtLeastTwo(Number number){
			// intValue truncates, so 1.99 gives false.
			return number.intValue() >= 2;
		}
}
