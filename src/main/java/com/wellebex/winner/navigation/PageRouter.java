package com.wellebex.winner.navigation;

/**
 * The trade navigation under the name the trade entry uses.
 */
public class PageRouter extends TradeNavigator {
}
