/*
 * Runs the 成交确认买入 order screen on top of the shared confirm buy/sell screen. initViews hides the
 * counterparty row and shows the available-money and radio rows. handleResponse renders the ratio
 * from the 1039 response as a percentage. confirmEntrust validates the input, fills an
 * EntrustPacket and shows a confirmation dialog; only the OK button's BuyConfirmListener receives
 * the packet, and this class sends nothing itself. onResume keeps the search button hidden and the
 * action button visible and wired to actionListener.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import java.math.BigDecimal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.packet.business.common.trade.entrust.EntrustPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 成交确认买入活动页
 */
public class NeeqNewthridmarketConfirmBuyActivity extends NewthridmarketConfirmBuySellActivity {
    @Override
   	protected void initViews() {
       	super.initViews();
       	// Assigned after super.initViews(), so this value replaces whatever the parent set there.
       	this.checkEnabled = false;
   		// The three rows are looked up only after the parent has set up its views, and they are
   		// used here only to toggle visibility.
   		this.counterpartyLayout=(LinearLayout) findViewById(R.id.ll_duifangxiwei);
   		counterpartyLayout.setVisibility(View.GONE);
   		this.enableMoneyLayout=(LinearLayout) findViewById(R.id.enable_money);
   		enableMoneyLayout.setVisibility(View.VISIBLE);
       	this.radioLayout=(LinearLayout) findViewById(R.id.ll_radio);
   		radioLayout.setVisibility(View.VISIBLE);
   	}
   	@Override
   	protected void handleResponse(int requestId, byte[] content) {
   		// 1039 应答：取比例字段，按百分比显示
   		if(requestId == 1039){
   			QuotePacket quotePacket = new QuotePacket(content);
   			// The packet is bound to the current stock's code and code type before the field is
   			// read from it.
   			StockItem si = new StockItem(stockData.getCode(), stockData.getCodeType());
   			quotePacket.setStockItem(si);
   			if(quotePacket.getFieldValue((byte) -29)!=null){
   	   			String ratio=quotePacket.getFieldValue((byte) -29).toString();
   	   		    // When the field is absent or empty, nothing is written, so the ratio view keeps
   	   		    // its previous text.
   	   		    if(ratio!=null && !ratio.equals("")){
   	   		    	int ratioValue=Integer.parseInt(ratio);
   	   		    	// The value is in hundredths of a percent, so 1550 shows as "15.5%" and 99 as "0.99%".
   	   		    	String percent=BigDecimal.valueOf(ratioValue, 2).stripTrailingZeros().toPlainString();
   	   		    	// toPlainString avoids exponent form for whole percentages: 1000 becomes
   	   		    	// 10.00, strips to 1E+1, and shows as "10%".
   	   		    	String percentText=percent+"";
   	   		    	ratio=percentText+"%";
   	   		    	ratioView.setText(ratio);
   	   		    }
   			}
   		}else{
   			// Every other request id is passed to the parent's handling unchanged.
   			super.handleResponse(requestId, content);
   		}
   	}
   	@Override
    protected void confirmEntrust() {
        final String stockCode = getStockCode();
        final String number = getNumberText();
        final String price = getPrice();
        // Nothing is built or shown when validateInput rejects the code, price or quantity.
        if (validateInput(stockCode, price, number)) {
            EntrustPacket packet = new EntrustPacket();
            // Entrust way and exchange type are fixed values here, while the business type and
            // buy/sell flag come from the parent's bizType and bsFlag.
            packet.setEntrustWay("1");
            packet.setExchangeType("9");
            packet.setStockCode(stockCode);
            packet.setEntrustAmount(number);
            packet.setEntrustPrice(price);
            packet.setBusinessType(bizType);
            packet.setEntrustBs(bsFlag);
            packet.setAgreementNo(agreementEdit.getText().toString());
            String code = "";
			// The shareholder account is taken from row 1 of the user's account table, at the
			// spinner's selected position. With no account table, code stays empty and the packet
			// carries an empty account.
			CharSequence[][] stockAccounts = AppCore.getInstance().getStockDataManager().getCurrentUser().getStockAccounts();
			if (stockAccounts != null) {
				code = stockAccounts[1][stockAccountSpinner.getSelectedItemPosition()].toString();
			}
			packet.setStockAccount(code);
            DialogInterface.OnClickListener cancelListener = new ConfirmDismissListener(this);
            // The packet goes only to the confirm listener, so it is used only when the user
            // presses OK. The cancel listener gets just this activity.
            DialogInterface.OnClickListener confirmListener = new BuyConfirmListener(this,packet);
            // The message lists account, code, name, price, quantity and direction, then leaves a
            // blank line before the closing question.
            String info = "股东代码：" + code
                    + "\n证券代码：" + stockCode
                    + "\n股票名称：" + stockNameView.getText().toString()
                    + "\n委托价格：" + price + "\n委托数量：" + number;
            info += "\n买卖方向："+getCustomeTitle();
            info+="\n";
            info += "\n确定要发出该委托吗?";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.tradeconfirm_dialog_title);
            builder.setIcon(android.R.drawable.ic_menu_agenda);
            builder.setMessage(info);
            builder.setPositiveButton(R.string.dialog_ok_btn_text, confirmListener);
            builder.setNegativeButton(R.string.dialog_cancel_btn_text, cancelListener);
            builder.show();
        }
    }
    @Override
   	public void onResume() {
   		super.onResume();
   		// Each button is changed only when needed, so the listener is attached only on the change
   		// of the action button from GONE to VISIBLE.
   		if(searchButton.getVisibility()==View.VISIBLE){
   			searchButton.setVisibility(View.GONE);
   		}
   		if(actionButton.getVisibility()==View.GONE){
   			actionButton.setVisibility(View.VISIBLE);
   			actionButton.setOnClickListener(actionListener);
   		}
   	}
    private LinearLayout counterpartyLayout,enableMoneyLayout,radioLayout;
	/**
	 * Holds the same function id that the main menu gives the 成交确认买入 entry.
	 */
	protected String businessCode = "1-21-30-1-4";

}
