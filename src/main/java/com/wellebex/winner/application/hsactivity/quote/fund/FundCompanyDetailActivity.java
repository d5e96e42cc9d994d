package com.wellebex.winner.application.hsactivity.quote.fund;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.winner.network.NetworkSender;

/**
 * A fund company's page ("1-17-1", opened from the fund quotes' company list with "fund_company_tcode_key" and "fundcompanyname"): the fund market's funds sorted by their change, under the company's name. The market comes with the intent ("market_type"), else 0x1103 (上证基金).
 * A company's code (not the all-companies "AAAAAAA") narrows the sorted list to that company's funds ("fund_company").
 */
public class FundCompanyDetailActivity extends FundMarketActivity {

	public FundCompanyDetailActivity() {
		super("fundcompanyname", "基金公司");
	}

	@Override
	protected void requestData() {
		String company = getIntent() == null ? null : getIntent().getStringExtra("fund_company_tcode_key");
		if (company == null || company.equals("AAAAAAA")) {
			super.requestData();
			return;
		}
		com.wellebex.winner.network.AutoRequestManager.removeRequest(this.sortRequest);
		ResultSet request = new ResultSet();
		request.setMarketType(marketType);
		request.setBegin(sortField);
		request.setCount(pageSize);
		request.setSortField(sortFieldId);
		request.setSortOrder(sortOrder);
		request.setFields(extraParams);
		request.setField("fund_company", company);
		Packet packet = PacketFactory.create();
		packet.addBody(request);
		this.pendingRequestId = NetworkSender.sendPacket(packet, handler);
	}
}
