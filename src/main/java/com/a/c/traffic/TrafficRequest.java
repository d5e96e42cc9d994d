/*
 * Sends one request over a pooled ConnectionManager and routes the reply to a BaseListener, either
 * directly on the network thread or through ResultHandler messages. It acts as its own request
 * source and response callback, so run starts the send and onResponse, onMessage and the byte
 * counters receive everything that follows. A failed reply may trigger a session request whose
 * answer rewrites the base URL and resends the parked request, or a retry on the next alternate
 * address. Byte counts are added to per-network totals in shared preferences, and notifyCompletion
 * returns the connection to its pool.
 */
package com.a.c.traffic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.net.connection.BaseListener;
import com.net.connection.ConnectionListener;
import com.net.connection.ConnectionManager;
import com.net.connection.RequestSource;
import com.net.connection.ResponseCallback;
import com.net.connection.debug.DebugLog;
import com.app.util.Packet;
import com.net.util.StringUtil;

public class TrafficRequest implements RequestSource, ResponseCallback, Runnable {
	/**
	 * Used for every send and returned to sessionPool by notifyCompletion; its base URL, header
	 * and retry count are changed in place during session and alternate-address retries.
	 */
	ConnectionManager session;
	private String payload;

	private org.apache.commons.pool.ObjectPool<ConnectionManager> sessionPool;
	/**
	 * 是否在尝试列表
	 */
	private boolean retryAlternate;

	/**
	 * 出错时是否通过Message机制显示错误提示
	 */
	boolean messageMode;
	/**
	 * 是否在handleMessage 中 调用回调
	 */
	boolean asyncCallback;

	/**
	 * 全局信息上下文
	 * */
	static Context appContext;
	static AlertDialog.Builder dialogBuilder;
	// 存储对话框 避免重复show
	static AlertDialog dialog;
	/**
	 * Set true when a new dialog replaces a closed one, and reset to false by DismissListener and
	 * CancelListener.
	 */
	static boolean errorDialogOpen = false;

	private String networkName;
	/**
	 * Mode 0 files all traffic under one key, 1 splits it into WIFI and NO_WIFI; other values
	 * leave networkName unchanged.
	 */
	private static int trafficMode = 1;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	private ResultHandler handler;
	BaseListener listener;

	private int requestIndex;
	private byte requestType;
	private boolean keepAlive;
	private ProgressBar progressBars[];
	private ProgressDialog progressDialog;
	private String progressMessage;
	private boolean showProgress;
	private boolean errorDialogEnabled;
	private int pendingIndex;// 暂停的请求,用于一个session请求
	/**
	 * Last text given to onMessage; passed to the listener's onStatus and shown by the error
	 * dialog.
	 */
	String lastError;

	private boolean awaitingResponse;// 等待响应

	/**
	 * 设置 流量统计信息（根据流量的类型 字节数 和网络) 采用 SharedPrefences 机制
	 */
	void recordTraffic(long bytes_, String tag) {
		// With the default mode 1, any network name other than "WIFI", null included, becomes
		// NO_WIFI.
		switch (trafficMode) {
		case 0:
			// 全流量模式
			networkName = "AllFlux";
			break;
		case 1:
			// 非WIFI网络统一记为 NO_WIFI
			if (!"WIFI".equals(networkName))
				networkName = "NO_WIFI";
			break;
		}

		// Preferences are fetched once from appContext, so appContext must be set before the first
		// byte count arrives.
		if (prefs == null)
			prefs = PreferenceManager.getDefaultSharedPreferences(appContext);// 【复用机制】这里要注意（context）来源

		prefsEditor = prefs.edit();

		// 【流量入库】在上次记录的流量上累加
		tag += networkName;
		// The key joins direction and network: 50 bytes sent on a non-WIFI network with 100
		// already stored under UPNO_WIFI gives 150.
		long lastFlow = prefs.getLong(tag, 0);
		long nowFlow = lastFlow + bytes_;
		// 只在未达到 Long.MAX_VALUE 时写入
		if (nowFlow < Long.MAX_VALUE)
			prefsEditor.putLong(tag, nowFlow);

		System.out.println("存入流量：" + tag + "=" + nowFlow);

		// 保存
		prefsEditor.commit();
	}

	/**
	 * A label L and session S give "L&S", the payload of the session request.
	 */
	final String getSessionKey() {
		// 标签与 session 以 & 拼接
		return session.getLabel() + "&" + session.getSession();
	}

	@Override
	public Object getPayload() {
		return payload;
	}

	@Override
	public void onMessage(int errorCode, String message) {
		// -1 请求异常 释放线程对象
		if (errorCode == -1) {
			DebugLog.log("请求异常释放线程对象！");
			// A -1 code returns the connection to the pool at once, since no onResponse completion
			// may follow.
			notifyCompletion();
		}
		lastError = message;
	}

	@Override
	public void onResponse(int index, byte[] data, boolean bError) {

		Message msg = Message.obtain();
		Bundle bundle = null;
		// Direct path: the result goes to the listener with no session or alternate-address retry.
		if (awaitingResponse == false) {

			if (!asyncCallback) {
				// 非消息机制下的 直接回调
				if (ConnectionListener.class.isInstance(listener))
					((ConnectionListener) listener).onStatus(index, lastError, bError);

				listener.onResult(index, data, bError);
			} else {
				// 消息机制下 异步调用
				bundle = new Bundle();
				// 储存index 标识本次请求
				bundle.putInt("index", index);
				bundle.putBoolean("bError", bError);
				bundle.putByteArray("data", data);
				msg.setData(bundle);
			}

			// Posted even after a direct callback, so the handler hides the loading views and
			// resets the retry count.
			msg.what = 2;
			handler.sendMessage(msg);
			notifyCompletion();

		} else {
			if (bError) {
				logDebug("返回的错误： ", session.getErrorText());
				// On a connection flag of 100 the base URL is reset to the payload, the request
				// index is parked in pendingIndex and a session request with index -100 is sent;
				// its reply returns here.
				if (session.getConnectionFlag() == 100) {
					session.setBaseUrl(payload);
					pendingIndex = requestIndex;
					logDebug("session ", "session 超时 重发请求");
					session.send(-100, new SessionCallback(this), this);
				} else if (retryAlternate) {
					handleRmplyAlternate(index, data, bError, msg);
				} else {
					dispatchResult(index, data, bError, msg);
				}
			} else {
				// Reply to the session request: its "session" value becomes the header and fills
				// the URL placeholder before the parked request is resent.
				if (index == -100) {
					if (!bError) {
						Packet packet = new Packet(data);
						if (packet.isFailure() || packet.isInvalid()) {
							logDebug("处理session请求时错误！", packet.getErrorMessage());
						} else {
							packet.parse();

							String value = packet.getString("session");
							session.setHeader(value);
							String url = session.getBaseUrl();

							// A base URL ending in "s=TC_SESSION" with session value v becomes
							// "s={v}".
							url = StringUtil.replace(url, "TC_SESSION", "{" + value + "}");

							session.setBaseUrl(url);
							session.sendEncrypted(pendingIndex, new RequestCallback(this), this, requestType);
							// Clearing the URL and pendingIndex after the encrypted send keeps the
							// next session reply from reusing them.
							session.setBaseUrl("");
							pendingIndex = 0;
						}
					}
				} else {

					if (!asyncCallback) {
						// 非消息机制下的 直接回调
						if (ConnectionListener.class.isInstance(listener))
							((ConnectionListener) listener).onStatus(index, lastError, bError);

						listener.onResult(index, data, bError);
					} else {
						// 消息机制下 异步调用
						bundle = new Bundle();
						// 储存index 标识本次请求
						bundle.putInt("index", index);
						bundle.putBoolean("bError", bError);
						bundle.putByteArray("data", data);
						msg.setData(bundle);
					}
					msg.what = 2;
					handler.sendMessage(msg);
				}
			}
			// Runs for every outcome of this branch, including right after a resend has been
			// started.
			notifyCompletion();
		}
	}

	/**
	 * Retries on the next alternate address, using the session's headers as addresses and
	 * getPackageInfo as flags at the same index; without addresses, or once all are tried, the
	 * failure is delivered.
	 */
	private void handleRmplyAlternate(int index, byte data[], boolean bError, Message msg) {
		String addressList[] = session.getHeaders();
		int packageInfo[] = session.getPackageInfo();
		if (addressList == null) {
			dispatchResult(index, data, bError, msg);
			return;
		}
		int count = session.getRetryCount();
		// With three addresses, count 0 becomes 1 and uses entry 1, count 1 becomes 2, and at
		// count 2 the failure goes to dispatchResult.
		if (count < addressList.length - 1) {
			session.setRetryCount(++count);

			int retryCount = session.getRetryCount();
			session.setFlag(packageInfo[retryCount]);
			session.setAddress(addressList[retryCount]);

			session.sendInternal(index, this, this, requestType, keepAlive);
		} else {
			dispatchResult(index, data, bError, msg);
		}
	}

	/**
	 * Shows message in a modal dialog, or as a long Toast when the stored dialog is still showing,
	 * so dialogs never stack; does nothing when disabled or when message is null or empty.
	 */
	public void showErrorDialog(Context context, String message) {
		if (!errorDialogEnabled)
			return;

		if (message == null || "".equals(message)) {
			logDebug("错误提示 为空", "--" + message);
			return;
		}

		logDebug("返回的错误： ", message);

		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle("系统提示！");
		dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton("确定", new CancelClickListener(this));
		dialogBuilder.create();
		try {
			if (dialog != null) {
				if (dialog.isShowing()) {
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				} else {
					errorDialogOpen = true;

					dialog = dialogBuilder.show();
				}

			} else {
				dialog = dialogBuilder.show();
			}
			// 对话框关闭时重置标志
			dialog.setOnDismissListener(new DismissListener(this));
			dialog.setOnCancelListener(new CancelListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void logDebug(String tag, String message) {

		// Writes at verbose level only when the session has debug enabled; null messages are
		// dropped.
		if (session.isDebugEnabled() && message != null)
			Log.v(tag, message);
	}

	/**
	 * Delivers a final outcome: without messageMode it calls the listener directly or posts -1000;
	 * with messageMode it posts 0, whose handler shows lastError rather than reading the bundle.
	 */
	private void dispatchResult(int index, byte data[], boolean bError, Message msg) {
		Bundle bundle = null;
		if (!messageMode) {
			if (!asyncCallback) {
				// 非消息机制下的 直接回调
				if (ConnectionListener.class.isInstance(listener))
					((ConnectionListener) listener).onStatus(index, lastError, bError);

				listener.onResult(index, data, bError);
			} else {
				// 消息机制下 异步调用
				bundle = new Bundle();
				// 储存index 标识本次请求
				bundle.putInt("index", index);
				bundle.putBoolean("bError", bError);
				bundle.putByteArray("data", data);
				msg.setData(bundle);
				msg.what = -1000;
				handler.sendMessage(msg);
			}

		} else {
			bundle = new Bundle();
			bundle.putInt("index", index);
			bundle.putBoolean("bError", bError);
			bundle.putByteArray("data", data);
			msg.setData(bundle);
			msg.what = 0;
			handler.sendMessage(msg);
		}
	};

	/**
	 * Shows or hides every progress bar and, when showProgress is set, a single shared progress
	 * dialog.
	 */
	public void setLoadingVisible(boolean flag) {

		if (flag) {
			if (null != progressBars) {
				for (int i = 0; i < progressBars.length; i++)
					progressBars[i].setVisibility(View.VISIBLE);
			}
		} else {
			if (null != progressBars) {
				// Hiding sets only visible bars to GONE.
				for (int i = 0; i < progressBars.length; i++)
					if (progressBars[i].getVisibility() == View.VISIBLE)
						progressBars[i].setVisibility(View.GONE);
			}
		}

		if (!showProgress)
			return;

		if (flag) {
			if (progressDialog == null) {
				// Built once on appContext and reused; an exception here leaves it null, so the
				// next show tries again.
				try {
					progressDialog = ProgressDialog.show(appContext, null, progressMessage, true);
					progressDialog.setCancelable(true);
					progressDialog.show();
				} catch (Exception ae) {
				}
			} else {
				progressDialog.show();
			}
		} else {
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
		}
	}

	/**
	 * Hands session back to sessionPool. Its exceptions are printed, not rethrown.
	 */
	public void notifyCompletion() {

		// Without a pool the connection is kept and only a warning is logged.
		if (null != sessionPool) {
			try{
			sessionPool.returnObject(session);
			}catch(Exception ex){
				ex.printStackTrace();	
			}

		} else {
			Log.v("NET_asyncTask", "注意！！！连接对象没有被回收");
		}

	}

	@Override
	public void onBytesReceived(long arg0) {
		// Received bytes are counted as DOWN traffic, sent bytes as UP.
		recordTraffic(arg0, "DOWN");
	}

	@Override
	public void onBytesSent(long arg0) {
		recordTraffic(arg0, "UP");
	}

	@Override
	public void run() {

		// Sends on the calling thread with this object as both request source and response
		// callback, so the reply comes to onResponse.
		session.sendInternal(requestIndex, this, this, requestType, keepAlive);
	}

	/**
	 * Returns "" with no active network, "WIFI" on Wi-Fi, matching the name recordTraffic tests,
	 * and otherwise the network's extra info.
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		if (networkInfo == null)
			return "";
		if ("WIFI".equals(networkInfo.getTypeName()))
			return networkInfo.getTypeName();

		// 非WIFI时返回网络的附加信息
		return networkInfo.getExtraInfo();
	}
}
