package com.wellebex.winner.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's process alive while the main screen runs: it stays in the foreground with an
 * ongoing notification that brings the app back, and is restarted by the system if killed.
 * The main screen starts it and stops it at exit.
 */
public class ProtectService extends Service {

	static final int NOTIFICATION_ID = 110;

	@Override
	public void onCreate() {
		super.onCreate();
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		Notification.Builder b = ServiceNotifications.builder(this)
				.setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
				.setContentText("正在运行").setOngoing(true);
		if (launch != null) {
			b.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
		}
		startForeground(NOTIFICATION_ID, b.build());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		stopForeground(true);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
