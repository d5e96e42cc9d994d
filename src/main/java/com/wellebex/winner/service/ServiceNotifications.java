/*
 * Gives the services a notification manager and a builder tied to one shared channel, creating
 * that channel on first use.
 */
package com.wellebex.winner.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification channel the app's services post on.
 */
final class ServiceNotifications {

	static final String CHANNEL_ID = "winner_service";

	private ServiceNotifications() {
	}

	static NotificationManager manager(Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist from API 26; creating it only when absent keeps the name and importance
		// set the first time.
		if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL_ID) == null) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息与下载", NotificationManager.IMPORTANCE_DEFAULT));
		}
		return nm;
	}

	static Notification.Builder builder(Context context) {
		// Called first so the channel exists before a notification built on it is posted.
		manager(context);
		Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID)
				: new Notification.Builder(context);
		// An app icon id of 0 falls back to a platform icon, since a notification needs a small
		// icon.
		return b.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
				: android.R.drawable.stat_notify_more);
	}
}
