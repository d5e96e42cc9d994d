package com.net.connection.client.callback;

import com.net.data.Packet;

/**
 * A request whose reply packets are handed back.
 */
public abstract class ResultCallback extends Callback {
	public abstract void onResult(Packet[] packets);
}
