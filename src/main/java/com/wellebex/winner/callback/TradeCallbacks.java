package com.wellebex.winner.callback;

public class TradeCallbacks {
}
