/*
 * Lists futures orders that can still be cancelled and cancels the one the user picks. requestData
 * sends the order query; onResume re-runs it only when the static needRefresh flag is set.
 * onTradeMessage handles both the list reply 1504 and the cancel reply 1005. The row and dialog
 * listeners are separate classes that use this activity's package-private dataset and
 * selectedIndex, so the cancel reply removes a row from the same dataset that was shown.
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
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 期货撤单委托
 *
 */
public class FuturesChaCheWeiTuo extends TradeListActivity<SixInfoButtonViewBsName> {
	
	private View.OnClickListener clickListener;
	
	FundListResponse dataset;
	int selectedIndex;
	private TextView operateTextView;
	
	/**
	 * Static, so any code can ask the next resume of this screen to reload; onResume clears it
	 * after it sends the request.
	 */
	public static boolean needRefresh = false;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_withdraw_activity);
		// Assigned before super.onWellebexCreate, so the value is already set during that call.
		activityCode = "2-8-4";
		super.onWellebexCreate(savedInstanceState);
		operateTextView = (TextView) findViewById(R.id.operate);
	}	 
		
	@Override
	protected void onResume() {
		super.onResume();
		if(needRefresh){
			requestData();
			needRefresh = false;
		}
	}

	@Override
	public String getTitleText() {
		return "撤单";
	}	
	
	@Override
	protected boolean requestData() {
		showProgressDialog();
		TradeRequests.queryFuturesEntrusts(tradeHandler);
		return true;
	}
	
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new ChaChePositiveListener(this);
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
				case 1504:
					dataset = new FundListResponse(data);
					if (dataset != null && dataset.getRecords() != null) {
						// Walks the rows from last to first, so deleteRow(i) does not shift the
						// indexes still to be visited.
						for (int i = dataset.getRowCount() - 1; i >= 0; i--) {
							dataset.setIndex(i);
							// 优先取 status_name，为空时取 entrust_status；只保留未报、已报、部成的委托
							String action = dataset.getInfoByKey("status_name");
							if(action == null || action.trim().length() <= 0){
								action = dataset.getInfoByKey("entrust_status");
							}
							
							// If a row has neither status field, a toast is shown and the method
							// returns before showResponse, so the list on screen is not updated
							// and the rows already deleted stay deleted in dataset.
							if(action == null || action.trim().length() <= 0){
								showToast("委托状态返回错误!");
								return;
							}
							
							if(!action.equals("未报") && !action.equals("已报") && !action.equals("部成")){
								dataset.deleteRow(i);
							}
						}
						operateTextView.setText("操作");
						showResponse(dataset);
					}
					break;
				case 1005:
					WithdrawResponse sp = new WithdrawResponse(data);
					if (sp != null && sp.getRecords() != null) {
						// The cancelled order is removed locally at selectedIndex, an index into
						// the already-filtered dataset, instead of re-querying the list.
						dataset.deleteRow(selectedIndex);
						showResponse(dataset);
						new AlertDialog.Builder(FuturesChaCheWeiTuo.this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage("撤单成功！")
						.setTitle("撤单结果")
						.setPositiveButton("关闭", new ChaCheResultCloseListener(this)).show();
					}
					break;
				}
			}
		} 
	}
	
	@Override
	public android.view.View.OnClickListener getButtonClickListener() {
		// Created on the first call and the same instance is returned afterwards.
		if(clickListener == null) {
			clickListener = new ChaCheWithdrawClickListener(this);
		}
		return clickListener;
	}
}
