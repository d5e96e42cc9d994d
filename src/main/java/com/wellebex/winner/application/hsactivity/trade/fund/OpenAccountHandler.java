/*
 * Handles each reply of the account opening form. Messages that are not packets are ignored, and
 * failed replies show their error text. A successful reply is sorted first by function id, then by
 * whether its body has a branch_no column. With that column, the body is the branch list: it is
 * kept as companyInfo and fills the spinner. Without it, the body is read as the client's info and
 * kept as userInfo.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packet.trade.client.ClientInfo;
import com.wellebex.sdk.common.business.packet.trade.fund.FundCompanyInfo;
import com.wellebex.sdk.common.business.packet.trade.fund.OpenAccountRequest;
import com.wellebex.winner.network.NetworkSender;

/**
 * Replies of the account opening form: the branches (listed in the department spinner, in their
 * row order), the client's own info (its number, certificate and phone shown), and the opening's
 * result.
 */
class OpenAccountHandler extends Handler {
	final FundOpenAccountActivity activity;

	OpenAccountHandler(FundOpenAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		// Dismissed only once the message is known to be a packet, so any other message leaves the
		// progress dialog up.
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		if (!NetworkSender.isSuccess(packet)) {
			activity.showMessage(packet.getErrorInfo());
			return;
		}
		// A new OpenAccountRequest is built only to read its function id for this comparison.
		if (packet.getFunctionId() == new OpenAccountRequest().getFunctionId()) {
			activity.showMessage("开户申请已提交！");
			return;
		}
		FundCompanyInfo company = new FundCompanyInfo(packet.getBody());
		if (company.hasColumn("branch_no")) {
			activity.companyInfo = company;
			String[] names = new String[company.getRowCount()];
			for (int i = 0; i < names.length; i++) {
				company.setIndex(i);
				String name = company.getString("branch_name");
				// A null or empty branch_name falls back to the branch number, so a row with an
				// empty name is listed by its number.
				names[i] = name == null || name.length() == 0 ? company.getBranchNo() : name;
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, names);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.departmentSpinner.setAdapter(adapter);
		} else {
			ClientInfo client = new ClientInfo(packet.getBody());
			// Row 0 is selected only if it exists; with no rows, the fields below are read without
			// an index being set.
			if (client.getRowCount() > 0) {
				client.setIndex(0);
			}
			activity.userInfo = client;
			activity.clientNumberEditText.setText(client.getClientNumber());
			activity.idNumberEditText.setText(client.getIdNo());
			activity.cellNumberEditText.setText(client.getString("mobiletelephone"));
		}
	}
}
