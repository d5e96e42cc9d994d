package com.wellebex.winner.util;

public class TradeNavigator {
}
