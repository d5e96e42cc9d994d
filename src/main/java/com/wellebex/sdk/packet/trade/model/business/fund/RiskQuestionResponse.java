package com.wellebex.sdk.packet.trade.model.business.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Risk question response (funds): a reply read by row, function 7446 of system 103.
 */
public class RiskQuestionResponse extends TradeRequest {
	public RiskQuestionResponse(byte[] body) {
		super(body);
		setFunctionId(7446);
	}

	public String getCategory() {
		return getString("category");
	}

	public String getCategoryName() {
		return getString("category_name");
	}

	public String getCode() {
		return getString("code");
	}

	public int getCount() {
		return getRowCount();
	}

	public String getOptionId() {
		return getString("option_id");
	}

	public String getOptionText() {
		return getString("option_text");
	}

	public String getScore() {
		return getString("score");
	}

	/** The question's multi-select flag: "1" when several answers may be chosen. */
	public String isMultiSelect() {
		return getString("multi_select");
	}

	public void selectItem(int row) {
		setIndex(row);
	}
}
