package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.OtcTradeView;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.ShenShuQueryPage;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.TransferQueryPage;
import java.util.ArrayList;
import java.util.List;

/**
 * The OTC subscription/redemption query's tabs (1-21-21-5-7): subscriptions and redemptions (10452) and transfers (10453), each with its cancel; a tab is found by its title.
 */
public class OtcTradePage extends OtcTradeView {

	public OtcTradePage() {
		super(new String[] { "申赎查询", "转让查询" });
	}

	@Override
	public List<TabPage> createTabPages(Activity context, TabOwner tabOwner) {
		List<TabPage> pages = new ArrayList<TabPage>();
		pages.add(new ShenShuQueryPage(context, tabOwner));
		pages.add(new TransferQueryPage(context, tabOwner));
		return pages;
	}
}
