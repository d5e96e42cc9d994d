/*
 * Contract query for the current day, function 28501. sendQuery sets begin and end date to today's
 * date and leaves query_type empty. formatDate builds the yyyyMMdd text for a millisecond time.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.business.packet.generic.GenericTradePacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TodayContractQueryActivity extends TradeAbstractListActivity {

	public static String formatDate(long time) {
		Date date = new Date(time);
		// Uses the GMT+8 calendar, so the date is the one in that zone whatever the device's own
		// zone is.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		c.setTime(date);
		// Calendar months start at 0, hence the +1.
		int mouth = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		// Month and day are padded to two digits: a month index of 2 becomes 3, giving "03", and
		// day 7 gives "07". The year is an int, so the string concatenation starts from its
		// digits.
		return c.get(Calendar.YEAR) + (mouth > 9 ? Integer.toString(mouth) : ("0" + mouth)) + (day > 9 ? Integer.toString(day) : "0" + day);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		functionId = 28501;
		this.setContentView(R.layout.trade_stocklist_activity);
		activityId = "1-21-9-5-14";
		super.onWellebexCreate(bundle);
	}

	@Override
	protected boolean sendQuery() {
		super.showProgressDialog();
		GenericTradePacket base = new GenericTradePacket(112, 28501);
		base.setValue("query_type", "");
		// Both dates are the current time formatted separately, making a one-day range.
		base.setValue("begin_date", formatDate(System.currentTimeMillis()));
		base.setValue("end_date", formatDate(System.currentTimeMillis()));

		TradeRequests.sendRequestChecked(base, super.resultHandler, true);
		return true;
	}

}
