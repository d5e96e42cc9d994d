/*
 * Shows a confirm dialog whose positive button closes it, stops ProtectService and then calls
 * AppCore's exitApp; the negative button only dismisses the dialog.
 */
package com.wellebex.winner.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.application.base.AppCore;

/**
 * Leaving the app from a trade screen: asks first, then exits.
 */
public class AppExitHelper {

	public static void exitApp(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定退出程序?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The service is stopped through the activity before AppCore.exitApp runs.
						activity.stopService(new android.content.Intent(activity,
								com.wellebex.winner.service.ProtectService.class));
						AppCore.getInstance().exitApp();
					}
				}).setNegativeButton("取消", null).show();
	}

	public static void exit(Activity activity) {
		exitApp(activity);
	}
}
