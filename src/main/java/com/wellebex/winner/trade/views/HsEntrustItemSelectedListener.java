/*
 * Reacts to a new account selection in the entrust view. It clears the listener's text and, if a
 * stock is already chosen under a different account, resets the form. Nothing happens when the
 * view has no listener.
 */
package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;

class HsEntrustItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final HsTradeNormalEntrustView owner;

	HsEntrustItemSelectedListener(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.listener != null) {
			owner.listener.onTextUpdated("");
			String account = owner.getAccount();
			if (!StringUtils.isBlank(owner.currentCode) && owner.stockInfo != null) {
				String actualAccount = "";
				try {
					// The first item of currentCode is the account the stock was looked up under;
					// if splitting fails, the empty result differs from any non-empty account and
					// triggers a reset.
					actualAccount = AccountUtils.splitItems(owner.currentCode).get(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!account.equals(actualAccount)) {
					owner.reset(true);
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
