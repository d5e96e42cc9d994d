/*
 * Shows futures positions with an operation column and handles the reply to a withdraw request.
 * requestPositions sends the position query, and onResume calls it every time the screen comes to
 * the front, while requestData returns false without sending anything. onTradeMessage turns reply
 * 1503 into the dataset shown in the list and shows a result dialog for reply 1005. Row clicks and
 * dialog buttons go to listener classes created here.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.protocol.message.body.model.trade.withdraw.WithdrawResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 期货持仓与平仓
 */
public class FuturesChiCangActivity extends TradeListActivity<SixInfoButtonViewIncome> {

	private View.OnClickListener clickListener;
	private TextView operateTextView;
	FundListResponse dataset;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_withdraw_activity);
		activityCode = "2-8-8";
		super.onWellebexCreate(savedInstanceState);
		
		operateTextView = (TextView) findViewById(R.id.operate);
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after creation.
		requestPositions();
	}
	
	@Override
	public String getTitleText() {
		return "平仓";
	}
	
	@Override
	protected boolean requestData() {
		// The base class's data request path sends nothing here; loading goes through
		// requestPositions.
		return false;
	}
	
	void requestPositions() {
		showProgressDialog();
		TradeRequests.queryFuturesOrders(tradeHandler);
	}	
	
	@Override
	protected void onTradeMessage(Message msg) {
		dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		if (packet.getErrorNum() != 0) {
			dismissProgressDialog();
			StringUtils.showErrorMessage(packet.getErrorInfo());
		}
		else {
			int functionId = packet.getFunctionId();
			byte[] data = packet.getBody();
			if (data != null) {
				dismissProgressDialog();
				switch (functionId) {
				// Every record in the reply is shown; unlike the cancel screen, no rows are
				// filtered out.
				case 1503:
					dataset = new FundListResponse(data);
					operateTextView.setText("操作");
					showResponse(dataset);
					break;
				case 1005:
					WithdrawResponse sp = new WithdrawResponse(data);
					// Only a dialog is shown; the dataset and the list are left as they were.
					if (sp != null && sp.getRecords() != null) {
						new AlertDialog.Builder(FuturesChiCangActivity.this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage("期货撤单成功！")
						.setTitle("撤单结果")
						.setPositiveButton("关闭", new ChiCangResultCloseListener(this)).show();
					}
					break;
				}
			}
		}				
	}
	
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new ChiCangPositiveListener(this);
	}
	
	@Override
	public android.view.View.OnClickListener getButtonClickListener() {
		// Built once on the first call and reused afterwards.
		if(clickListener == null) {
			clickListener = new ChiCangClickListener(this);
		}
		return clickListener;
	}	
}
