package com.wellebex.winner.application.hsactivity.quote.fundflow;

/** Whether the fund flow chart has data to draw, or shows its "no data" face. */
public enum ViewState {
	NORMAL, ABNORMAL
}
