package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

/**
 * The fund risk rules of a buy: the client must hold a valid risk test, and a fund is checked
 * against the client's level (7423) before it is bought: matched, or confirmed by the client when
 * the fund's level is above, the given handler is told to go on.
 */
public class FundRiskHelper {
	final Activity activity;
	final Handler handler;

	public FundRiskHelper(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/** The client's risk level as the session holds it. */
	public static String getClientRiskLevel() {
		return AppCore.getInstance().getStockDataManager().getCurrentUser().getRiskLevel();
	}

	/** The client's risk level by name, or the level's own name when the session has none. */
	public static String getUserRiskLevel() {
		AccountInfo user = AppCore.getInstance().getStockDataManager().getCurrentUser();
		return user.getRiskLevelName(StringUtils.toRiskLevelName(user.getRiskLevel()));
	}

	/** A client without a valid risk test is asked to take it before buying. */
	public void checkRisk() {
		if (AccountUtils.isRiskTested()) {
			return;
		}
		if (activity instanceof AbstractFundActivity) {
			((AbstractFundActivity) activity).showRiskTestPrompt();
		} else {
			StringUtils.showToast("您尚未进行风险承受能力评测或评测结果已过期，请先进行评测！");
		}
	}

	public void start() {
		checkRisk();
	}

	/** A client without a valid risk test is asked to take it; the handler hears nothing (its list loads by itself). */
	public void check() {
		checkRisk();
	}

	/** Signs the fund's risk notice (7437); the handler hears the reply. */
	public void requestSign(String fundCode, String fundCompany, String businessFlag) {
		TradeRequests.signFundRiskNotice(fundCode, fundCompany, handler);
	}

	public void checkFund(String fundCode, String fundCompany, String businessFlag) {
		sendRequest(fundCode, fundCompany, businessFlag);
	}

	public void submitSubscribe(String fundCode, String fundCompany, String businessFlag) {
		sendRequest(fundCode, fundCompany, businessFlag);
	}

	/** The risk match of a fund for a business ("20" subscription). */
	public void sendRequest(String fundCode, String fundCompany, String businessFlag) {
		TradePacket request = new TradePacket(103, 7423);
		request.putParam("fund_code", fundCode);
		request.putParam("fund_company", fundCompany);
		request.putParam("business_flag", businessFlag);
		request.putParam("client_risklevel", getClientRiskLevel());
		TradeRequests.sendTradeRequest(request, new RiskMatchHandler(this), false);
	}

	/** The order goes on (the handler told), with the session's risk test valid flag. */
	void proceed() {
		Message msg = handler.obtainMessage();
		msg.getData().putString("corp_valid_flag", AccountUtils.getUserParams().get("corp_valid_flag"));
		handler.sendMessage(msg);
	}
}
