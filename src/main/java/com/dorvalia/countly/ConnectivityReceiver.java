/*
 * Broadcast receiver that recomputes, on each connectivity change, whether the parent service may
 * upload, and writes the result to the service's sendable flag, which SendTask reads.
 */
package com.dorvalia.countly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {

	final NetworksCountlyService parent;

	ConnectivityReceiver(NetworksCountlyService parent) {
		this.parent = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String netType = NetworkUtil.getNetworkType(context);

		// This is true for the WHOLE_NETWORK policy in any network state, and for WIFE_ONLY only
		// while NetworkUtil reports "wife"; any other stored policy name leaves sending off.
		parent.sendable = parent.networkPolicy.equals(NetworkPolicy.WHOLE_NETWORK.name())
				|| (parent.networkPolicy.equals(NetworkPolicy.WIFE_ONLY.name()) && netType
						.equals("wife"));

		NetworksCountlyService.logDebug("NetworksCountlyService",
				"change sendable : " + parent.sendable);
	}
}
