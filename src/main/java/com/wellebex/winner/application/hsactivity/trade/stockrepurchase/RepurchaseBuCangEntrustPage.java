/*
 * Places supplement entries against one repurchase contract, whose id comes from the contract_id
 * intent extra. With the mode spinner at position 0, it sends one stock-supplement request for
 * each positive amount in amountMap and records each request's stock name by request id. At any
 * other position it sends one cash-supplement request for the total. 7789 replies count
 * pendingCount down and are reported together, while 28538 replies are reported at once.
 * onActivityResult, for request code 300, sends supplement query requests for the entered amounts.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.biz.packet.BizPacket;
import com.wellebex.sdk.common.biz.packet.trade.repurchase.RepurchaseCashSupplementPacket;
import com.wellebex.sdk.common.biz.packet.trade.repurchase.RepurchaseStockSupplementPacket;
import com.wellebex.sdk.common.biz.packet.trade.repurchase.RepurchaseSupplementQueryPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseBuchangView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 回购补仓委托页面
 * 
 */
public class RepurchaseBuCangEntrustPage extends RepurchaseNormalEntrustPage {

	// 合约ID
	private String contractId;

	@Override
	protected void handleResponse(Packet data) {
		switch (data.getFunctionId()) {
		case 28538:
			StringUtils.showToast(this, "委托成功");
			// Clearing amountMap and reloading the list drops the entered amounts.
			amountMap = new HashMap<Integer, String>();
			getStockList().reload();
			break;
		case 7789:
			// Each 7789 reply adds a line under the stock name stored for its request id. When the
			// count reaches zero, one toast shows every line and the contract is reloaded.
			pendingCount--;
			resultMessage += requestNames.get(data.getRequestId()) + ":委托成功\n";
			if (pendingCount <= 0) {
				dismissProgressDialog();
				StringUtils.showToast(this, resultMessage);
				requestNames = null;
				((RepurchaseBuchangView) mainView).loadContract(contractId);
			}
			amountMap = new HashMap<Integer, String>();
			getStockList().reload();
			break;
		default:
			super.handleResponse(data);
			break;
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "补仓 ";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 300 with result code 0 is handled, and the price and amount fields are
		// cleared first.
		if (300 == requestCode && resultCode == 0) {
			mainView.setPriceText("");
			mainView.setAmountText("");
			if (data != null) {
				mainView.setTotalText(data.getStringExtra("total"));
			}
			// A missing intent, or a total of zero or less, clears the total and sends nothing.
			if (data == null || mainView.getTotalValue() <= 0) {
				mainView.setTotalText("");
				return;
			}
			
			// sentCount ends as the number of query requests sent.
			sentCount = 0;
			totalMarketValue = 0f;
			totalAmount = 0f;
			
			for (Map.Entry<Integer, String> entry : amountMap.entrySet()) {
				int position = entry.getKey();
				String temp = entry.getValue();
				// Blank or non-positive amounts are skipped. A non-numeric amount makes
				// parseDouble throw.
				if (!StringUtils.isBlank((CharSequence) temp) && Double.parseDouble(temp) > 0) {
					showProgressDialog();
					// The map key is a dataset row, so the cursor moves there to read stock_code.
					// Every other field comes from the loaded contract.
					stockDataset.moveTo(position);

					RepurchaseSupplementQueryPacket request = new RepurchaseSupplementQueryPacket();
					request.setExchangeType(((RepurchaseBuchangView) mainView).getContract().getExchangeType());
					request.setStockAccount(((RepurchaseBuchangView) mainView).getContract().getStockAccount());
					request.setStockCode(stockDataset.getString("stock_code"));
					request.setSerialNo(((RepurchaseBuchangView) mainView).getContract().getSerialNo());
					request.setEntrustAmount(temp);
					request.setEntrustDate(((RepurchaseBuchangView) mainView).getContract().getEntrustDate());
					request.setDateBack(((RepurchaseBuchangView) mainView).getContract().getDateBack());
					request.setContractId(((RepurchaseBuchangView) mainView).getContract().getContractId());
					request.setFundAccount(((RepurchaseBuchangView) mainView).getContract().getFundAccount());
					TradeRequests.sendRequestNoCheck(request,resultHandler);
					sentCount++;
				}
			}
		}
	}

	@Override
	protected String getConfirmMessage() {

		// Returns an empty message when there are no amounts or the total is not positive.
		if (amountMap != null && mainView.getTotalValue() > 0) {
			String str = "";
			// Position 0 lists the contract, the stock, the total (for example, 1234.5 shows as
			// 1234.50) and each positive amount. Other positions show only the unformatted total.
			if (((RepurchaseBuchangView) mainView).modeSpinner.getSelectedItemPosition() == 0) {
				DecimalFormat df = new DecimalFormat("0.00");
				str = "协议编号:" + ((RepurchaseBuchangView) mainView).getContractNo() + "\n";
				str = str + "股票代码:" + ((RepurchaseBuchangView) mainView).getStockCode() + "\n";
				str = str + "股票名称:" + ((RepurchaseBuchangView) mainView).getStockName() + "\n";
				str = str + "市值合计:" + df.format(mainView.getTotalValue()) + "\n";
				for (Map.Entry<Integer, String> entry : amountMap.entrySet()) {
					int position = entry.getKey();
					String temp = entry.getValue();
					stockDataset.moveTo(position);
					if (!StringUtils.isBlank((CharSequence) temp) && Double.parseDouble(temp) > 0) {
						str += stockDataset.getString("stock_name") + "   " + "补仓股数:" + temp + "\n";
					}
				}

			} else {
				str = "补仓金额:" + mainView.getTotalValue() + "\n";
			}
			str += "确认委托？";
			return str;
		}

		return "";
	}

	@Override
	protected TradeEntrustMainView createMainView() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		mainView = new RepurchaseBuchangView(this);

		// The same contractId is reused to reload the contract once every 7789 reply has arrived.
		contractId = this.getIntent().getStringExtra("contract_id");
		((RepurchaseBuchangView) mainView).loadContract(contractId);

		mainView.setOnClickListener(new BuCangEntrustViewListener(this));
		return mainView;
	}

	@Override
	protected void submitEntrust() {
		// Requires amountMap and a positive total; otherwise a toast is shown.
		if (amountMap != null && mainView.getTotalValue() > 0) {
			if (((RepurchaseBuchangView) mainView).modeSpinner.getSelectedItemPosition() == 0) {

				// These three values are reset here and then grow with each sent request, so
				// handleResponse can match every reply by request id.
				pendingCount = 0;
				requestNames = new HashMap<Integer, String>();
				resultMessage = "";
				Iterator<Map.Entry<Integer, String>> it = amountMap.entrySet().iterator();
				showProgressDialog();
				while (it.hasNext()) {
					Map.Entry<Integer, String> entry = it.next();
					int position = entry.getKey();
					String temp = entry.getValue();

					if (StringUtils.isBlank((CharSequence) temp) || Double.parseDouble(temp) <= 0) {
						continue;
					}

					// Moving the cursor first makes stock_code and stock_name come from the row
					// that the amount belongs to.
					stockDataset.moveTo(position);

					RepurchaseStockSupplementPacket request = new RepurchaseStockSupplementPacket();
					request.setExchangeType(((RepurchaseBuchangView) mainView).getContract().getExchangeType());
					request.setStockAccount(((RepurchaseBuchangView) mainView).getContract().getStockAccount());
					request.setStockCode(stockDataset.getString("stock_code"));
					request.setSerialNo(((RepurchaseBuchangView) mainView).getContract().getSerialNo());
					request.setEntrustType("0");
					request.setEntrustAmount(temp);
					request.setEntrustDate(((RepurchaseBuchangView) mainView).getContract().getEntrustDate());
					request.setDateBack(((RepurchaseBuchangView) mainView).getContract().getDateBack());
					request.setFundAccount(((RepurchaseBuchangView) mainView).getContract().getFundAccount());
					request.setBackBalance(((RepurchaseBuchangView) mainView).getContract().getBackBalance());
					request.setRemark("");
					request.setEntrustNo(((RepurchaseBuchangView) mainView).getContract().getEntrustNo());
					request.setContractId(((RepurchaseBuchangView) mainView).getContract().getContractId());
					// The id returned by the send keys the stock name used in the result message.
					int reqId = TradeRequests.sendRequestNoCheck(request,resultHandler);
					requestNames.put(reqId, stockDataset.getString("stock_name"));
					pendingCount++;
				}

			} else {
				// Cash mode sends a single request for the view's total and leaves pendingCount
				// untouched.
				showProgressDialog();
				RepurchaseCashSupplementPacket request = new RepurchaseCashSupplementPacket();
				request.setExchangeType(((RepurchaseBuchangView) mainView).getContract().getExchangeType());
				request.setCashAccount(((RepurchaseBuchangView) mainView).getContract().getCashAccount());
				request.setEntrustBalance(String.valueOf(((RepurchaseBuchangView) mainView).getTotalValue()));
				request.setFundAccount(((RepurchaseBuchangView) mainView).getContract().getFundAccount());
				request.setProductCode(((RepurchaseBuchangView) mainView).getContract().getProductCode());
				request.setContractId(((RepurchaseBuchangView) mainView).getContract().getContractId());
				TradeRequests.sendRequestNoCheck(request, resultHandler);
			}

		} else {
			showToast("请输入补仓股数");
		}
	}

	@Override
	protected boolean handleError(Packet data) {
		// Every error closes the dialog, shows the packet's error text and is reported as handled.
		dismissProgressDialog();
		StringUtils.showToast(this, data.getErrorInfo());
		return true;
	}

	@Override
	protected BizPacket getDefaultRequest() {
		// This page issues no default request.
		return null;
	}
}
