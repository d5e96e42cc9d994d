package com.wellebex.winner.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Posts a message of the message centre as a notification that opens the app.
 */
final class MessageNotifier {

	private static int nextId = 200;

	private MessageNotifier() {
	}

	static synchronized void show(Context context, String title, String text) {
		android.app.Notification.Builder b = ServiceNotifications.builder(context).setContentTitle(title)
				.setContentText(text).setAutoCancel(true);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			b.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
		}
		ServiceNotifications.manager(context).notify(nextId++, b.build());
	}
}
