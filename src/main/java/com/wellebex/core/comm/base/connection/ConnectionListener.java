package com.wellebex.core.comm.base.connection;

/**
 * Told how connecting ended, when the connection is lost, and of error codes.
 */
public interface ConnectionListener {
	void onConnectResult(Connection connection, boolean connected);

	void onDisconnect(Connection connection);

	void onErrorCode(int code);
}
