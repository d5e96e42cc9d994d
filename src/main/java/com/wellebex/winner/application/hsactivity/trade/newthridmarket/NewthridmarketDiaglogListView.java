/*
 * Draws one row of the agreement choice dialog. Each instance inflates its layout once. bindItem
 * moves the shared AgreementQuotePacket cursor to its row, then shows the name from
 * NewthridmarketConfirmBuySellActivity.getAgreementName, the stock code and the agreement number.
 * A row with a blank code or agreement number returns early and keeps whatever those views showed
 * before.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.packet.data.trade.thirdmarket.AgreementQuotePacket;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.stockwinner.dhzq.R;

public class NewthridmarketDiaglogListView extends DataSetTableView {
	
	/**
	 * Static, so these fields hold the values of whichever row was bound last, across all
	 * instances.
	 */
	private static String stockCode = "";
	private static String agreementNo = "";
	
	private TextView stockNameView;
	private TextView stockCodeView;
	private TextView agreementNoView;
    
    public NewthridmarketDiaglogListView(Context context) {
		super(context);
		
		 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 inflater.inflate(R.layout.trade_newthridmarket_dialog_item, this, true);
		 
		stockNameView = (TextView)findViewById(R.id.tmt_item_stock_name);
		stockCodeView = (TextView)findViewById(R.id.tmt_item_stock_code);
		agreementNoView = (TextView)findViewById(R.id.tmt_item_agreement_no);
	}

	@Override
	public void bindItem(FieldParser item, int Index) {
		AgreementQuotePacket packet = (AgreementQuotePacket) item;
		super.bindItem(item, Index);
		// Moves the packet to this row so that getStockCode and getAgreementNo read its fields.
		packet.setIndex(Index);
		stockCode = packet.getStockCode();
		agreementNo = packet.getAgreementNo();
		if(isBlank(stockCode) || isBlank(agreementNo))
			return;
		String code = packet.getStockCode();
		stockNameView.setText(NewthridmarketConfirmBuySellActivity.getAgreementName(code));
		stockNameView.setVisibility(View.VISIBLE);
		stockCodeView.setText(code);
		agreementNoView.setText(packet.getAgreementNo());
	}

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    boolean isBlank(String val){
    	return val==null || val.trim().length() <= 0;
    }
	
}
