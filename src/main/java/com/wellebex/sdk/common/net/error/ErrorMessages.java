package com.wellebex.sdk.common.net.error;

/**
 * The error numbers that the connection itself puts into a reply packet (they never come from the
 * server), and the message shown for each.
 */
public final class ErrorMessages {
	/** The connection to the server could not be made in time. */
	public static final int CONNECT_TIMEOUT = -10200;
	/** The connection failed or was closed before the reply came. */
	public static final int CONNECT_FAILED = -10300;
	/** The device has no network. */
	public static final int NETWORK_DISABLED = -10400;
	/** The request was sent but no reply came in time. */
	public static final int REQUEST_TIMEOUT = -10500;

	private ErrorMessages() {
	}

	public static String getMessage(int errorNo) {
		switch (errorNo) {
		case CONNECT_TIMEOUT:
			return "连接服务器超时，请稍后再试！";
		case CONNECT_FAILED:
			return "连接服务器失败，请稍后再试！";
		case NETWORK_DISABLED:
			return "网络不可用，请检查网络设置！";
		case REQUEST_TIMEOUT:
			return "请求超时，请稍后再试！";
		default:
			return "请求失败(" + errorNo + ")";
		}
	}
}
