/*
 * Builds the open-account form and drives two exchanges with the server. Typing a product code
 * raises QUERY_CODE: the name and TA fields are cleared, and only a code of six or more characters
 * sends the 10300 lookup, whose first row fills them again. Submit needs both the code and the TA
 * code, then sends the open request with the account type and agreement number. A 10402 or 10602
 * reply closes the progress dialog, shows success and clears the form. Any other packet goes to
 * handleOtherEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

/**
 * 开户 (1-21-21-3-1): opens the client's account at a product's TA. The product typed in is
 * looked up by its code as the bank screens do (10300) for its name and TA code; the submit sends the
 * product, TA code, account type and agreement number (10402 / 10602).
 */
public class BankOpen extends EntrustBusiness {

	public BankOpen(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new TradeEntrustMainView(getContext()) {
			{
				watchCode(addEditRow(TradeDateConstants.code, "产品代码", true));
				addEditRow(TradeDateConstants.name, "产品名称", false);
				addEditRow(TradeDateConstants.prodta_no, "TA代码", false);
				addSpinnerRow(TradeDateConstants.type, "账户类型", "个人", "机构");
				addEditRow(TradeDateConstants.allot_no, "协议编号", true);
				addSubmitButton("开户");
			}
		};
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getConfirmMessage(new TradeDateConstants[] {
				TradeDateConstants.code, TradeDateConstants.name, TradeDateConstants.prodta_no });
	}

	@Override
	public void onEntrustViewAction(TradeStateEnum action) {
		if (action == TradeStateEnum.QUERY_CODE) {
			String code = getEntrustPage().getValue(TradeDateConstants.code);
			// The fields are cleared before the length check, so an earlier product's name and TA
			// never stay beside a changed code. For example, editing 600001 to 60000 empties both
			// fields and sends nothing.
			getEntrustPage().setValue(TradeDateConstants.name, null);
			getEntrustPage().setValue(TradeDateConstants.prodta_no, null);
			if (code != null && code.length() >= 6) {
				TradeRequests.createOtherRequest(code, getHandler(), false);
			}
		}
	}

	@Override
	public void onSubmit() {
		String code = getEntrustPage().getValue(TradeDateConstants.code);
		String taCode = getEntrustPage().getValue(TradeDateConstants.prodta_no);
		// An empty TA code, as when the lookup found no rows, gets the same prompt as an empty
		// product code.
		if (StringUtils.isEmpty(code) || StringUtils.isEmpty(taCode)) {
			getPage().showToast("请输入产品代码");
			return;
		}
		getPage().showProgressDialog();
		TradeRequests.openOtcAccount(code, taCode,
				getEntrustPage().getSpinnerValue(TradeDateConstants.type),
				getEntrustPage().getValue(TradeDateConstants.allot_no), getHandler());
	}

	@Override
	public void handleEvent(Packet packet) {
		int functionId = packet.getFunctionId();
		if (functionId == 10300) {
			FieldParser product = new FieldParser(packet.getData());
			// An empty result leaves both fields blank, as the QUERY_CODE step cleared them, and
			// the blank TA then stops onSubmit.
			if (product.getRowCount() > 0) {
				product.setIndex(0);
				getEntrustPage().setValue(TradeDateConstants.name, product.getString("prod_name"));
				getEntrustPage().setValue(TradeDateConstants.prodta_no, product.getString("prodta_no"));
			}
		} else if (functionId == 10402 || functionId == 10602) {
			getPage().dismissProgressDialog();
			StringUtils.showToast(getContext(), "开户成功");
			getEntrustPage().clearInputs();
		} else {
			handleOtherEvent(packet);
		}
	}
}
