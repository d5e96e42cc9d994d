/*
 * Receives connection events for HsMessageClient. The connect result is stored in the client's
 * shared flags, and the thread waiting in connectToServer is woken under the shared lock. A
 * disconnect prints a stack trace and appends a line to log.txt, and error codes are ignored.
 */
package com.wellebex.winner.service;

import com.wellebex.core.comm.base.connection.Connection;
import com.wellebex.core.comm.base.connection.ConnectionListener;
import com.wellebex.winner.navigation.AssetConfigLoader;

final class HsMessageConnectListener
  implements ConnectionListener
{
  @Override
  public void onConnectResult(Connection connection, boolean connected)
  {
    HsMessageClient.connectSuccess = connected;

    synchronized (HsMessageClient.lock)
    {
      HsMessageClient.connectDone = true;
      HsMessageClient.lock.notify();
      return;
    }
  }

  @Override
  public void onDisconnect(Connection connection)
  {
    new Throwable().printStackTrace();
    AssetConfigLoader.getInstance().appendText("log.txt", "disconnect");
  }

  @Override
  public void onErrorCode(int code)
  {
  }
}
