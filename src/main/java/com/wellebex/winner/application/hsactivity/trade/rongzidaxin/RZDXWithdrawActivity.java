/*
 * Lists entrusts that can be withdrawn and handles the result of a withdraw. The functionId field
 * selects how onReceiveData reads a reply. queryList sets it to 7787, so replies go to the base
 * list handling; with 28760, the reply is read as a withdraw result, shown as a toast, and then
 * the list is queried again. Update pushes are handled the same way as data.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.api.packet.trade.query.WithdrawListQuery;
import com.wellebex.sdk.comm.api.packet.trade.srp.WithdrawResultPacket;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RZDXWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	int rowIndex;
	private View.OnClickListener orderClickListener;

	@Override
	protected boolean queryList() {
		showProgressDialog();
		// Set on every query so that onReceiveData treats replies as list data until the id changes
		// to 28760.
		functionId = 7787;
		WithdrawListQuery request = new WithdrawListQuery();
		request.setQueryType("1");
		request.setBusinessType("0");
		request.put("srp_kind", "1");
		TradeRequests.sendRequestChecked(request, queryHandler, true);
		return true;
	}

	@Override
	protected void onReceiveData(byte[] data, int len) {
		if (functionId == 28760) {
			String error_code;
			WithdrawResultPacket response = new WithdrawResultPacket(data);

			error_code = response.getErrorNo();

			// An empty or "0" error number counts as success; any other number shows the server's
			// error text.
			if (!"".equals(error_code) && !"0".equals(error_code)) {
				showToast(response.getErrorInfo());
				
			} else {
				showToast("撤单委托提交成功！");
			}
			
			// queryList also sets functionId back to 7787, so the refreshed list is read as list
			// data.
			queryList();
		} else {
			super.onReceiveData(data, len);
		}

	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		emptyMessage="当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		// These two fields are assigned after super.onWellebexCreate returns, unlike the empty
		// message and the layout, which are set before it.
		menuItemId = "1-21-4-5";
		withdrawMode = true;

	}
	
	@Override
	public String getOperationName() {
		return "撤单";
	}

	@Override
	protected void onReceiveUpdate(byte[] data, int len) {
		onReceiveData(data, len);
	}

	@Override
	public View.OnClickListener getOrderClickListener() {
		// The listener is created on the first call, and the same instance is returned on every
		// later call.
		if (orderClickListener == null) {
			orderClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}

			};
		}
		return orderClickListener;
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}

		};
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}

		};
	}
}
