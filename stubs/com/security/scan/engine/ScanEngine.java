package com.security.scan.engine;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): scans the installed
 * packages that the package manager lists (the quick scan only those the user installed) on a
 * thread of its own and reports each to the listener on the main thread. It holds no risk
 * signatures, so it finds no app risky. It also stops and uninstalls apps for the app's list.
 */
public class ScanEngine {
	private final Context context;
	private final ScanListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;

	ScanEngine(Context context, ScanListener listener) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.listener = listener;
	}

	public void startQuickScan() {
		start(false);
	}

	public void startFullScan() {
		start(true);
	}

	public void cancelScan() {
		cancelled = true;
	}

	private void start(final boolean full) {
		cancelled = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				scan(full);
			}
		}, "scan-engine").start();
	}

	private void scan(boolean full) {
		PackageManager pm = context.getPackageManager();
		final List<ScanItem> items = new ArrayList<ScanItem>();
		try {
			for (PackageInfo p : pm.getInstalledPackages(0)) {
				ApplicationInfo ai = p.applicationInfo;
				if (!full && ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					continue;
				}
				items.add(new ScanItem(ai == null ? p.packageName : String.valueOf(pm.getApplicationLabel(ai)),
						p.packageName));
			}
		} catch (RuntimeException e) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onError(ScanResult.FAILED, new ScanError(1, "package list unavailable"));
				}
			});
			return;
		}
		final int total = items.size();
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onInit();
				listener.onStart(total);
			}
		});
		for (int i = 0; i < total; i++) {
			if (cancelled) {
				break;
			}
			final ScanItem item = items.get(i);
			final int checked = i + 1;
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onItemStart(item, total);
					listener.onItemScanned(item, checked, total);
				}
			});
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (cancelled) {
					listener.onCancel(ScanResult.CANCELLED);
				} else {
					listener.onFinish(ScanResult.OK);
				}
			}
		});
	}

	public static void stopApp(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		am.killBackgroundProcesses(packageName);
	}

	public static void uninstallApp(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
