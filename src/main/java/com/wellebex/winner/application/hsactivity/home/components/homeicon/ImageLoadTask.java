/*
 * Retry step posted by ImageLoadCallback: it reloads an https URL into the same image view with
 * the same callback, and for any other URL loads the default icon instead, so each further error
 * schedules another retry.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import com.wellebex.stockwinner.dhzq.R;
import com.squareup.picasso.Picasso;

class ImageLoadTask implements Runnable {
	final ImageLoadCallback callback;
	ImageLoadTask(ImageLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		if (callback.url.startsWith("https")) {
			Picasso.with(callback.host.getContext()).load(callback.url).into(callback.imageView, callback);
		} else {
			Picasso.with(callback.host.getContext()).load(R.drawable.icon_home_default).into(callback.imageView, callback);
		}
		}
}
