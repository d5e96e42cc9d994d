/*
 * Handles push-service broadcasts. If the screen is off it is briefly woken, and every intent's
 * extras are logged in readable form. On a tapped notification, the extra JSON is parsed into a
 * PushMessage. Message type "99" opens StockDetailActivity for the stock code carried in
 * messageId, and type "100" opens JpushMessageCenterActivity with the whole message. Registration,
 * custom-message, rich-push and connection-change actions are only logged. Any exception in
 * handling is caught and logged, so a bad broadcast never escapes the receiver.
 */
package com.wellebex.winner.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.winner.application.hsactivity.message.JpushMessageCenterActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AppLogger;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushNotificationReceiver extends BroadcastReceiver
{

	private static String logTag = "JPushNotificationReceiver";

	/**
	 * Kept on the instance and overwritten on each successfully parsed tap.
	 */
	private PushMessage pushMessage;

	/**
	 * Builds one line per key, reading the notification id as an int and the connection flag as a
	 * boolean. The extra JSON is expanded into one line per inner key, and every other key is read
	 * as a string. An empty extra is skipped with a log entry. Invalid JSON logs an error, but
	 * lines already appended stay in the result.
	 */
	private static String printBundle(Bundle bundle)
	{
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet())
		{
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID))
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}
			else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE))
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else if (key.equals(JPushInterface.EXTRA_EXTRA))
			{
				if (StringUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA)))
				{
					AppLogger.info(logTag, "This message has no Extra data");
					continue;
				}

				try
				{
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext())
					{
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				}
				catch (JSONException e)
				{
					AppLogger.error(logTag, "Get message extra JSON error!");
				}

			}
			else
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void onCustomMessage(Context context, Bundle bundle)
	{
	}

	private Handler handler = new Handler();

	@Override
	public void onReceive(final Context context, Intent intent)
	{
		try
		{
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			// The wake lock is acquired with a 2000 ms timeout, so it releases itself without an
			// explicit release call.
			if (!pm.isScreenOn())
			{
				//判断屏幕是否黑屏状态，实现点亮屏幕功能
				pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "TAG").acquire(2000);
			}
			Bundle bundle = intent.getExtras();
			// printBundle walks the bundle's keys. An intent with no extras therefore throws here,
			// and the outer catch logs and drops the broadcast.
			AppLogger.debug(logTag, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
			{
				String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
				AppLogger.debug(logTag, "[MyReceiver] 接收Registration Id : " + regId);
			}
			else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
			{
				AppLogger.debug(logTag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
				onCustomMessage(context, bundle);
			}
			else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
			{
			}
			else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
			{
				AppLogger.debug(logTag, "[MyReceiver] 用户点击打开了通知");

				Bundle data = bundle;
				String extra = data.getString(JPushInterface.EXTRA_EXTRA);
				// All five keys must be present. A missing key or invalid JSON throws
				// JSONException and the tap does nothing. A non-string value throws
				// ClassCastException, which the outer catch logs.
				try {
					JSONObject msg = new JSONObject(extra);
					String title = (String)msg.get("title");
					String body = (String)msg.get("body");
					String msgType = (String)msg.get("msgType");
					String messageId = (String)msg.get("messageId");
					String extr = (String)msg.get("extra");

					pushMessage = new PushMessage(title, body, msgType, messageId, extr);
				} catch (JSONException e) {
					return;
				}
				// Reaching this point means the constructor above succeeded in this call, so the
				// check always passes here.
				if (pushMessage != null)
				{
					// Any message type other than "99" or "100" is parsed but opens nothing.
					if ("99".equals(pushMessage.getMsgType()))
					{
						Intent in = new Intent(context, StockDetailActivity.class);
						// The stock comes from messageId parsed as code info, and it is added to
						// the original push extras, which are forwarded whole to the detail
						// screen.
						StockInfo stockInfo = new StockInfo(StringUtils.parseCodeInfo(pushMessage.getMessageId()));
						bundle.putSerializable("stock_key", stockInfo);
						in.putExtras(bundle);
						in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(in);
					}
					else if ("100".equals(pushMessage.getMsgType()))
					{
						Intent in = new Intent(context, JpushMessageCenterActivity.class);
						in.putExtra("msg", pushMessage);
						in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(in);
					}
				}
			}
			else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
			{
				AppLogger.debug(logTag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

			}
			else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction()))
			{
				// A missing flag reads as disconnected.
				boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
				AppLogger.warn(logTag, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			}
			else
			{
				AppLogger.debug(logTag, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		}
		catch (Exception e)
		{
			AppLogger.error(logTag, "[MyReceiver] onReceive error: " + e);
		}
	}

}
