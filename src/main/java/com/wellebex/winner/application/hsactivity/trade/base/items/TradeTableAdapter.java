package com.wellebex.winner.application.hsactivity.trade.base.items;

public class TradeTableAdapter {
}
