package com.wellebex.winner.application.frame.menu;

import com.wellebex.stockwinner.dhzq.R;

/**
 * Titles of the menu pages: the info pages fall back to defaultTitle when they are given none.
 */
public class MenuTitles {

	/** The info pages' title, "资讯". */
	public static final int defaultTitle = R.string.mt_ZiXun_fzzq;
}
