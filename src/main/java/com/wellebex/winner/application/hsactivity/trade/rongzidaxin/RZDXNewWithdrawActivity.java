/*
 * Lists orders that can be withdrawn and handles cancel replies. funcId acts as a mode flag: query
 * sets it to 7787 and sends a ListQueryRequest with withdraw flag "1", pledge flag "0" and
 * srp_kind "1". In that mode onResponse parses a FundListResponse, filters it by funder_type
 * according to queryType, and shows it. When funcId is 28760, onResponse reads a
 * CancelOrderResponse instead, and a successful cancel queries the list again. Replies the base
 * does not handle are also routed into onResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.core.packet.biz.trade.financing.ListQueryRequest;
import com.wellebex.sdk.core.packet.biz.trade.newstock.CancelOrderResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RZDXNewWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	int count;
	String queryType;
	/**
	 * Created on the first call to getButtonListener and reused afterwards, so every row button
	 * shares one RZDXWithdrawButtonListener.
	 */
	private View.OnClickListener clickListener;

	public RZDXNewWithdrawActivity() {
		super();
		this.queryType = "1";
	}

	@Override
	protected void onResponse(byte[] data, int functionId) {
		// The branch follows the current value of funcId, not the functionId of the reply, so a
		// reply is read as whichever kind the latest mode expects.
		if(this.funcId == 28760) {
			CancelOrderResponse response = new CancelOrderResponse(data);
			// An empty or "0" error number means success. Any other number toasts the error info
			// and leaves the list as it is.
			if(!("".equals(response.getErrorNo())) && !("0".equals(response.getErrorNo()))) {
				this.showToast(response.getErrorInfo());
				return;
			}

			this.showToast("撤单委托提交成功！");
			// query() sets funcId back to 7787, so the refreshed list reply takes the list branch
			// below.
			this.query();
			return;
		}

		// Any other mode ignores the reply.
		if(this.funcId != 7787) {
			return;
		}

		this.dataSet = new FundListResponse(data);
		this.dataSet.setFunctionId(functionId);
		if(this.dataSet != null && this.dataSet.getData() != null) {
			if(StringUtils.isEmpty((CharSequence) String.valueOf(this.dataSet.getReturnCode())) || ("0".equals(String.valueOf(this.dataSet.getReturnCode())))) {
				int row = 0;
				while(row < this.dataSet.getRowCount()) {
					this.dataSet.setIndex(row);
					if(this.queryType.equals("1")) {
						if(!"01".equals(this.dataSet.getString("funder_type"))) {
							// Stepping back after the delete makes the next ++row re-read the
							// index that the following row has slid into. This is the same filter
							// rule as the other screens: "1" keeps only funder_type "01", and "2"
							// drops those rows.
							this.dataSet.deleteRow(row);
							--row;
						}
					}
					else if(this.queryType.equals("2") && "01".equals(this.dataSet.getString("funder_type"))) {
						this.dataSet.deleteRow(row);
						--row;
					}

					++row;
				}

				this.showList(this.dataSet);
				if(this.dataSet.getRowCount() == 0) {
					if(!StringUtils.isEmpty((CharSequence) this.emptyTip)) {
						this.showToast(this.emptyTip);
					}
				}
			}
			else {
				if(!TextUtils.isEmpty(this.dataSet.getErrorInfo())) {
					this.showToast(this.dataSet.getErrorInfo());
				}
				else {
					this.showToast(this.emptyTip);
				}
			}
		}
	}

	@Override
	protected void onUnhandledResponse(byte[] data, int functionId) {
		// Unhandled replies take the same mode-based path, so both list replies and cancel replies
		// arrive here.
		this.onResponse(data, functionId);
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new RZDXWithdrawCancelListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new RZDXWithdrawConfirmListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// emptyTip and the layout are set before the base create call, and showButton is set after
		// it.
		this.emptyTip = "当前您没有可撤单！";
		this.setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		if(this.getIntent().getStringExtra("type") != null) {
			this.queryType = this.getIntent().getStringExtra("type");
		}
		this.fromActivity = this.getIntent().getStringExtra("fromActivity");
		this.showButton = true;
	}

	@Override
	public String getButtonText() {
		return "撤单";
	}

	@Override
	protected boolean query() {
		this.showProgressDialog();
		this.funcId = 7787;
		ListQueryRequest request = new ListQueryRequest();
		request.setWithdrawFlag("1");
		request.setPledgeFlag("0");
		request.addParam("srp_kind", "1");
		TradeRequests.sendRequest(request, this.queryHandler, true);
		return true;
	}

	@Override
	public View.OnClickListener getButtonListener() {
		if(this.clickListener == null) {
			this.clickListener = new RZDXWithdrawButtonListener(this);
		}

		return this.clickListener;
	}
}
