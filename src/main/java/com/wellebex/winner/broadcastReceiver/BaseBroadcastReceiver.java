/*
 * Routes app broadcasts by action. A message-view action stashes its extras in a static slot. It
 * then opens the splash screen when no account is set, goes to page 1-22 when the app is in front,
 * or otherwise starts HsMainActivity in a new task through page 1-4. Boot completion starts the
 * message service, and each network-status action sends an empty trade request. The returned
 * request ids are kept in sslHandle and netHandle, so the LoadBalanceHandler holding this receiver
 * can match each response to its channel and write servers and the address back into these fields.
 */
package com.wellebex.winner.broadcastReceiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.ServerAddress;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.MessageServiceHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

public class BaseBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * A single static slot shared by all instances. A later message-view broadcast overwrites
	 * extras that were never taken.
	 */
	private static Bundle pendingExtras;

    public static boolean hasPendingExtras()
    {
        return pendingExtras != null;
    }

    /**
     * Reads only the most recent task and compares the package of its top activity with this app's
     * package. It returns false when no task is reported.
     */
    protected static boolean isAppInForeground(Context ctxt)
    {
        String app = ctxt.getPackageName();
        ActivityManager mgr = (ActivityManager) ctxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = mgr.getRunningTasks(1);
        boolean yes = false;
        if (tasks.size() > 0)
        {
            ComponentName top = tasks.get(0).topActivity;
            if (app.equals(top.getPackageName()))
            {
                yes = true;
            }
        }
        return yes;
    }

    /**
     * Hands the extras over and clears the slot, so a second call returns null and
     * hasPendingExtras turns false.
     */
    public static Bundle takePendingExtras()
    {
        Bundle result = pendingExtras;
        pendingExtras = null;
        return result;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean account = StringUtils.getCurrentAccount(context) != null;

		if ("com.wellebex.winner.message.view".equals(intent.getAction()))
		{
			// The extras are stored before the account check, so they are still waiting when the
			// splash path runs.
			BaseBroadcastReceiver.pendingExtras = intent.getExtras();
			if (!account)
			{
				ActivityNavigator.startSplash(context);
				return;
			}
			if (isAppInForeground(context))
			{
				ActivityNavigator.navigateTo(context, "1-22");
			}
			else
			{
				Intent param = new Intent(context, HsMainActivity.class);
				param.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				param.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				param.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				ActivityNavigator.navigateWithIntent(context, "1-4", param);
			}
			return;
		}
		else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
		{
			MessageServiceHelper.startMessageService(context);
		}
		else if ("com.wellebex.winner.network.status.sslchannel".equals(intent.getAction()))
		{
			Log.e("--------->", "-----NETWORK_STATUS_SSLCHANNEL---------");
			// The request id is kept so the handler can tell an SSL-channel response from a
			// net-channel response that uses the same handler.
			sslHandle = TradeRequests.sendEmptyRequest(statusHandler);
		}
		else if ("com.wellebex.winner.network.status.netchannel".equals(intent.getAction()))
		{
			Log.e("--------->", "-----NETWORK_STATUS_NETCHANNEL---------");
			netHandle = TradeRequests.sendEmptyRequest(statusHandler);
		}
	}

	/**
	 * Both ids stay 0 until the matching status broadcast has sent a request.
	 */
	int netHandle;

	int sslHandle;

	List<ServerAddress> netServers = new ArrayList<ServerAddress>();

	List<ServerAddress> sslServers = new ArrayList<ServerAddress>();

	String currentAddress = null;

	/**
	 * Passing this lets the handler replace netServers, sslServers and currentAddress on this
	 * receiver.
	 */
	private Handler statusHandler = new LoadBalanceHandler(this);


}
