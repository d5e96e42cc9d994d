package com.wellebex.winner.application.hsactivity.quote.sort;

/**
 * The share transfer market page (股转市场): its stocks sorted by their change, as its quote tab page shows them. The market comes with the intent ("market_type",
 * "market_name"), else 0x1C05 (协议转让).
 */
public class ShareTransferPaimingActivity extends PaimingStockActivity {

	public ShareTransferPaimingActivity() {
		super(0x1C05, "market_name", "协议转让");
	}

	@Override
	protected void initLayout() {
		super.initLayout();
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, 10070, 10060, -1, -1, -1 };
	}
}
