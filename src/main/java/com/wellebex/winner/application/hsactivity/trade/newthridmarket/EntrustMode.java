package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * The kinds of a NEEQ order: intention (H), fixed-price (O), limit (I) and each-match (E)
 * entrusts, each as a buy (B) or a sell (S).
 */
public enum EntrustMode {
	HB, HS, OB, OS, IB, IS, EB, ES
}
