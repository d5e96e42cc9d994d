/*
 * Sends one A/H pair request while the page is laid out and keeps its request id. When the reply
 * arrives, each reply row becomes two list entries, the row's code and then its paired code. That
 * list replaces the base page's stock list, and requestData then asks the quotes for it. The
 * progress dialog shown in initLayout closes when the reply handler succeeds or finishes.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Message;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.body.quote.AhQuotePacket;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.NetworkSender;

import java.util.ArrayList;

/**
 * The A/H page (港股AH): the stocks of the A/H pairs (a 5005 reply), each A share followed by its
 * Hong Kong share, listed with their quotes and sorted by their change.
 */
public class AHActivity extends AbstractSinglePageHListActivity {
	private int pairRequestId;

	private final ResultHandler pairHandler = new ResultHandler() {
		@Override
		public void onFinish() {
			dismissProgressDialog();
		}

		@Override
		public void onSuccess(Message message) {
			dismissProgressDialog();
			if (!(message.obj instanceof Packet)) {
				return;
			}
			Packet packet = (Packet) message.obj;
			// Only an A/H reply is read, and only if it carries the id this page sent or the id 0.
			// Any other packet is dropped and the list stays empty.
			if (packet.getFunctionId() != AhQuotePacket.FUNCTION_ID
					|| (packet.getRequestId() != pairRequestId && packet.getRequestId() != 0)) {
				return;
			}
			AhQuotePacket reader = new AhQuotePacket(packet.getBody());
			reader.moveToStart();
			ArrayList<StockItem> items = new ArrayList<StockItem>();
			while (reader.hasMoreRows()) {
				reader.moveToNextRow();
				items.add(reader.getCodeInfo());
				items.add(reader.getPairCodeInfo());
			}
			// The list must be in place before requestData, because the base page asks quotes for
			// stockList.
			stockList = items;
			requestData();
		}
	};

	@Override
	protected void initLayout() {
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054 };
		this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22 };
		this.sortFieldId = 10057;
		this.titleColumn = 3;
		this.title = "港股AH";
		this.stockList = new ArrayList<StockItem>();
		showProgressDialog();
		pairRequestId = NetworkSender.send(new QuotePacket(QuotePacket.QUOTE_SYSTEM, AhQuotePacket.FUNCTION_ID), pairHandler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return title;
	}
}
