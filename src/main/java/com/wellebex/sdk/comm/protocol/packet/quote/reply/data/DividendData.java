package com.wellebex.sdk.comm.protocol.packet.quote.reply.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The dividends of one stock, oldest first.
 */
public class DividendData {
	public List<DividendItem> items = new ArrayList<DividendItem>();
}
