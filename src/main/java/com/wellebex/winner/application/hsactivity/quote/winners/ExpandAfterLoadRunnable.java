/*
 * Posted to the handler to expand a group after a load; the group index is read from the
 * response's status code, which is the key under which onResponse stored the data.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import com.wellebex.winner.network.http.HttpResponse;

class ExpandAfterLoadRunnable implements Runnable{
	
	final WinnersListActivity activity;
	final HttpResponse response;
	
	ExpandAfterLoadRunnable(WinnersListActivity activity, HttpResponse response){
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		activity.listView.expandGroup(response.getStatusCode());
	}
	
}
