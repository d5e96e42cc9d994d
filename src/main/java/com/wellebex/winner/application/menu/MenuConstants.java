package com.wellebex.winner.application.menu;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.ActivityEntry;

/**
 * The menu entries the menus are built from: one per page, by page id, and the sets of them that
 * MenuSetFactory hands out for each menu mode. The registries adjust some titles at start-up.
 */
public class MenuConstants {

	public static final ActivityEntry ENTRY_1_4 = new ActivityEntry(R.string.mt_ShouYe, 0, "1-4");
	public static final ActivityEntry ENTRY_1_7 = new ActivityEntry(R.string.mt_ZiXuan, 0, "1-7");
	public static final ActivityEntry ENTRY_1_21 = new ActivityEntry(R.string.mt_JiaoYi, 0, "trade");
	public static final ActivityEntry ENTRY_1_21_31 = new ActivityEntry(R.string.mt_HangQing, 0, "1-21-31");
	public static final ActivityEntry ENTRY_1_18 = new ActivityEntry(R.string.mt_ZiXun, 0, "1-18");
	public static final ActivityEntry ENTRY_1_50 = new ActivityEntry(R.string.mt_LiCai, 0, "1-50");
	public static final ActivityEntry ENTRY_1_52 = new ActivityEntry(R.string.mt_ZongHeZiXun, 0, "1-52");
	public static final ActivityEntry ENTRY_1_53 = new ActivityEntry(R.string.mt_KeFu, 0, "1-53");
	public static final ActivityEntry ENTRY_1_55 = new ActivityEntry(R.string.mt_WoDe, 0, "1-55");

	/** The info page's entry, whose title depends on the app type. */
	public static final ActivityEntry MenuTitles = ENTRY_1_18;
	public static final ActivityEntry OUTER_DISC = new ActivityEntry(R.string.mt_WaiPan, 0, "1-15");
	public static final ActivityEntry FUND_MARKET = new ActivityEntry(R.string.mt_JiJinHangQing, 0, "1-17");
	public static final ActivityEntry ETF = new ActivityEntry(R.string.mt_ETF, 0, "1-21-13");

	/** The bottom menu when the config names none: home, my stocks, quotes, trade, info. */
	public static final ActivityEntry[] DEFAULT_BOTTOM_MENU = { ENTRY_1_4, ENTRY_1_7, ENTRY_1_21_31, ENTRY_1_21,
			ENTRY_1_18 };

	public static final ActivityEntry[] DEFAULT_ITEMS = DEFAULT_BOTTOM_MENU;
	public static final ActivityEntry[] DEFAULT_GRID_ITEMS = { ENTRY_1_4, ENTRY_1_7, ENTRY_1_21_31, ENTRY_1_21,
			ENTRY_1_18, OUTER_DISC, FUND_MARKET, ETF };

	public static final ActivityEntry[] MODE1_TABS = { ENTRY_1_4, ENTRY_1_7, ENTRY_1_21, ENTRY_1_18 };
	public static final ActivityEntry[] MODE1_TOOLBAR_ITEMS = { ENTRY_1_4, ENTRY_1_7, ENTRY_1_21_31, ENTRY_1_21 };
	public static final ActivityEntry[] MODE1_QUICK_ITEMS = { ENTRY_1_7, ENTRY_1_21 };
	public static final ActivityEntry[] MODE1_SHORTCUT_ITEMS = { ENTRY_1_21_31, ENTRY_1_18 };
	public static final ActivityEntry[] MODE1_GRID_ITEMS = DEFAULT_GRID_ITEMS;
	public static final ActivityEntry[] MODE1_DRAWER_ITEMS = { ENTRY_1_4, ENTRY_1_7, ENTRY_1_21_31, ENTRY_1_21,
			ENTRY_1_18, ENTRY_1_55 };
}
