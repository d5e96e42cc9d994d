/*
 * Receives network replies for the remind screen and routes each packet by its function id. The
 * query reply rebuilds the remind list rows, the three save ids report either success or the
 * server's error text, and 1039 updates the current stock's quote and limit prices. List redraws
 * and the success actions are posted with runOnUiThread rather than done here. The query branch
 * also stores the parsed packet in activity.resultSet, which RemindItemClickListener and
 * RestoreFormTask later read by row index.
 */
package com.wellebex.winner.application.hsactivity.remind;

import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.quote.realtime.RealtimePacket;
import com.wellebex.sdk.comm.packet.biz.remind.RemindQueryPacket;
import com.wellebex.sdk.comm.packet.biz.remind.RemindResultPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.views.listview.ItemText;
import com.wellebex.winner.trade.views.listview.ListRow;

import java.util.ArrayList;
import java.util.List;

class StockRemindHandler extends ResultHandler {
	final StockRemindActivity activity;

	StockRemindHandler(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		if (packet.getFunctionId() == 818561) { // 查询回调
			byte[] bytes = packet.getBody();
			RemindQueryPacket resultSet = new RemindQueryPacket(bytes);
			int upColor = activity.getResources().getColor(R.color.stock_up_color);
			int downColor = activity.getResources().getColor(R.color.stock_down_color);
			int stopColor = activity.getResources().getColor(R.color.stock_stop_color);
			List<ListRow> datas = new ArrayList<ListRow>();
			// Stays -1 when no record matches currentStock; if several records match, the last one
			// wins.
			int position = -1;
			resultSet.beforeFirst();
			for (int i = 0; i < resultSet.getRowCount(); i++) {
				resultSet.setIndex(i);
				ListRow row = new ListRow();
				String stockName = resultSet.getStockName();
				row.setFirstItem(new ItemText(stockName));
				// Each row shows the name, then the up price, the down price and the percent; a
				// column whose flag is not "1" shows "--" in the stop color. For example, upFlag
				// "1" with upPrice "12.50" gives "12.50" in the up color. percentFlag "1" with
				// risePercent "5" gives "5%", and the percent cell gets no color.
				String upValue = resultSet.getUpFlag().equals("1") ? resultSet.getUpPrice() : "--";
				ItemText upCell = new ItemText(upValue);
				upCell.setTextColor(resultSet.getUpFlag().equals("1") ? upColor : stopColor);
				row.setSecondItem(upCell);
				String downValue = resultSet.getDownFlag().equals("1") ? resultSet.getDownPrice() : "--";
				ItemText downCell = new ItemText(downValue);
				downCell.setTextColor(resultSet.getDownFlag().equals("1") ? downColor : stopColor);
				row.setThirdItem(downCell);
				String percentValue = resultSet.getPercentFlag().equals("1") ? resultSet.getRisePercent() + "%" : "--";
				row.setFourthItem(new ItemText(percentValue));
				row.setMenuItems(activity.menuItems);
				datas.add(row);
				// The market type is an int on currentStock but a string in the packet, so it is
				// compared as text, e.g. 1 against "1".
				if (activity.currentStock != null && activity.currentStock.getCode().equals(resultSet.getStockCode())
						&& String.valueOf(activity.currentStock.getMarketType()).equals(resultSet.getMarketType())) {
					position = i;
				}
			}
			activity.remindAdapter.setItems(datas);
			activity.runOnUiThread(new RefreshAdapterTask(this));

			// Stored only after the rows are built, so readers of resultSet still see the previous
			// query until this point.
			activity.resultSet = resultSet;

			// Only the first list after arriving from the stock detail selects the matching row,
			// and position may still be -1 here. The flag is cleared so later queries do not
			// select again.
			if (activity.fromStockDetail) {
				activity.fromStockDetail = false;
				activity.selectRow(position);
			}
		} else if (packet.getFunctionId() == 818572
				|| packet.getFunctionId() == 818571
				|| packet.getFunctionId() == 818570) {
			byte[] bytes = packet.getBody();
			RemindResultPacket resultSet = new RemindResultPacket(bytes);
			String error_no = resultSet.getString("error_no");// 错误码
			// An empty or "0" error_no counts as success.
			if (TextUtils.isEmpty(error_no) || error_no.equals("0")) {
				activity.runOnUiThread(new SaveResultTask(this));
			} else {
				StringUtils.showToast(resultSet.getErrorInfo());
			}
		} else if (packet.getFunctionId() == 1039) { // 设置涨停跌停价
			byte[] bytes = packet.getBody();
			RealtimePacket value = new RealtimePacket(bytes);
			if (value.locateStock(activity.currentStock.getStockItem())) {
				activity.priceUnit = value.getPriceUnit();
				activity.currentStock.setPrevClosePrice(value.getPrevClosePrice());
				activity.currentStock.setNewPrice(value.getNewPrice());
				activity.currentStock.setTradeUnit(value.getTradeUnit());
				activity.upLimitPrice = value.getUpLimitPrice();
				activity.downLimitPrice = value.getDownLimitPrice();
				activity.refreshStockView();
				EditText textView = (EditText) activity.popupTextView.getTag();
				if (textView != null) {
				}
			}
		}
	}

}
