package com.wellebex.winner.trade.query;

public interface QueryRequestCallback {
}
