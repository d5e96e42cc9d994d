/*
 * An empty tab page: the protected constructor passes null to TabPage, and initData and initLayout
 * do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.winner.views.tab.TabPage;

public class IncomPage extends TabPage {

	protected IncomPage() {
		super(null);
	}

	@Override
	public void initData() {
	}

	@Override
	protected void initLayout() {
	}

}
