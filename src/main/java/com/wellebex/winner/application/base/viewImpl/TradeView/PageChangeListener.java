/*
 * Keeps the trade home's tab bar and current stock account in step with the ViewPager. On each
 * page selection it moves the tab and, when accounts exist, switches to an account whose type
 * equals the page's entry in tabTypes.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;

import java.util.List;

	class PageChangeListener implements
			ViewPager.OnPageChangeListener {

		PageChangeListener(TradeHomeView aThis) {
			this.owner = aThis;
		}

		final TradeHomeView owner;

		@Override
		public void onPageScrollStateChanged(int arg0) {}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}

		@Override
		public void onPageSelected(int position) {
			owner.menuBar.setCurrentTab(position);
			List<AccountInfo> list = AppCore.getInstance().getStockDataManager().getAccounts();
			// With no accounts loaded, only the tab moves.
			if (list != null && list.size() > 0) {
				// The two types are compared as strings; getCurrentAccount must be non-null
				// whenever the account list is non-empty.
				String currentAccount = AppCore.getInstance()
						.getStockDataManager().getCurrentAccount()
						.getAccountType().getAccountType()
						+ "";
				String currentType = owner.tabTypes[position]+ "";

				// switch to an account whose type matches the selected tab
				if (!currentAccount.equals(currentType)) {
					// The loop does not stop at a match, so when several accounts share the type
					// the last one becomes current.
					for (int i = 0, s = list.size(); i < s; i++) {
						if (String.valueOf(list.get(i).getAccountType().getAccountType())
								.equals(currentType)) {
							AccountInfo accountInfo = list.get(i);
							AppCore.getInstance().getStockDataManager()
									.setCurrentAccount(accountInfo);
						}
					}
				}
			}
		}

	}
