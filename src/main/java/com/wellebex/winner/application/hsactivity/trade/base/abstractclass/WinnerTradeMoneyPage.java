package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

/**
 * The table page of the money queries (the menu's money entries name it with their business).
 */
public class WinnerTradeMoneyPage extends WinnerTradeTablePage {
}
