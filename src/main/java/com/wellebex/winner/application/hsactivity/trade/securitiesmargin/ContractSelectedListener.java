/*
 * Keeps the activity's contract_no in step with the contract spinner. A selection moves the
 * reply's cursor to that row and copies its serial_no, and losing the selection clears
 * contract_no.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.common.business.packet.DataSetPacket;

/** A contract picked for a specified repayment: row i of the contract reply is item i. */
class ContractSelectedListener implements AdapterView.OnItemSelectedListener {

	final XianJinHaiKuanActivity activity;
	final DataSetPacket contracts;

	ContractSelectedListener(XianJinHaiKuanActivity activity, DataSetPacket contracts) {
		this.activity = activity;
		this.contracts = contracts;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A position outside the reply's rows leaves contract_no unchanged and never moves the
		// cursor past the last row.
		if (position < 0 || position >= contracts.getRowCount()) {
			return;
		}
		contracts.setIndex(position);
		activity.contract_no = contracts.getString("serial_no");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		activity.contract_no = null;
	}
}
