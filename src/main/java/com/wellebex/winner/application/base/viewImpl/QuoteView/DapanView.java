package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

/**
 * The index page (大盘指数) of the quotes tab: the indexes whose codes the cache keeps ("page_indexs",
 * or the Shanghai / CSI lists the bundle's "index_type" names), with their quotes.
 */
public class DapanView extends AbstractSinglePageHListView {
	private String indexCacheKey = "page_indexs";
	private String title = "大盘指数";

	public DapanView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initData();
	}

	private void applyIndexType() {
		String type = bundle == null ? null : bundle.getString("index_type");
		if ("sz_indexs".equals(type)) {
			indexCacheKey = "sz_indexs";
			title = "上证指数";
		} else if ("zz_indexs".equals(type)) {
			indexCacheKey = "zz_indexs";
			title = "中证指数";
		} else {
			indexCacheKey = "page_indexs";
			title = "大盘指数";
		}
	}

	/** The cached codes, "codeType-code" joined by commas; codes that do not parse are skipped. */
	private void loadIndexes() {
		String codes = AppCore.getInstance().getCache().getValue(indexCacheKey);
		dataList = new ArrayList<StockItem>();
		if (codes == null) {
			return;
		}
		for (String code : codes.split(",")) {
			StockItem item = StringUtils.toStockItem(code);
			if (item != null) {
				dataList.add(item);
			}
		}
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void onSetupContent() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比" };
		columnIds = new int[] { -1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1, -1 };
		sortTypes = new byte[] { 1, 49, 72, 2, 50, 51, 47, 48, 3, 93, 72 };
		extraParams = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13 };
		sortFieldId = 0;
		sortColumn = 0;
		applyIndexType();
		loadIndexes();
		loadSortedPage(-1, title);
	}
}
