package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * What happened on an entrust page's form, handed to the page's onEvent.
 */
public enum TradeStateEnum {
	QUERY_CODE, QUERY_AVAILABLE_FUNDS, CONVENTION_DATE_CHANGE, CONVENTION_TYPE_CHANGE
}
