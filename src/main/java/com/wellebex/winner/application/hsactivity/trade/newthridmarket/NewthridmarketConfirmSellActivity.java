/*
 * Sell variant of the confirm screen. It puts mode IS on the intent before the parent setup runs.
 * For four activity ids it reads reply 1039 as a realtime quote and shows a ratio in ratioView
 * instead of building agreement names.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import java.math.BigDecimal;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.net.packet.biz.quote.realtime.RealtimeQuotePacket;

public class NewthridmarketConfirmSellActivity extends NewthridmarketConfirmBuySellActivity {

	@Override
	protected void handleResponse(int requestID, byte[] data) {
		if (requestID == 1039) {
			// Activity ids outside these four keep the parent's agreement-name handling.
			if ( !getActivityId().equals("1-21-30-1-4") && 
					!getActivityId().equals("1-21-30-1-5")
					&& !getActivityId().equals("1-21-30-1-6") &&
					!getActivityId().equals("1-21-30-1-7")){
				super.handleResponse(requestID, data);
			}else{
			RealtimeQuotePacket packet = new RealtimeQuotePacket(data);
			if (packet != null && !packet.equals("") && stockData != null) {
				packet.moveToStock(new StockItem(stockData.getStockCode(), stockData.getCodeType()));
				// Field -29 is read for the current stock; if it is missing or empty, ratioView is
				// left unchanged.
				if ( packet.getField((byte)-29) == null )
					return;
				String JGPEIGU = packet.getField((byte)-29).toString();
				if (JGPEIGU == null || JGPEIGU.equals(""))
					return;
				// The value is in hundredths of a percent, e.g. 1250 gives "12.5%".
				String rate = BigDecimal.valueOf(Integer.parseInt(JGPEIGU), 2).stripTrailingZeros().toPlainString() + "%";
				ratioView.setText(rate);
			}
			}
		} else {
			super.handleResponse(requestID, data);
		}
	}
	@Override
	public void onWellebexCreate(Bundle icicle) {
		// Placed before the super call so the extra is already on the intent during the parent's
		// setup.
		getIntent().putExtra("tradeType", EntrustMode.IS);
		super.onWellebexCreate(icicle);
	}

}
