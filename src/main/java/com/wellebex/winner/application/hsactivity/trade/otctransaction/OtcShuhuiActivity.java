/*
 * Lets the user redeem fund shares over the counter, on the shared rengou layout with the amount
 * row hidden and the OK button relabelled. A valid press first sends a request for the fund
 * account and then shows the confirmation dialog straight away, without waiting for that reply.
 * onOtherResponse stores the account from the 10450 reply in secumAccount. For the 10413 reply it
 * either resets the fields and reports the entrust number, or shows the error text, and in both
 * cases it logs the outcome.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class OtcShuhuiActivity extends AbstractOtcActivity {

	/**
	 * Filled in only when a 10450 reply arrives; until then it stays null.
	 */
	String secumAccount;

	/**
	 * The redeem-share, code and net-value fields share the custom keyboard.
	 */
	private void initSoftKeyBoard() {
		ScrollView scroll = (ScrollView) findViewById(R.id.sv);
		keyBoard = new MySoftKeyBoard(this, 0);
		keyBoard.setScrollView(scroll);
		keyBoard.addEditText(redeemBalanceEdit);
		keyBoard.addEditText(codeEdit);
		keyBoard.addEditText(navEdit);
	}

	@Override
	public void onRiskRead() {
		// The user information is read again from the config manager each time, so the dialog
		// always shows the stored value under the key information.
		userInformation = AppCore.getInstance().getConfigManager().getValue("information");
		// Name and code are taken from the on-screen views, and the net value from the inherited
		// nav field rather than navEdit.
		String msg = new StringBuilder().append("\t\t\t产品名称：").append(nameText.getText()).append("\n\n").append("\t\t\t产品代码：")
				.append(codeEdit.getText()).append("\n\n").append("\t\t\t赎回份额：").append(redeemBalanceEdit.getText())
				.append("\n\n").append("\t\t\t净值：").append(nav).append("\n\n").toString();

		StringUtils.showConfirmDialog(this, "赎回确认", msg, new ShuhuiConfirmListener(this), new ShuhuiDismissListener(this), userInformation);

	}

	@Override
	protected void onOkClick(View view) {
		if (view.getId() == R.id.otc_ok_button) {
			if (checkInput()) {
				// The account request is sent first, but its reply comes in later through
				// resultHandler, so the confirmation dialog opens before secumAccount is set.
				requestSecumAccount();
				onRiskRead();
			}
		}
	}

	@Override
	protected void onOtherResponse(Packet packet) {
		byte[] data = packet.getData();
		switch (packet.getFunctionId()) {
		case 10413:
			AuthProductResponse authProductResponse = new AuthProductResponse(data);
			String error_no = authProductResponse.getErrorNo();
			String msg = null;
			// Here both "0" and an empty error number count as success, which is looser than on
			// the purchase screens.
			if ("0".equals(error_no) || StringUtils.isEmpty((CharSequence) error_no)) {
				// The allot_no value only goes into the log entry; the user sees the entrust
				// number instead.
				msg = "基金赎回已提交,合同号:" + authProductResponse.getString("allot_no");
				redeemBalanceEdit.setText("");
				codeEdit.setText("");
				nameText.setText("");
				navEdit.setText("");
				// The fields are emptied one by one and focus goes back to the code field before
				// clearForm runs.
				codeEdit.requestFocus();
				StringUtils.showMessage(this, "您的委托已成功提交！委托序号：" + authProductResponse.getString("entrust_no") + "。请在委托查询中确认您的赎回结果");
				clearForm();
			} else {
				msg = authProductResponse.getErrorInfo();
				StringUtils.showMessage(this, msg);
			}
			AppLog.log("返回fid:10413", msg);
			break;
		case 10450:

			AuthProductResponse res = new AuthProductResponse(packet.getData());
			// Only the account is read from this reply; no error number is checked.
			secumAccount = res.getString("secum_account");

			break;
		default:
			break;
		}
	}

	@Override
	protected boolean checkInput() {
		// The checks run in sequence and never stop early, so more than one toast can appear.
		// Example: "100.5" passes if "100" and "5" are numeric, while "1.0.0" is rejected because
		// its first and last dots are at different indexes.
		boolean flag = true;
		if (codeEdit.getText().toString().length() == 0) {
			showToast(R.string.codeisnull);
			flag = false;
		}
		String str = redeemBalanceEdit.getText().toString();
		if (str.length() == 0) {
			showToast("份额不能为空");
			flag = false;
		}
		String[] parts = str.split("\\.");
		if (str.indexOf('.') != str.lastIndexOf('.')) {
			showToast("赎回份额错误");
			flag = false;
		}
		for (int i = 0; i < parts.length; i++) {
			if (!StringUtils.isNumeric(parts[i])) {
				showToast("赎回份额错误");
				flag = false;
			}
		}
		return flag;
	}

	// 请求基金账号
	public void requestSecumAccount() {
		// The reply goes to resultHandler and arrives in onOtherResponse as function id 10450.
		TradeRequests.sendRequest(new AuthProductResponse(5003, 10450), resultHandler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getText(R.string.ft_shuhui);
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_shuhui;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_otc_rengou_activity);
		super.onWellebexCreate(savedInstanceState);
		((LinearLayout) findViewById(R.id.money)).setVisibility(View.GONE);
		findViewById(R.id.money_line).setVisibility(View.GONE);
		// The amount row and its divider are hidden because redemption is entered in shares, and
		// the OK button is relabelled to show redeem.
		okButton.setText("赎回");
		initSoftKeyBoard();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
