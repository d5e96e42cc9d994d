/*
 * Money ETF subscription (申购) form. buildRequest fills a MoneyShenGouRequest with the exchange
 * type, account, code and entrust balance from the ETFMoneyshengouView. handleResponse decodes the
 * reply into the same type and branches on its error number. Unlike the share-based forms, it
 * sends no entrust amount and no state.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.MoneyShenGouRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.ETFMoneyshengouView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

public class MoneyShenGouActivity extends ETFMainActivity {
	/**
	 * Null until onWellebexCreate casts tradeView, so buildRequest must not run before creation.
	 */
	ETFMoneyshengouView shengouView;

	@Override
	public FieldParser buildRequest() {
		MoneyShenGouRequest request = new MoneyShenGouRequest();
		request.setExchangeType(shengouView.getExchangeType());
		request.setStockAccount(shengouView.getStockAccount());
		request.setStockCode(shengouView.getStockCode());
		request.setEntrustBalance(shengouView.getEntrustBalance());
		return request;
	}

	@Override
	protected boolean handleResponse(Packet packet) {
		dismissProgressDialog();
		MoneyShenGouRequest response = new MoneyShenGouRequest(packet.getData());
		// Success is an empty or "0" error number. With entrust number "88", the message reads
		// 委托提交成功！ 委托号：88; with an empty number, only the first part shows.
		if (StringUtils.isEmpty((CharSequence) response.getErrorNo())
				|| "0".equals(response.getErrorNo())) {
			String msg = "委托提交成功！";
			if (!StringUtils.isEmpty((CharSequence) getEntrustNo(packet))) {
				msg = msg + " 委托号：" + getEntrustNo(packet);
			}
			// On success the form resets, account data is requested again, onSubmitSuccess runs,
			// and then the message shows, in that order.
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
		// Submit is re-enabled on both branches before the base handling runs.
		setSubmitEnabled(true);
		return super.handleResponse(packet);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stock_money_shengou_activity);
        super.onWellebexCreate(savedInstanceState);
		this.title = "申购";
		this.pagingEnabled = false;
		// tradeView is cast after super.onWellebexCreate; the layout must hold an
		// ETFMoneyshengouView.
		this.shengouView = (ETFMoneyshengouView) this.tradeView;
	}
}
