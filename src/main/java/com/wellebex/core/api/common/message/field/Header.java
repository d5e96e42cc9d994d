package com.wellebex.core.api.common.message.field;

import com.wellebex.core.api.message.format.dataset.FundListWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * The header of a message-center message: the datasets it carries, in order.
 */
public class Header {
	private final List<FundListWriter> datasets = new ArrayList<FundListWriter>();

	public void addDataset(FundListWriter dataset) {
		datasets.add(dataset);
	}

	/** The dataset at an index, or null when the message carries fewer. */
	public FundListWriter getDataset(int index) {
		return index >= 0 && index < datasets.size() ? datasets.get(index) : null;
	}

	public int getDatasetCount() {
		return datasets.size();
	}
}
