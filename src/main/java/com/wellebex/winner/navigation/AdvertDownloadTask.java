package com.wellebex.winner.navigation;

import java.util.Iterator;
import java.util.List;

class AdvertDownloadTask implements Runnable{
	
	final List urls;
	
	final AdvertiseManager owner;
	
	AdvertDownloadTask(AdvertiseManager owner, List urls) {
	      this.owner = owner;
	      this.urls = urls;
	   }
	
	@Override
	public void run() {
		Iterator iterator = this.urls.iterator();
		while(iterator.hasNext()) {
			String url = (String)iterator.next();
			
			try {
				// Other schemes are skipped, and a failing URL is logged while the loop moves on;
				// afterwards the whole list is cleared.
				if(url.startsWith("res://")) {
					this.owner.copyAssetToFile(url.substring(6));
				}else if(url.startsWith("macs://")) {
					int request = this.owner.queryNetworkStatus(url.substring(7), this.owner.handler);
					this.owner.pendingBitmaps.put(Integer.valueOf(request), this.owner.advertisements);
				}else if(url.startsWith("http://")) {
					this.owner.downloadImage(url);
				}
			} catch (Exception e) {
				AppLog.log("AdvertiseHelper", url + " download falied\n " + e);
			}
		}
		this.urls.clear();
	}

}
