/*
 * Asks for one market's delisted-stock codes and hands them to the list base class to quote.
 * initLayout sets the column tables and calls queryCodes with the launch intent, and onNewIntent
 * calls it again with the new intent. queryCodes shows the progress dialog, sends a function 228
 * packet and keeps its request id. onSuccess drops other replies, builds StockItems from the rows,
 * replaces stockList and calls requestData.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.content.Intent;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.body.info.CodeListPacket;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.NetworkSender;

import java.util.ArrayList;

/**
 * The delisted board (退市板块): the codes of a market's delisted stocks (a 228 reply), listed with
 * their quotes and sorted by their change like the board's quote tab page. The market comes with
 * the intent ("market_type"), else 0.
 */
public class ExitMarketStockActivity extends AbstractSinglePageHListActivity {
	private String marketKey;
	/**
	 * Id of the latest code request; a reply to an earlier request, for example one sent before
	 * onNewIntent, no longer matches and is ignored.
	 */
	private int codeRequestId;

	private final ResultHandler codeHandler = new ResultHandler() {
		@Override
		public void onFinish() {
			dismissProgressDialog();
			showToast("获取失败");
		}

		@Override
		public void onSuccess(Message message) {
			dismissProgressDialog();
			if (!(message.obj instanceof Packet)) {
				return;
			}
			Packet packet = (Packet) message.obj;
			if (packet.getRequestId() != codeRequestId || packet.getFunctionId() != 228) {
				return;
			}
			CodeListPacket reader = new CodeListPacket(packet.getBody());
			reader.moveToStart();
			ArrayList<StockItem> items = new ArrayList<StockItem>();
			while (reader.moveToNextRow()) {
				// The code type arrives as text and is parsed to a short, so a non-numeric value
				// throws NumberFormatException out of onSuccess.
				items.add(new StockItem(reader.getCode(), Short.parseShort(reader.getCodeType())));
			}
			stockList = items;
			requestData();
		}
	};

	private void queryCodes(Intent intent) {
		// A null intent and a missing extra both give market 0, which is sent as the string "0".
		marketKey = String.valueOf(intent == null ? 0 : intent.getIntExtra("market_type", 0));
		showProgressDialog();
		Packet packet = new Packet(0, 228);
		packet.setField("market_type", marketKey);
		codeRequestId = NetworkSender.send(packet, codeHandler);
	}

	@Override
	protected void initLayout() {
		// The four arrays are parallel, with ten entries each and one entry per column; the name
		// column's id is -1.
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, 10070 };
		this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23 };
		this.sortFieldId = 10057;
		this.titleColumn = 3;
		this.title = "退市板块";
		this.stockList = new ArrayList<StockItem>();
		queryCodes(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		queryCodes(intent);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return title;
	}
}
