package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.wellebex.winner.application.base.AppCore;

/**
 * The notice of the repurchase agency businesses: open() asks the client to agree to the agency
 * rules of a mode (0: 泉购通, 1: 泉银通, the abandon), openInfo() shows the business description.
 * The listener hears whether the client agreed. prepare() reads the texts from the configuration
 * ("bjhg_agency_rights_0", "bjhg_agency_rights_1" and "bjhg_agency_info").
 */
public class RightsDialog {

	public interface OnRightsListener {
		void onResult(boolean agreed);
	}

	private static final String[] rightsTexts = new String[2];
	private static String infoText;

	private final Context context;
	private final int mode;
	private final OnRightsListener listener;

	public RightsDialog(Context context, int mode, OnRightsListener listener) {
		this.context = context;
		this.mode = mode;
		this.listener = listener;
	}

	public static void prepare() {
		rightsTexts[0] = AppCore.getInstance().getConfigManager().getConfig("bjhg_agency_rights_0");
		rightsTexts[1] = AppCore.getInstance().getConfigManager().getConfig("bjhg_agency_rights_1");
		infoText = AppCore.getInstance().getConfigManager().getConfig("bjhg_agency_info");
	}

	private static String text(String value) {
		return value == null ? "" : value.replace("\\n", "\n");
	}

	public void open() {
		new AlertDialog.Builder(context).setTitle(mode == 1 ? "泉银通" : "泉购通")
				.setMessage(text(rightsTexts[mode == 1 ? 1 : 0]))
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onResult(true);
					}
				}).setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onResult(false);
					}
				}).show();
	}

	public void openInfo() {
		new AlertDialog.Builder(context).setTitle("报价回购业务申请").setMessage(text(infoText))
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onResult(true);
					}
				}).setNegativeButton("取消", null).show();
	}
}
