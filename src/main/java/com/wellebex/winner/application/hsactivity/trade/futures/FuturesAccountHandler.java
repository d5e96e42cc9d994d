package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.protocol.packet.business.trade.futures.FundListMessage;
import com.wellebex.winner.application.base.AppCore;

/**
 * Main-thread Handler that turns trade response Packets into UI feedback and shared state. A
 * non-zero return code dismisses the progress dialog and toasts the error text. A success also
 * dismisses the dialog, and for function 1500 with content it parses a FundListMessage into the
 * app-wide fund holder, which FuturesPuTongWeiTuoActivity later reads to pick an order account.
 */
class FuturesAccountHandler extends Handler {

	final FuturesTradeActivity activity;

	FuturesAccountHandler(FuturesTradeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// msg.obj must be a Packet, because any other object makes this cast throw.
		Packet pack = (Packet) msg.obj;
		if (pack.getReturnCode() != 0) {
			this.activity.dismissProgressDialog();
			this.activity.showToast(pack.getErrorInfo());
		} else {
			int rid = pack.getFunctionId();
			byte content[] = pack.getContent();

			this.activity.dismissProgressDialog();

			if (content != null) {
				switch (rid) {
				// 查询交易帐号
				case 1500: {
					FundListMessage result = new FundListMessage(content);
					if (result != null && result.getDataSet() != null) {
						// 期货账户资金信息
						AppCore.getInstance().getStockDataManager().getFundHolder().setFundList(result);
					}
					break;
				}
				
				default:
					break;
				}
			}
		}
	}
}
