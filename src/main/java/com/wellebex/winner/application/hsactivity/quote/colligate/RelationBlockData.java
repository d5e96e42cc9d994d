package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.winner.navigation.StringUtils;

/** One block that the shown stock belongs to, with its index price against the last close. */
class RelationBlockData {
	String name;
	CodeInfo codeInfo;
	float newPrice;
	float preClosePrice;

	RelationBlockData(String name, CodeInfo codeInfo, float newPrice, float preClosePrice) {
		this.name = name;
		this.codeInfo = codeInfo;
		this.newPrice = newPrice;
		this.preClosePrice = preClosePrice;
	}

	String getChangeText() {
		return StringUtils.formatPercentOfPrice(newPrice, preClosePrice);
	}

	float getChange() {
		return newPrice - preClosePrice;
	}
}
