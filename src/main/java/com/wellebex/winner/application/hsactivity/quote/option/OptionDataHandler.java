/*
 * Handles network replies for the option T-quote screen and tells them apart by function id. A
 * 5016 reply carries quote rows. Each row becomes an item in the activity's data model, with
 * prices divided by a scale. The items are then sorted by exercise price, pushed to the list view
 * on the UI thread, and registered for push updates. A 5017 reply carries expiry date rows, which
 * are collected into ExpiryInfo objects and handed to the list view. Replies with other ids are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.model.QuoteField;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.quote.option.view.ExpiryInfo;
import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

class OptionDataHandler extends ResultHandler {

	final StockOptionDetailListActivity activity;
	
	OptionDataHandler(StockOptionDetailListActivity context) {
		super();
		activity=context;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		if (packet.getFunctionId() == 5016) {
			ResultSet resultSet = new ResultSet(packet.getData());
			// Clearing the model first makes each reply replace the list rather than append to it.
			activity.dataModel.getItems().clear();
			for (int index = 0; index < resultSet.getRowCount(); index++) {
				resultSet.moveTo(index);
				DecimalFormat nf = NumberFormats.getFormat(resultSet.getStockItem());
				//行权价
				QuoteField exePriceField = (QuoteField) resultSet
						.getFieldObject((byte) 117);
				
				// The divisor comes from the code table entry for the row's code when there is
				// one, and otherwise from the field's own price scale. It is written to the
				// activity's static priceScale, so each row overwrites the value used by the
				// previous row.
				StockItem stockItem = resultSet.getStockItem();
				StockEntry entry = NumberFormats.getCodeTable().findByCode(stockItem.getCode());
				if (entry != null) {
					StockOptionDetailListActivity.priceScale = entry.priceUnit;
				} else {
					StockOptionDetailListActivity.priceScale = exePriceField.getPriceScale();
				}
				// Each raw price field is divided by the divisor before formatting; for example, a
				// raw value of 2500 with a divisor of 1000 becomes 2.5 and is then formatted with
				// the row's number format.
				activity.dataModel.addItem(nf.format(Float.valueOf(exePriceField.getValue()).floatValue()/StockOptionDetailListActivity.priceScale), ""
						+ exePriceField.getUnit(), nf.format(Float
						.valueOf(resultSet.getFieldValue((byte) 52))
						.floatValue()/StockOptionDetailListActivity.priceScale), resultSet.getFieldValue((byte) 53), nf
						.format(Float.valueOf(
								resultSet.getFieldValue((byte) 62)).floatValue()/StockOptionDetailListActivity.priceScale),
						resultSet.getFieldValue((byte) 63), resultSet.getStockItem(),
						resultSet.getFieldValue((byte) 1), nf.format(Float
								.valueOf(resultSet.getFieldValue((byte) 2))
								.floatValue()/StockOptionDetailListActivity.priceScale), nf.format(Float
								.valueOf(resultSet.getFieldValue((byte) 77))
								.floatValue()/StockOptionDetailListActivity.priceScale));
			}
			// 进行排序
			for (int limit = activity.dataModel.getItems().size(); limit > 0; limit--) {
				// Bubble sort in ascending order of parsed exercise price, where each outer pass
				// shrinks the limit by one. With prices 3, 1, 2 the first pass swaps 3 and 1, then
				// 3 and 2, giving 1, 2, 3.
				for (int index = 0; index < limit-1; index++) {
					QuoteItem first = activity.dataModel.getItems().get(index);
					QuoteItem second = activity.dataModel.getItems().get(index+1);
					if (StringUtils.parseNumber(first.getExercisePrice()) > StringUtils.parseNumber(second.getExercisePrice())) {
						Collections.swap(activity.dataModel.getItems(), index, index+1);
					}
				}
			}
			// The list view is updated only after sorting. The same result set's stock items then
			// become the list returned by getDataList, and bindQuoteReceiver asks for pushes on
			// them.
			activity.runOnUiThread(new UpdateListRunnable(this));
			activity.dataList = StringUtils.toStockItems(resultSet);
			activity.bindQuoteReceiver();
		}else if(packet.getFunctionId() == 5017){
			// Expiry rows are read by column name rather than by numeric field id.
			FieldParser parser = new FieldParser(packet.getData());
			ArrayList<ExpiryInfo> dateList = new ArrayList<ExpiryInfo>();
			for (int index = 0; index < parser.getRowCount(); index++) {
				parser.moveTo(index);
				ExpiryInfo info = new ExpiryInfo();
				info.exeDate = parser.getString("exe_date");
				info.expDate = parser.getString("exp_date");
				info.numDate = parser.getString("num_date");
				dateList.add(info);
				parser.getString("exe_date");
				parser.getString("exp_date");
				parser.getString("num_date");
			}
			// The collected dates reach the list view on the UI thread through
			// UpdateDetailListRunnable.
			activity.runOnUiThread(new UpdateDetailListRunnable(this,dateList));
		}
	}

}
