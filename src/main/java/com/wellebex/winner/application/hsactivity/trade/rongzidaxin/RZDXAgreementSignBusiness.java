/*
 * Drives an agreement-signing entrust page. The constructor relabels the submit and reset buttons
 * and shows the reset button. onSubmit sends an agreement query of type "093". handleEvent reads
 * replies under function id 28390 as agreement rows and, for every row not yet signed, sends one
 * sign request per non-null stock account that the current user holds for that row's exchange
 * type. The reset button opens a confirm dialog whose OK button is handled by
 * RZDXAgreementCancelListener.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.http.packet.RequestPacket;
import com.wellebex.sdk.core.packet.biz.trade.agreement.AgreementItemRequest;
import com.wellebex.sdk.core.packet.biz.trade.agreement.AgreementPacket;
import com.wellebex.winner.application.base.AppManager;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.action.EntrustViewAction;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustEventHandler;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.List;

public class RZDXAgreementSignBusiness extends EntrustBusiness implements EntrustEventHandler {
	public RZDXAgreementSignBusiness(WinnerTradeEntrustPage page) {
		super(page);
		this.getEntrustPage().setSubmitText("签署协议");
		this.getEntrustPage().setResetText("注销协议");
		this.getEntrustPage().showResetButton();
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "确认签署？";
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void handleEvent(Packet packet) {
		// A reply under 28391 only raises a toast. The method does not return here, so the 28390
		// test below is still evaluated and cannot match.
		if(packet.getFunctionId() == 28391) {
			StringUtils.showToast(this.getContext(), "协议签署已提交");
		}

		if(packet.getFunctionId() == 28390) {
			AgreementPacket agreements = new AgreementPacket(packet.getMessageBody());
			agreements.beforeFirst();
			// Set to 1 once any sign request goes out, and it decides the "already submitted"
			// toast below. Example: two rows that both have sign status "1" send nothing, so it
			// stays 0 and the toast shows.
			int submitted = 0;
			while(true) {
				if(!agreements.nextRow()) {
					break;
				}

				// "1" marks an agreement that is already signed
				if("1".equals(agreements.getSignStatus())) {
					continue;
				}

				String exchangeType = agreements.getExchangeType();
				// The account map must hold a list for every exchange type that appears in an
				// unsigned row, because accounts.size() is read below without a null check.
				List<String> accounts = (List) AppManager.getInstance().getTradeManager().getCurrentUser().getStockAccountMap().get(exchangeType);
				int index = 0;
				while(index < accounts.size()) {
					// Null entries are skipped, and each non-null account gets its own request.
					// One unsigned row with accounts A, null and B sends two requests.
					if(accounts.get(index) != null) {
						AgreementItemRequest request = new AgreementItemRequest();
						request.setAgreementType("093");
						request.setSignFlag("1");
						request.setStockAccount(accounts.get(index));
						request.setExchangeType(exchangeType);
						TradeRequests.sendRequestNoCheck(request, this.getHandler());
						submitted = 1;
					}

					++index;
				}
			}

			if(submitted == 0) {
				StringUtils.showToast(this.getContext(), "您当前的签署已提交，无需重复提交");
			}
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new XYRAgreementSignEntrustView(this.getContext());
	}

	@Override
	public void onEntrustViewAction(EntrustViewAction action) {
		if(action == EntrustViewAction.ENTRUST_RESET) {
			// Cancelling only dismisses the dialog. Only OK reaches RZDXAgreementCancelListener,
			// which is given this business.
			new AlertDialog.Builder(this.getContext()).setTitle("注销").setMessage("确认注销？").setPositiveButton(android.R.string.ok, new RZDXAgreementCancelListener(this)).setNegativeButton(android.R.string.cancel, null).show();
		}
	}

	@Override
	public RequestPacket onListQuery() {
		return null;
	}

	@Override
	public void onSubmit() {
		// Only the agreement type is set before sending. handleEvent parses 28390 replies into the
		// same AgreementPacket type and starts the per-account signing from those rows.
		AgreementPacket request = new AgreementPacket();
		request.setAgreementType("093");
		TradeRequests.sendRequestNoCheck(request, this.getHandler());
	}
}
