/*
 * Lists records for function id 7787 using a ListQueryRequest with withdraw flag "0", pledge flag
 * "1" and srp_kind "1". onResponse parses the reply as a TablePacket and filters it by funder_type
 * according to queryType: "1" keeps only "01" rows, "2" drops them, and other values keep every
 * row. It then shows the list, or toasts emptyTip or the error info.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.sdk.core.packet.biz.trade.TablePacket;
import com.wellebex.sdk.core.packet.biz.trade.financing.ListQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RZDXNewZhiyaQueryActivity extends TradeAbstractListActivity {
	String queryType;

	public RZDXNewZhiyaQueryActivity() {
		super();
		this.queryType = "1";
	}

	@Override
	protected void onResponse(byte[] data, int functionId) {
		this.dataSet = new TablePacket(data);
		this.dataSet.setFunctionId(functionId);
		if(this.dataSet != null && this.dataSet.getData() != null) {
			if(StringUtils.isEmpty((CharSequence) String.valueOf(this.dataSet.getReturnCode())) || ("0".equals(String.valueOf(this.dataSet.getReturnCode())))) {
				int row = 0;
				while(row < this.dataSet.getRowCount()) {
					this.dataSet.setIndex(row);
					if(this.queryType.equals("1")) {
						// Here equals is called on the field value itself, so every row must carry
						// a funder_type.
						if(!this.dataSet.getString("funder_type").equals("01")) {
							// Stepping back after the delete makes the loop's ++row re-read the
							// same index, which now holds the row that followed.
							this.dataSet.deleteRow(row);
							--row;
						}
					}
					else {
						if(this.queryType.equals("2") && this.dataSet.getString("funder_type").equals("01")) {
							this.dataSet.deleteRow(row);
							--row;
						}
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
	public void onWellebexCreate(Bundle bundle) {
		this.funcId = 7787;
		this.setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(bundle);
		String type = this.getIntent().getStringExtra("type");
		if(type != null) {
			// Without a "type" extra, queryType keeps its default of "1" and only "01" rows are
			// shown.
			this.queryType = type;
		}
		this.fromActivity = this.getIntent().getStringExtra("fromActivity");
	}

	@Override
	protected boolean query() {
		this.showProgressDialog();
		ListQueryRequest request = new ListQueryRequest();
		// These flags are the reverse of the withdraw screen's, which sends withdraw "1" and
		// pledge "0".
		request.setWithdrawFlag("0");
		request.setPledgeFlag("1");
		request.addParam("srp_kind", "1");
		TradeRequests.sendRequest(request, this.queryHandler, true);
		return true;
	}
}
