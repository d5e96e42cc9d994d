/*
 * Lists history records for function id 7757 within a date range. onWellebexCreate reads the
 * "type" and "fromActivity" extras and sets funcId before the base create call, then installs
 * RZDXHistoryItemClickListener. queryByDate sends a FundQueryRequest with both dates and srp_kind
 * "1". onResponse parses the reply as a TablePacket, filters its rows by funder_type according to
 * queryType, shows the list, and toasts emptyTip or the error info.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.View;

import com.wellebex.sdk.core.packet.biz.trade.TablePacket;
import com.wellebex.sdk.comm.packet.base.trade.bank.FundQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RZDXHistoryQueryActivity extends TradeWithDateActivity {
	/**
	 * Selects the row filter in onResponse. "1" keeps only rows whose funder_type is "01", "2"
	 * drops those rows, and any other value keeps every row.
	 */
	String queryType;

	public RZDXHistoryQueryActivity() {
		super();
		// Default value only. onWellebexCreate replaces it with the intent extra when one is given.
		this.queryType = "1";
	}

	private void hideDateInput() {
		((ViewGroup)this.findViewById(R.id.date_input)).setVisibility(View.GONE);
	}

	private boolean isDateQueryEnabled() {
		return true;
	}

	@Override
	protected void onResponse(byte[] data, int functionId) {
		this.dataSet = new TablePacket(data);
		this.dataSet.setFunctionId(functionId);
		if(this.dataSet != null && this.dataSet.getData() != null) {
			// An empty or "0" return code counts as success. Any other code shows the error info,
			// or emptyTip when no error info is given.
			if(StringUtils.isEmpty((CharSequence) String.valueOf(this.dataSet.getReturnCode())) || ("0".equals(String.valueOf(this.dataSet.getReturnCode())))) {
				int row = 0;
				while(row < this.dataSet.getRowCount()) {
					this.dataSet.setIndex(row);
					if(this.queryType.equals("1")) {
						if(!"01".equals(this.dataSet.getString("funder_type"))) {
							// Deleting shifts the later rows down one place, so row is stepped
							// back and the ++ below re-reads the same index. Example with type "1"
							// and rows A(01), B(02), C(01): B is deleted at index 1, row drops to
							// 0 and then rises to 1, and C is read at index 1.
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
				// The empty tip is checked after filtering, so a reply whose rows were all
				// filtered out also shows it.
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
		if(this.getIntent().getStringExtra("type") != null) {
			this.queryType = this.getIntent().getStringExtra("type");
		}
		// The extras and funcId are assigned before super.onWellebexCreate. The item click
		// listener and extraInfo are set after that call.
		this.fromActivity = this.getIntent().getStringExtra("fromActivity");
		this.funcId = 7757;
		super.onWellebexCreate(bundle);
		if(!this.isDateQueryEnabled()) {
			this.hideDateInput();
		}

		this.extraInfo = null;
		this.itemClickListener = new RZDXHistoryItemClickListener(this);
	}

	@Override
	protected boolean queryByDate() {
		this.showProgressDialog();
		// Both dates are read from the date views as plain text, with no format check here.
		String startDate = this.startDateView.getText().toString();
		String endDate = this.endDateView.getText().toString();
		FundQueryRequest request = new FundQueryRequest();
		if(this.isDateQueryEnabled()) {
			request.setStartDate(startDate);
			request.setEndDate(endDate);
		}

		request.addParam("srp_kind", "1");
		TradeRequests.sendRequest(request, this.queryHandler, true);
		return true;
	}
}
