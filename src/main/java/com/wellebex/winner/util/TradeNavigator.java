package com.wellebex.winner.util;

/**
 * The trade navigation (navigation.TradeNavigator) under the name the hold page imports.
 */
public class TradeNavigator extends com.wellebex.winner.navigation.TradeNavigator {
}
