/*
 * Runs the share transfer buy screen with the extra ratio row shown. It fills that row from the
 * 1039 response as a percentage, and every other response goes to the parent's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import java.math.BigDecimal;

import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 股份转让买入活动页，显示比例栏
 */
public class NeeqShareTransferEachBuyActivity extends ShareTransferEachBuyActivity {
	@Override
	protected void initViews() {
		super.initViews();
		this.ratioLayout=(LinearLayout) findViewById(R.id.ll_ratio);
		// The ratio row is shown only after the parent's views exist.
		ratioLayout.setVisibility(View.VISIBLE);
	}
	@Override
	protected void handleResponse(int requestId, byte[] content) {
		// 1039 应答：取比例字段，按百分比显示
		if(requestId == 1039){
			QuotePacket quotePacket = new QuotePacket(content);
			StockItem si = new StockItem(stockData.getCode(), stockData.getCodeType());
			quotePacket.setStockItem(si);
			// A missing or empty field leaves the ratio view's text as it was.
			if(quotePacket.getFieldValue((byte) -29)!=null){
				String ratio=quotePacket.getFieldValue((byte) -29).toString();
				if(ratio!=null && !ratio.equals("")){
					int ratioValue=Integer.parseInt(ratio);
					// A non-integer field makes parseInt throw earlier. The value is in
					// hundredths of a percent, so 1550 shows as "15.5%".
					String percent=BigDecimal.valueOf(ratioValue, 2).stripTrailingZeros().toPlainString();
					// The same conversion gives 200 as 2.00, stripped to "2" and shown as "2%",
					// and 99 as "0.99%".
					String percentText=percent+"";
					ratio=percentText+"%";
					ratioView.setText(ratio);
				}
			}
		}else{
			// Responses other than 1039 fall through to the parent's handling.
			super.handleResponse(requestId, content);
		}
	}
	private LinearLayout ratioLayout;

}
