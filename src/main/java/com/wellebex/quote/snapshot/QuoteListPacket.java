package com.wellebex.quote.snapshot;


public class QuoteListPacket extends QuoteBase {
	public QuoteListPacket() {
	}

	public QuoteListPacket(byte[] body) {
		super(body);
	}

	public int getCount() {
		return getInt("count");
	}

	public String getDataList() {
		return getString("data_list");
	}

	public String getHeader() {
		return getString("header");
	}

	public int getItemCount() {
		return getInt("item_count");
	}

	public String getItems() {
		return getString("items");
	}

	public int getPacketCount() {
		return getInt("packet_count");
	}

	public String getPacketData() {
		return getString("packet_data");
	}
}
