/*
 * Passes toasts and alerts for the trade query pages straight to StringUtils, with the message,
 * context and click listener unchanged.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.DialogInterface;

import com.wellebex.winner.navigation.StringUtils;

/**
 * Toasts and alerts of the trade query pages.
 */
public class UiUtils {

	public static void showToast(String message) {
		StringUtils.showToast(message);
	}

	public static void showAlert(Context context, String message, DialogInterface.OnClickListener listener) {
		StringUtils.showAlert(context, message, listener);
	}
}
