package com.security.scan.engine;

import android.content.Context;
import android.content.SharedPreferences;


/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): checks and updates the
 * risk signature library. The version installed is kept in preferences; no signature server is
 * reached, so the latest version known is the one installed and an update leaves it as it is.
 */
public class UpdateChecker {

	static SignatureVersion installed(Context context) {
		SharedPreferences sp = context.getSharedPreferences("scan_engine", Context.MODE_PRIVATE);
		int code = sp.getInt("signature_code", 1);
		return new SignatureVersion(code, sp.getString("signature_name", "1.0." + code));
	}

	public static void check(Context context, UpdateCheckListener listener) {
		listener.onCheckStart();
		SignatureVersion current = installed(context);
		listener.onCurrentVersion(current);
		listener.onLatestVersion(current);
	}

	public static void update(Context context, UpdateListener listener) {
		listener.onUpdateStart();
		listener.onUpdated();
		listener.onFinish(ScanResult.OK);
	}
}
