package com.wellebex.sdk.net.protocol.packet.biz;

import com.wellebex.protocol.data.table.model.core.DataSet;
import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * The site list (function 1008): one row per server, its tcp and ssl site as JSON
 * ({"ip":..,"port":..,"is_connected":..}) in the columns "tcp_site" and "ssl_site".
 */
public class SiteListPacket extends FieldParser {
	public static final int FUNCTION_ID = 1008;

	public SiteListPacket() {
		super(0, FUNCTION_ID);
	}

	public SiteListPacket(byte[] body) {
		super(body);
		functionId = FUNCTION_ID;
	}

	public DataSet getDataSet() {
		return this;
	}

	public String getTcpSiteInfo() {
		return getString("tcp_site");
	}

	public String getSslSiteInfo() {
		return getString("ssl_site");
	}
}
