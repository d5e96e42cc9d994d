package com.wellebex.winner.application.hsactivity.quote.fund;

/**
 * A fund company's page ("1-17-1", opened from the fund quotes' company list with "fund_company_tcode_key" and "fundcompanyname"): the fund market's funds sorted by their change, under the company's name. The market comes with the intent ("market_type"), else 0x1103 (上证基金).
 */
public class FundCompanyDetailActivity extends FundMarketActivity {

	public FundCompanyDetailActivity() {
		super("fundcompanyname", "基金公司");
	}
}
