package com.wellebex.winner.trade.views.listview;

public class TradeListRow {
}
