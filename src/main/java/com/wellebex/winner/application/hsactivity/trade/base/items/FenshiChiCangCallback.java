package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;

/**
 * Hears a position chosen in the chart-and-positions view: the positions and the chosen row.
 */
public interface FenshiChiCangCallback {
	void onPositionSelected(FundListResponse positions, int row);
}
