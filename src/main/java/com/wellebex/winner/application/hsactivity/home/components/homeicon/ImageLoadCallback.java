/*
 * Picasso callback for one icon: on failure it posts ImageLoadTask on the host view two seconds
 * later, and after a successful load of an https URL it starts an ImageCacheTask on a new thread.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {
	final FormatNetData host;
	Runnable retryTask;
	String url;
	ImageView imageView;
	
	public ImageLoadCallback(FormatNetData host, ImageView imageView, String url) {
		this.host = host;
		retryTask = new ImageLoadTask(this);
		this.url = url;
		this.imageView = imageView;
	}
	
	@Override
	public void onError() {
		host.postDelayed(retryTask, 2000);
	}

	@Override
	public void onSuccess() {
		if (url.startsWith("https")) {
			new Thread(new ImageCacheTask(this)).start();
		}
	}
}
