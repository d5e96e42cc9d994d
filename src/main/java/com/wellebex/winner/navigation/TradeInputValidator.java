/*
 * Validates trade inputs locally, returning a string resource id for the first problem found or 0
 * when the text passes; each check tests emptiness, then digits, then the sign of the parsed
 * value, treating anything within 0.0001 of zero as zero.
 */
package com.wellebex.winner.navigation;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 交易常用输入本地验证
 * 
 *
 */
public class TradeInputValidator {

	/**
	 * 本地验证委托价格
	 */
	public static int priceError(String priceStr) {
		int error = 0;

		if (StringUtils.isEmpty(priceStr)) {
			error = R.string.priceisnull;
		} else {
			// The dots are split off before isNumeric sees the pieces, e.g. 12.50 is checked as 12
			// and 50; text that still fails Double.parseDouble maps to priceiserror.
			String[] parts = priceStr.split("\\.");
			for (int i = 0; i < parts.length; i++) {
				if (!StringUtils.isNumeric(parts[i])) {
					return R.string.priceiserror;
				}
			}
			try {
				Double price = Double.parseDouble(priceStr);
				// E.g. 0.00005 is reported as zero and -0.0001 as negative.
				if (price < 0.0001 && price > -0.0001) { // 价格最多精确到万分之一,0.0001
					error = R.string.priceiszero;
				} else if (price <= -0.0001) {
					error = R.string.priceisnegative;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				error = R.string.priceiserror;
			}
		}

		return error;
	}
	
	/**
	 * 验证余额数额
	 */
	public static int balanceError(String balanceStr) {
		int error = 0;
		
		if (StringUtils.isEmpty(balanceStr)) {
			error = R.string.balanceisnull;
		} else {
			String[] parts = balanceStr.split("\\.");
			for (int i = 0; i < parts.length; i++) {
				if (!StringUtils.isNumeric(parts[i])) {
					return R.string.balanceiserror;
				}
			}
			try {
				Double balance = Double.parseDouble(balanceStr);
				if (balance < 0.0001 && balance > -0.0001) { // 最多精确到万分之一,0.0001
					error = R.string.balanceiszero;
				} else if (balance <= -0.0001) {
					error = R.string.balanceisnegative;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				error = R.string.balanceiserror;
			}
		}
		
		return error;
	}
	
	/**
	 * 验证交易数量
	 * @param amount 委托数量
	 */
	public static int amountError(String amount) { 
		int error = 0;

		if (StringUtils.isEmpty(amount)) { // 数量不能为空
			error = R.string.amountisnull;
		} else if (!StringUtils.isNumeric(amount)) {
			error = R.string.amountiserror;
		} else {
			try {
				Double price = Double.parseDouble(amount);
				if (price > -0.0001 && price < 0.0001) { // 最多精确到万分之一,0.0001
					error = R.string.amountiszero;
				} else if (price <= -0.0001) {
					error = R.string.amountisnegative;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				error = R.string.amountiserror;
			}
		}

		return error;
	}
}
