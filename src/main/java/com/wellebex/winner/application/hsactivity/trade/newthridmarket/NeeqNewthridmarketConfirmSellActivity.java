/*
 * Runs the 成交确认卖出 order screen with the same flow as the confirm-buy screen, but built on the sell
 * parent. initViews hides the counterparty row, shows the money and radio rows and relabels the
 * available-quantity row. confirmEntrust validates the input, fills an EntrustPacket and shows a
 * dialog whose OK listener, SellConfirmListener, alone receives the packet, while
 * SellDismissListener handles cancel. onResume keeps the action button visible and the search
 * button hidden.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.packet.business.common.trade.entrust.EntrustPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 成交确认卖出活动页
 */
public class NeeqNewthridmarketConfirmSellActivity extends NewthridmarketConfirmSellActivity {
    @Override
    protected void initViews() {
    	super.initViews();
    	// Set after super.initViews(), so it overrides any value the parent assigned during its
    	// setup.
    	this.checkEnabled = false;
		this.counterpartyLayout=(LinearLayout) findViewById(R.id.ll_duifangxiwei);
		counterpartyLayout.setVisibility(View.GONE);
		this.enableMoneyLayout=(LinearLayout) findViewById(R.id.enable_money);
		enableMoneyLayout.setVisibility(View.VISIBLE);
    	this.radioLayout=(LinearLayout) findViewById(R.id.ll_radio);
		radioLayout.setVisibility(View.VISIBLE);
		// Replaces the parent's label for the available row with the sell text.
		this.availableLabelView.setText(R.string.xsb_sell);
	}
    @Override
   	protected void confirmEntrust() {
           final String stockCode = getStockCode();
           final String number = getNumberText();
           final String price = getPrice();
           if (validateInput(stockCode, price, number)) {
               EntrustPacket packet = new EntrustPacket();
               packet.setEntrustWay("1");
               packet.setExchangeType("9");
               packet.setStockCode(stockCode);
               packet.setEntrustAmount(number);
               packet.setEntrustPrice(price);
               packet.setBusinessType(bizType);
               packet.setEntrustBs(bsFlag);
               packet.setAgreementNo(agreementEdit.getText().toString());
               String code = "";
   			// The account code is row 1 of the user's account table at the spinner's selected
   			// index. If the table is null, an empty account is sent in the packet.
   			CharSequence[][] stockAccounts = AppCore.getInstance().getStockDataManager().getCurrentUser().getStockAccounts();
   			if (stockAccounts != null) {
   				code = stockAccounts[1][stockAccountSpinner.getSelectedItemPosition()].toString();
   			}
   			packet.setStockAccount(code);
               DialogInterface.OnClickListener cancelListener = new SellDismissListener(this);
               // Only this OK listener holds the packet, so cancelling discards it without any
               // use.
               DialogInterface.OnClickListener confirmListener = new SellConfirmListener(this, packet);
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
   		// The listener is set only when the button was GONE, so later resumes leave an already
   		// visible button's listener alone.
   		if(actionButton.getVisibility()==View.GONE){
   			actionButton.setVisibility(View.VISIBLE);
   			actionButton.setOnClickListener(actionListener);
   		}
   		if(searchButton.getVisibility()==View.VISIBLE){
   			searchButton.setVisibility(View.GONE);
   		}
   	}
    private LinearLayout counterpartyLayout,enableMoneyLayout,radioLayout;
	/**
	 * Holds the same function id that the main menu assigns to 成交确认卖出.
	 */
	protected String businessCode = "1-21-30-1-5";
}
