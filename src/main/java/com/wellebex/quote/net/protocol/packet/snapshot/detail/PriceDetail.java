package com.wellebex.quote.net.protocol.packet.snapshot.detail;

import com.wellebex.quote.snapshot.QuotePacket;

public class PriceDetail extends QuotePacket {
	public PriceDetail() {
	}

	public PriceDetail(byte[] body) {
		super(body);
	}

	public long getAmount() {
		return (long) getDouble("entrust_amount");
	}

	public float getBasePrice() {
		return (float) getDouble("base_price");
	}

	public long getFloatVolume() {
		return (long) getDouble("float_volume");
	}

	public int getLowerLimit() {
		return getInt("lower_limit");
	}

	public float getOpenInterest() {
		return (float) getDouble("open_interest");
	}

	public float getRatio() {
		return (float) getDouble("ratio");
	}

	public float getReferenceValue() {
		return (float) getDouble("reference_value");
	}

	public long getSequenceNo() {
		return (long) getDouble("sequence_no");
	}

	public long getTotalVolume() {
		return (long) getDouble("total_volume");
	}

	public int getUpperLimit() {
		return getInt("upper_limit");
	}
}
