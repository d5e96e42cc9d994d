/*
 * Handles fund subscription: the user enters a fund code and an amount, and the screen shows fund
 * details and the available balance before validating and submitting. Creation picks the layout,
 * sets mode 1 and installs RengouHandler before the superclass create, then attaches the soft
 * keyboard. Replies arrive in onHandleMessage and are dispatched by function id. onReset validates
 * input and raises dialog 3. onInfoLoaded either hands off to the contract signer or submits the
 * order.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.business.packet.trade.fund.FundInfo;
import com.wellebex.sdk.packet.trade.model.business.fund.OrderResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;

@SuppressLint("HandlerLeak")
public class FundRengouActivity extends AbstractFundActivity {
	private EditText balanceEdit;
	private TextView availableBalanceView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_fund_rengou_activity);
		mode = 1;
		balanceEdit = (EditText) findViewById(R.id.balance);
		availableBalanceView = (TextView) findViewById(R.id.keyongzijin);
		handler = new RengouHandler(FundRengouActivity.this);
		super.onWellebexCreate(savedInstanceState);
		queryContractSignSetup();
	}

	/**
	 * Attaches the custom keyboard to the balance and fund-code fields inside the scroll view; it
	 * runs after the superclass create.
	 */
	private void queryContractSignSetup() {
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(FundRengouActivity.this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.attachTo(balanceEdit);
		softKeyBoard.attachTo(fundCode);
	}

	@Override
	protected void onHandleMessage(Message handlerMassage) {
		// Every message, packet or not, clears the typed amount when the code field no longer
		// matches lastCode, so an amount is not carried over to a different fund.
		if (!lastCode.equals(fundCode.getText().toString())) {
			balanceEdit.setText("");
		}
		if (!(handlerMassage.obj instanceof Packet))
			return;
		dismissProgressDialog();
		Packet p = (Packet) (handlerMassage.obj);
		byte[] data = p.getData();
		// Failed packets show their error message; successful ones are handled by function id, and
		// ids not listed here are ignored.
		if (NetworkSender.isSuccess(p)) {
			switch (p.getFunctionId()) {
			case 405: {
				FundListResponse response = new FundListResponse(data);
				if (response != null && response.getResult() != null) {
					response.setPageIndex(1);
					// The available balance shown is the reply's enable_balance field.
					String availableAmount = response
							.getString("enable_balance");

					availableBalanceView.setText(availableAmount);

				}
				break;
			}
			case 7401: {
				OrderResponse response = new OrderResponse(data);
				String status = response.getStatus();
				String message = "";
				// A status of "0" or a blank status counts as success: the form is cleared, focus
				// returns to the code field and a money-type query is sent. Otherwise the server
				// message is used; the dialog appears in both cases.
				if ("0".equals(status)
						|| StringUtils.isBlankString((CharSequence) status)) {
					message = "基金认购已提交!委托编号:" + response.getEntrustNo();
					balanceEdit.setText("");
					fundCode.setText("");
					fundName.setText("");
					fundNav.setText("");
					fundCode.requestFocus();
					TradeRequests.sendMoneyTypeQuery(0, networkHandler);
				} else {
					message = response.getMessage();
				}
				AppLog.log("返回fid:7401", message);

				new AlertDialog.Builder(FundRengouActivity.this)
						.setTitle(R.string.ft_rengou)
						.setNegativeButton("确定", null)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(message).show();
				break;
			}
			case 7413: {
				// No data means the code matched no fund.
				if (data == null) {
					showToast(R.string.nullsuchfund);
				} else {
					FundInfo response = new FundInfo(data);
					showFundInfo(response);
				}
				break;
			}
			case 7475: {

				com.wellebex.sdk.common.business.trade.packets.entrust.EntrustResultPacket response = new com.wellebex.sdk.common.business.trade.packets.entrust.EntrustResultPacket(
						data);
				// Any status other than "0" is reported and logged as a failure with the server
				// message.
				if (!"0".equals(response.getStatus())) {
					StringUtils.showAlert(this, "委托失败,错误信息："
							+ response.getMessage());
					AppLog.log("返回fid:7475",
							response.getMessage());
				} else {
					StringUtils.showAlert(this, "委托成功,流水序号："
							+ response.getSerialNo());
				}
			}
			}
		} else {
			showToast(p.getErrorMessage());
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ft_rengou);
	}

	@Override
	protected void clearFundInfo() {
		super.clearFundInfo();
	}

	@Override
	protected void onInfoLoaded() {
		AppLog.log("HS", "en_other_flag:" + fundInfo.getString("en_other_flag"));
		// Proceeds only when checkSignPermission allows. With a sign-type setting other than "2",
		// the signer is created once and later given the new fund info. With "2", signing is
		// skipped: the order goes through helper.submitSubscribe when isChoiceEnabled is true,
		// otherwise through submitOrder with an empty risk flag.
		if (FundContractSigner.checkSignPermission(this, fundInfo)) {
			String fullContractPermission = AppCore.getInstance()
					.getConfigManager().getString(
							"trade_etc_contract_sign_type");
			if (!fullContractPermission.equals("2")) {
				if (dataModel == null) {
					dataModel = new FundContractSigner(this,
							new RengouSignCallback(this), fundInfo);
				} else {
					dataModel.setData(fundInfo);
				}
			} else {
				if (isChoiceEnabled()) {
					helper.submitSubscribe(fundCode.getText().toString(),
							fundCompany, "20");
				} else {
					submitOrder("");
				}
			}
		}
	}

	/**
	 * The bonus type is sent only when dividends are enabled, otherwise null. When the cash
	 * product-type setting is "0" and the fund type is "m" in either case, sendCompanyUpdate is
	 * used with code, company and amount only. Every other case uses the full subscribe request.
	 */
	final void submitOrder(String riskFlag) {
		showProgressDialog();
		String bonusType = null;
		if (isDividendEnabled()) {
			bonusType = getBonusType();
		}
		String productType = AppCore.getInstance().getConfigManager()
				.getString("trade_cash_product_type");
		if (productType.equals("0") && !TextUtils.isEmpty(ofundType)
				&& ofundType.equalsIgnoreCase("m")) {
			TradeRequests.sendCompanyUpdate(fundCode.getText().toString(),
					fundCompany, balanceEdit.getText().toString(),
					networkHandler);
		} else {
			TradeRequests.sendSubscribeRequest(fundCode.getText().toString(),
					fundCompany, balanceEdit.getText().toString(), chargeType,
					riskFlag, bonusType, riskLevel, networkHandler);
		}
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_rengou;
	}

	/**
	 * Empty code, blank name and empty amount each stop validation with a toast before confirm
	 * dialog 3 is raised.
	 */
	@Override
	public void onReset() {
		String code = fundCode.getText().toString();
		if (code.length() == 0) {
			showToast(R.string.codeisnull);
			return;
		}
		String name = fundName.getText().toString();
		if (StringUtils.isBlankString((CharSequence) name)) {
			showToast("名称不能为空！");
			return;
		}
		String balance = balanceEdit.getText().toString();
		if (balance.length() == 0) {
			showToast(R.string.balanceisnull);
			return;
		}

		// More than one dot is rejected, then each part must pass isValidAmount. For example,
		// "100.50" splits into "100" and "50", while "1.2.3" fails the dot check. String.split
		// drops a trailing empty part, so "100." is checked as just "100".
		String[] balanceSegments = balance.split("\\.");
		if (balance.indexOf('.') != balance.lastIndexOf('.')) {
			showToast("认购金额错误");
			return;
		}
		for (int i = 0; i < balanceSegments.length; i++) {
			if (!StringUtils.isValidAmount(balanceSegments[i])) {
				showToast("认购金额错误");
				return;
			}
		}

		WaringDialogMessage = "基金名称：" + fundName.getText() + "\n" + "基金代码："
				+ code + "\n" + "认购金额：" + balance + "\n" + "基金净值："
				+ fundNav.getText() + "\n";
		showDialog(3);
	}

	@Override
	protected void onFundClick(View view) {
		// For one app type the click first passes account and risk checks. No account prompts a
		// risk test, a blank riskLevel reports the fund code as unknown, and otherwise a risk
		// warning is shown. Other app types validate directly through onReset.
		if (view.getId() == R.id.fund_ok_button) {
			if ("htzq".equals(AppCore.getInstance().getAppType())) {
				if (!AccountUtils.hasAccount()) {
					showRiskTestPrompt();
				} else {
					if (StringUtils.isEmptyString(riskLevel)) {
						StringUtils.showMessage("无此基金代码");
					} else {
						showRiskWarning(riskLevel);
					}
				}
			} else {
				onReset();
			}
		}
	}
	
	@Override
	protected boolean isChoiceEnabled() {
		return AppCore.getInstance().getStorageManager()
				.isFeatureEnabled("1-21-5-13");
	}
}
