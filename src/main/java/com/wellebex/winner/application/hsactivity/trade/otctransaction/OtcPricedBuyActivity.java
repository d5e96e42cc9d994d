/*
 * Lets the user place a priced buy order, which the success dialog says carries an obligation to
 * trade. It reuses the inherited over-the-counter form and hides its agreement row. confirmSubmit
 * lists the order in a confirmation dialog and hands it to the PricedBuy confirm and cancel
 * listeners. onOtherResponse reacts only to function id 10492, showing either the entrust number
 * or the server's error text.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

public class OtcPricedBuyActivity extends AbstractOtcTransActivity {

	private LinearLayout agreedLayout;

	/**
	 * Four fields share the custom keyboard tied to the sv scroll view. The contacts field instead
	 * gets PricedBuyContactsFocusListener.
	 */
	private void initSoftKeyBoard() {
		ScrollView scroll = (ScrollView) findViewById(R.id.sv);
		keyBoard = new MySoftKeyBoard(this, 0);
		keyBoard.setScrollView(scroll);
		keyBoard.addEditText(priceEdit);
		keyBoard.addEditText(codeEdit);
		keyBoard.addEditText(amountEdit);
		keyBoard.addEditText(phoneEdit);
		contactsEdit.setOnFocusChangeListener(new PricedBuyContactsFocusListener(this));
	}

	@Override
	public void confirmSubmit() {
		// Each summary line is a tab-indented label followed by a value. Name and code come from
		// the inherited trade fields; price, amount, contact and phone come from the current text
		// of the edit boxes.
		StringBuilder sb = new StringBuilder();
		sb.append("\t\t\t产品名称：").append(tradeName).append("\n").append("\t\t\t产品代码：").append(tradeCode)
				.append("\n").append("\t\t\t委托金额：").append(priceEdit.getText()).append("\n").append("\t\t\t委托数量：")
				.append(amountEdit.getText()).append("\n").append("\t\t\t联系人：").append(contactsEdit.getText()).append("\n")
				.append("\t\t\t联系方式：").append(phoneEdit.getText()).append("\n");

		StringUtils.showConfirmDialog(OtcPricedBuyActivity.this,
				"委托确认书\n确认以下数据前，请仔细核对产品帐号与产品代码是否匹配！", sb.toString(), new PricedBuyConfirmListener(this), new PricedBuyCancelListener(this), userInformation);
	}

	@Override
	protected void onOtherResponse(ResponseEvent packet) {
		byte[] data = packet.getData();
		switch (packet.getFunctionId()) {
		case 10492:
			FundListResponse authProductResponse = new FundListResponse(data);
			String error_no = authProductResponse.getErrorNo();
			// Only the exact string "0" is treated as success. A null or empty error number goes
			// to the failure branch.
			if ("0".equals(error_no)) {
				// The second setCancelable(false) overrides the first, so back or an outside touch
				// does not dismiss the dialog, and PricedBuyDismissListener runs on OK.
				new AlertDialog.Builder(this)
						.setCancelable(true)
						
						.setTitle("定价委托有成交义务").setMessage("可在委托查询中查询委托状态，若成功该笔委托将展示在行情中，有意向的客户将直接成交您的委托，可在成交查询中查询成交情况\n"
								+"委托成功！" + "委托序号：" +authProductResponse.getString("entrust_no")+"。")
								.setCancelable(
										false)
						.setPositiveButton(android.R.string.ok,
								new PricedBuyDismissListener(this))
						.show();
				// The form is reset right after the dialog opens, not when OK is pressed.
				clearForm();
			}
			else {
				StringUtils.showMessage(this, "委托失败,错误信息：" + authProductResponse.getErrorInfo());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "定价买入";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		agreedLayout = (LinearLayout) findViewById(R.id.agreed_layout);
		agreedLayout.setVisibility(View.GONE);
		initSoftKeyBoard();
	}

}
