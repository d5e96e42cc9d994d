package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * OTC 成交查询 (1-21-21-5-8): the client's OTC deals (10454), all products, as the general query
 * asks them (serial_no, prod_code blank, query_type "0").
 */
public class OtcDealQueryBusiness extends AbstractTradeBusiness {

	public OtcDealQueryBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		TradeQuery query = new TradeQuery(103, 10454);
		query.putParam("serial_no", "");
		query.putParam("prod_code", "");
		query.putParam("query_type", "0");
		return query;
	}
}
