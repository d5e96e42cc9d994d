package com.wellebex.winner.trade.query;

import com.wellebex.winner.trade.model.MenuEntry;

import java.util.List;

/**
 * A query menu: the entries it lists.
 */
public interface QueryPage {
	List<MenuEntry> loadQueryItems();
}
