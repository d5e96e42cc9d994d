package com.d.a.a;

import android.content.Context;

import com.security.scan.engine.UpdateCheckListener;
import com.security.scan.engine.UpdateChecker;
import com.security.scan.engine.UpdateListener;

/**
 * Stand-in for the security-scan engine SDK under its obfuscated names (com.d.a.a, an engine not
 * rebuilt): the update checker; a() with a check listener
 * checks the versions, with an update listener it updates.
 */
public class s extends UpdateChecker {

	public static void a(Context context, UpdateCheckListener listener) {
		check(context, listener);
	}

	public static void a(Context context, UpdateListener listener) {
		update(context, listener);
	}
}
