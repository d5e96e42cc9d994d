/*
 * Holds one process-wide message connection in static fields. connectToServer builds and opens the
 * connection, then blocks until HsMessageConnectListener records the result. connect opens a
 * session through NetworkManager and dispatches it; sendRequest and sendRequestParams use that
 * session and connection, and disconnect tears both down. The lock, connectDone and connectSuccess
 * are shared with the listener, so the wait in connectToServer depends on the listener setting
 * connectDone and notifying under the same lock. sendRequestParams needs client to have been
 * created by connectToServer first.
 */
package com.wellebex.winner.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.wellebex.client.NetworkManager;
import com.wellebex.client.exception.BusinessException;
import com.wellebex.client.exception.NetworkException;
import com.wellebex.client.listener.Listener;
import com.wellebex.client.listener.Processor;
import com.wellebex.client.session.Session;
import com.wellebex.core.comm.base.connection.Connection;
import com.wellebex.core.comm.base.exception.ConnectionException;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.core.comm.impl.client.DefaultConnection;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.core.net.model.SiteInfo;
import com.wellebex.core.comm.impl.site.SiteManager;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class HsMessageClient
{
  private static Connection client = null;
  private static Processor connector;
  /**
   * A zero-length array used only as a monitor; connectDone and connectSuccess are written by
   * HsMessageConnectListener on its callback thread.
   */
  static byte[] lock = new byte[0];
  static boolean connectDone = false;
  static boolean connectSuccess;
  private static Context appContext;
  private static BroadcastReceiver networkReceiver;
  private static int packetType = 100;
  private static int packetVersion = 731008;

  /**
   * Returns -1 when no session is open, when requestCode is not positive, or when mapCode throws.
   */
  public static int sendRequest(int requestCode)
  {
    int i = -1;

    if ((connector != null) && (requestCode > 0))
    {
      try
      {
        i = connector.mapCode(requestCode);
      }
      catch (NetworkException e)
      {
        e.printStackTrace();
      }
    }
    return i;
  }

  /**
   * Replaces any earlier connector; openSession is given 5000 and dispatch 3000, in whatever units
   * those calls take, and dispatch's value is returned as is.
   */
  public static int connect(String hostName, Session session, Listener listener)
    throws NetworkException
  {
    connector = NetworkManager.openSession(hostName, listener, 5000);
    return connector.dispatch(session, 3000);
  }

  /**
   * The receiver is only unregistered when a connection existed, and errors from unregistering are
   * swallowed, so a receiver that is no longer registered does not stop NetworkManager.shutdown
   * from running.
   */
  public static void disconnect()
  {
    if (client != null)
    {
      client.close();
      client = null;

      if ((networkReceiver != null) && (appContext != null))
      {
        try
        {
          appContext.unregisterReceiver(networkReceiver);
        }
        catch (Exception e)
        {
        }
        networkReceiver = null;
      }
    }
    NetworkManager.shutdown();
  }

  /**
   * The receiver is registered only when it is not already registered, but appContext is updated on
   * every call.
   */
  private static void registerNetworkReceiver(Context context)
  {
    appContext = context;

    if (networkReceiver == null)
    {
      networkReceiver = new NetworkChangeReceiver();
      context.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
  }

  public static void sendRequestParams(Map<String, String> params)
  {
    Packet packet = PacketFactory.createPacket();

    Iterator iterator = params.keySet().iterator();

    FieldParser fieldParser = new FieldParser(packetType, packetVersion);

    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      fieldParser.put(key, params.get(key));
    }

    packet.setBody(fieldParser);

    client.send(packet);
  }

  public static boolean connectToServer(String address, int timeout, Context context)
  {
    connectSuccess = false;

    // An existing connection makes this return false without connecting again, so disconnect has
    // to run before a reconnect.
    if ((address != null) && (address.length() > 0) && (client == null))
    {
      try
      {
        String[] parts = address.split(":");
        // Without a port there is no site to connect to.
        if (parts.length < 2)
          return false;

        // 只给出地址和端口时，补齐为完整的地址格式
        if ((parts.length > 1) && (parts.length < 3))
        {
          // For example host:8080 becomes host:8080:8080:8080:8080; an address with three or more
          // parts is passed on unchanged.
          StringBuffer buffer = new StringBuffer();
          buffer.append(parts[0]);
          buffer.append(":").append(parts[1]);
          buffer.append(":").append(parts[1]);
          buffer.append(":").append(parts[1]);
          buffer.append(":").append(parts[1]);
          address = buffer.toString();
        }

        ArrayList sites = new ArrayList();

        SiteInfo siteInfo = new SiteInfo(address);
        sites.add(siteInfo);
        siteInfo.setLocalIp(StringUtils.getLocalIp());
        siteInfo.setDeviceId(StringUtils.getDeviceId());

        client = new DefaultConnection();
        client.setReconnectCount(0);
        client.setAutoReconnect(true);
        ((DefaultConnection)client).setHeartbeatTimeout(60);
        ((DefaultConnection)client).setHeartbeatInterval(AppCore.getInstance().getConfigManager().getInt("message_center_t2heart_time"));
        client.setSites(sites);
        client.setTimeout(timeout);
        SiteManager.getInstance().init(context.getApplicationContext());
        client.setConnectionListener(new HsMessageConnectListener());
        // Cleared before connect so that a result left over from an earlier attempt cannot end the
        // wait early.
        connectDone = false;

        client.connect();

        // 等待连接结果回调
        synchronized (lock)
        {
          // The flag check covers a callback that fires before this thread takes the lock; an
          // interrupt ends the wait with connectSuccess as it was last set.
          if (!connectDone)
          {
            try
            {
              lock.wait();
            }
            catch (InterruptedException e)
            {
              e.printStackTrace();
            }
          }
        }

        if (!connectSuccess)
          return connectSuccess;

        // The connectivity receiver and NetworkManager are only set up after a successful connect;
        // a BusinessException from initialize turns the result to false while client stays
        // assigned.
        registerNetworkReceiver(context);
        try
        {
          NetworkManager.initialize(client, 5000);
        }
        catch (BusinessException e)
        {
          connectSuccess = false;
          e.printStackTrace();
        }
        return connectSuccess;
      }
      catch (ConnectionException e)
      {
        e.printStackTrace();
      }
    }

    return false;
  }
}
