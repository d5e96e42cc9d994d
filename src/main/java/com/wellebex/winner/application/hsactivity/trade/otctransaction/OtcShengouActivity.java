/*
 * Lets the user apply to buy into an over-the-counter product by amount, on the shared rengou
 * layout with the redeem and net-value rows hidden. A press of the OK button is checked by
 * checkInput and only then passed to the inherited checkRisk. onRiskRead then shows the name, code
 * and amount for confirmation, and the Shengou listener objects carry the order on. Only the reply
 * with function id 10412 is handled: it reports the entrust number and clears the form, or shows
 * the server's error text.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

public class OtcShengouActivity extends AbstractOtcActivity {

	/**
	 * The amount and code fields share the custom keyboard, which scrolls the sv view.
	 */
	private void initSoftKeyBoard() {
		ScrollView scroll = (ScrollView) findViewById(R.id.sv);
		keyBoard = new MySoftKeyBoard(this, 0);
		keyBoard.setScrollView(scroll);

		keyBoard.addEditText(balanceEdit);
		keyBoard.addEditText(codeEdit);
	}

	@Override
	protected void onRiskRead() {
		// The last entry has no trailing line breaks, unlike the earlier entries.
		StringBuilder sb = new StringBuilder();
		sb
		.append("\t\t\t").append("产品名称：").append(tradeName).append("\n\n")
		.append("\t\t\t").append("产品代码：").append(tradeCode).append("\n\n")
		.append("\t\t\t").append("委托金额：").append(balanceEdit.getText());
		StringUtils.showConfirmDialog(OtcShengouActivity.this,
				"委托确认书\n确认以下数据前，请仔细核对产品帐号与产品代码是否匹配！", sb.toString(), new ShengouConfirmListener(this), new ShengouDismissListener(this), userInformation);
	}

	@Override
	protected void onOkClick(View view) {
		if (view.getId() == R.id.otc_ok_button) {
			// checkRisk runs only when every input check passes.
			if (checkInput())
				checkRisk();
		}
	}

	@Override
	protected void onOtherResponse(Packet packet) {
		byte[] data = packet.getData();
		switch (packet.getFunctionId()) {
		case 10412:
			FundListResponse authProductResponse = new FundListResponse(data);
			String error_no = authProductResponse.getErrorNo();
			// Only the exact string "0" counts as success, and the message is shown before the
			// form is cleared.
			if ("0".equals(error_no)) {
				StringUtils.showMessage(this, "您的委托已成功提交！委托序号：" + authProductResponse.getString("entrust_no") + "。请在委托查询中确认您的申购结果");
				clearForm();
			} else {
				StringUtils.showMessage(this, "委托失败,错误信息：" + authProductResponse.getErrorInfo());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected boolean checkInput() {
		// The checks run one after another without stopping early, so several toasts can appear
		// for one press; any failed check makes the result false.
		boolean flag = true;
		if (codeEdit.getText().toString().length() == 0) {
			showToast(R.string.codeisnull);
			flag = false;
		}
		String str = balanceEdit.getText().toString();
		if (str.length() == 0) {
			showToast("金额不能为空");
			flag = false;
		}
		// Example: "3.14" has matching first and last dot positions and splits into "3" and "14",
		// both of which must be numeric. "3..14" fails the dot test because its dots are at
		// indexes 1 and 2.
		String[] parts = str.split("\\.");
		if (str.indexOf('.') != str.lastIndexOf('.')) {
			showToast("委托金额错误");
			flag = false;
		}
		for (int i = 0; i < parts.length; i++) {
			if (!StringUtils.isNumeric(parts[i])) {
				showToast("委托金额错误");
				flag = false;
			}
		}
		return flag;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getText(R.string.ft_shengou);
	}

	@Override
	public int getWarningDialogTitle() {
		// The warning dialog title uses the same string resource as the screen title.
		return R.string.ft_shengou;
	}

	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_otc_rengou_activity);
		// balanceEdit is looked up from the balance view right after the layout is set, before the
		// base create step runs.
		balanceEdit = (EditText) findViewById(R.id.balance);
		super.onWellebexCreate(savedInstanceState);
		initSoftKeyBoard();
		((LinearLayout) findViewById(R.id.redeem)).setVisibility(View.GONE);
		findViewById(R.id.money_line).setVisibility(View.GONE);
		((LinearLayout) findViewById(R.id.Nav)).setVisibility(View.GONE);
		findViewById(R.id.Nav_line).setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


}
