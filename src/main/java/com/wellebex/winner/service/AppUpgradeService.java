/*
 * Downloads an upgrade APK in the background while showing its progress in an ongoing
 * notification, then installs it. onStartCommand checks the URL, builds the notification with a
 * progress bar at zero and starts AppUpgradeDownloadThread with this service. The main-thread
 * handler then turns what code 0 into an install of apkFile and what code -1 into a failure toast.
 */
package com.wellebex.winner.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.DownloadCallback;

import java.io.File;

/**
 * Downloads the new version's APK named by the "mDownloadUrl" extra, showing its progress in a
 * notification, and starts its install when it is complete and valid.
 */
public class AppUpgradeService extends Service {

	/**
	 * Package-private, so other classes in this package can read and set the download state.
	 */
	File downloadDir;
	File apkFile;
	String downloadUrl;
	Notification notification;
	NotificationManager notificationManager;
	PendingIntent installIntent;
	DownloadCallback downloadCallback = new AppUpgradeListener(this);

	/** what 0: the APK is ready, install it; what -1: the download failed. */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// apkFile must be set before what 0 is sent; installApk returns quietly while it is
			// still null.
			if (msg.what == 0) {
				installApk(apkFile);
			} else if (msg.what == -1) {
				Toast.makeText(AppUpgradeService.this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		downloadUrl = intent == null ? null : intent.getStringExtra("mDownloadUrl");
		// A URL with no '/' at all, such as "app.apk", is rejected; START_NOT_STICKY keeps the
		// system from restarting the stopped service.
		if (downloadUrl == null || downloadUrl.lastIndexOf('/') < 0) {
			stopSelf();
			return START_NOT_STICKY;
		}
		notificationManager = ServiceNotifications.manager(this);
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.app_upgrade_notification);
		views.setTextViewText(R.id.app_upgrade_title, "正在下载新版本");
		views.setTextViewText(R.id.app_upgrade_text, "当前进度：0%");
		views.setProgressBar(R.id.app_upgrade_progressbar, 100, 0, false);
		notification = ServiceNotifications.builder(this).setOngoing(true).setContent(views).build();
		notification.contentView = views;
		installIntent = PendingIntent.getActivity(this, 0, installIntentFor(null), PendingIntent.FLAG_IMMUTABLE);
		// Id 111 keeps this notification apart from ProtectService's 110, and posting again with
		// 111 replaces it instead of adding another.
		notificationManager.notify(111, notification);
		// The download runs off the main thread; its outcome reaches the handler above.
		new AppUpgradeDownloadThread(this).start();
		return START_NOT_STICKY;
	}

	private Intent installIntentFor(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (file != null) {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		return intent;
	}

	/** The file is an APK the package manager can read. */
	boolean isApkValid(String path) {
		// getPackageArchiveInfo returns null when the file cannot be parsed as a package, so a
		// truncated or corrupt download counts as invalid.
		return getPackageManager().getPackageArchiveInfo(path, 0) != null;
	}

	void installApk(File file) {
		if (file == null) {
			return;
		}
		try {
			// ActivityNotFoundException comes when no activity accepts the APK view intent; a
			// toast is shown instead of crashing the service.
			startActivity(installIntentFor(file));
		} catch (android.content.ActivityNotFoundException e) {
			Toast.makeText(this, "无法安装新版本", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
