package com.wellebex.winner.application.hsactivity.trade.base.model;

public class TradeOptionItem {
}
