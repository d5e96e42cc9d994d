package com.wellebex.winner.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.winner.application.hsactivity.message.JpushMessageCenterActivity;

/**
 * Posts a message of the message centre as a notification whose tap opens the message.
 */
final class MessageNotifier {

	private static int nextId = 200;

	private MessageNotifier() {
	}

	static synchronized void show(Context context, String title, String text) {
		android.app.Notification.Builder b = ServiceNotifications.builder(context).setContentTitle(title)
				.setContentText(text).setAutoCancel(true);
		// Its tap opens the message, its title and text, as a tapped push message (type 100) opens.
		Intent open = new Intent(context, JpushMessageCenterActivity.class)
				.putExtra("msg", new PushMessage(title, text, "100", null, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		b.setContentIntent(PendingIntent.getActivity(context, nextId, open, PendingIntent.FLAG_IMMUTABLE));
		ServiceNotifications.manager(context).notify(nextId++, b.build());
	}
}
