/*
 * Returns an open stream the caller must close; an unknown id throws Resources.NotFoundException.
 */
package com.wellebex.winner.navigation;

import android.content.Context;

import java.io.InputStream;

/**
 * Opens the app's raw resources.
 */
public class ResourceUtils {

	public static InputStream openRaw(Context context, int resId) {
		return context.getResources().openRawResource(resId);
	}
}
