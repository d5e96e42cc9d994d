package com.wellebex.winner.trade.query;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.trade.views.listview.ColumnConfig;
import com.wellebex.winner.trade.views.listview.ListRow;

import java.util.List;

/**
 * 持仓数据源
 */
public interface TradeQueryDataSource {

	/**
	 * 创建查询请求
	 */
	FieldParser buildRequest();

	/**
	 * 解析应答到数据项
	 */
	List<ListRow> parseResponse(Packet packet);

	/**
	 * 获取列配置数据
	 */
	ColumnConfig getColumns();
}
