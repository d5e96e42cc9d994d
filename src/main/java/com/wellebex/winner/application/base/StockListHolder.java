package com.wellebex.winner.application.base;

import com.wellebex.winner.model.StockModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The stocks of the list a stock screen was opened from, so that screen can step through them.
 */
public class StockListHolder {

	private static final StockListHolder instance = new StockListHolder();
	private final List<StockModel> models = new ArrayList<StockModel>();

	public static StockListHolder getInstance() {
		return instance;
	}

	public void setModelList(List<StockModel> list) {
		models.clear();
		if (list != null) {
			models.addAll(list);
		}
	}

	public List<StockModel> getModelList() {
		return models;
	}
}
