package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;


/**
 * 信托产品信息 (1-21-21-2-2): the products (10300, the product query of the OTC entrust pages).
 */
public class AffianceInfo extends AbstractTradeBusiness implements TradeBusinessCallback {

	public AffianceInfo(AbstractTradePage page) {
		super(page);
	}

	/**
	 * Packets other than the list reply are ignored.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
	}

	@Override
	public FieldParser onCreatePacket() {
		return familyRequest(this, 10300);
	}

	/**
	 * A list request of the business's own product family, which prodta_no names: 收益凭证 (the
	 * securities package) SY, 银行理财 (bank) YH, 信托 (affiance) XT; another package names none.
	 */
	public static FieldParser familyRequest(AbstractTradeBusiness business, int functionId) {
		FieldParser request = new FieldParser(103, functionId);
		String p = business.getClass().getPackage().getName();
		request.insertString("prodta_no", p.endsWith(".securities") ? "SY" : p.endsWith(".bank") ? "YH" : p.endsWith(".affiance") ? "XT" : "");
		return request;
	}
}
