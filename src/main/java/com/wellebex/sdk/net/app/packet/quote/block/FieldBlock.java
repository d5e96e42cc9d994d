/*
 * Builds a field block quote request, function 513 of system 109, that asks for chosen field ids
 * across several stocks. It keeps its own stock and field id lists and passes the whole list to
 * the inherited setter after every change.
 */
package com.wellebex.sdk.net.app.packet.quote.block;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Field block (quotes): a quote packet, function 513 of system 109.
 */
public class FieldBlock extends QuotePacket {
	public FieldBlock() {
		super(109, 513);
	}

	private final List<StockItem> stocks = new ArrayList<StockItem>();
	private final List<Byte> fieldIds = new ArrayList<Byte>();

	public void addStock(StockItem stock) {
		// A null stock is skipped. Otherwise the full list, not only the new stock, is passed on
		// each add.
		if (stock != null) {
			stocks.add(stock);
			setStocks(stocks);
		}
	}

	/**
	 * Replaces the kept ids rather than adding to them. A null array clears them, so a later
	 * addField starts from an empty list.
	 */
	@Override
	public void setFields(byte[] ids) {
		fieldIds.clear();
		if (ids != null) {
			for (byte b : ids) {
				fieldIds.add(b);
			}
		}
		writeFields();
	}

	public void addField(byte id) {
		fieldIds.add(id);
		writeFields();
	}

	private void writeFields() {
		byte[] ids = new byte[fieldIds.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = fieldIds.get(i);
		}
		// Calls the parent's setFields directly; going through the override would clear the kept
		// list.
		super.setFields(ids);
	}
}
