/*
 * Money ETF redemption. It keeps ShuHuiActivity's form (shuhuiView) and replaces its request with
 * a MoneyShuHuiRequest. It also replaces its reply handling with a decode into the same type that
 * checks the error number.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.MoneyShuHuiRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.StringUtils;

public class MoneyShuHuiActivity extends ShuHuiActivity {
	@Override
	public FieldParser buildRequest() {
		MoneyShuHuiRequest request = new MoneyShuHuiRequest();
		request.setExchangeType(shuhuiView.getExchangeType());
		request.setStockAccount(shuhuiView.getStockAccount());
		request.setStockCode(shuhuiView.getStockCode());
		// Only a share amount is sent; no balance or state is set.
		request.setEntrustAmount(shuhuiView.getEntrustAmount());

		return request;
	}

	@Override
	protected boolean handleResponse(Packet packet) {
		dismissProgressDialog();
		MoneyShuHuiRequest response = new MoneyShuHuiRequest(packet.getData());
		if (StringUtils.isEmpty((CharSequence) response.getErrorNo())
				|| "0".equals(response.getErrorNo())) {
			String msg = "委托提交成功！";
			// For example, error number "" and entrust number "57" give 委托提交成功！ 委托号：57.
			if (!StringUtils.isEmpty((CharSequence) getEntrustNo(packet)))
				msg = msg + " 委托号：" + getEntrustNo(packet);
			resetForm();
			requestData();
			onSubmitSuccess();
			showMessage(msg);
		} else {
			String msg = "委托失败！";
			if (!StringUtils.isEmpty((CharSequence) response.getErrorInfo()))
				msg = response.getErrorInfo();
			showMessage(msg);
		}
		// Submit is re-enabled on both branches.
		setSubmitEnabled(true);
		return super.handleResponse(packet);
	}
}
