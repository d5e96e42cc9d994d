package com.wellebex.winner.tools;

public class TradeServiceLocator {
}
