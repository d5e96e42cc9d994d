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

/**
 * Holds one process-wide message-center connection in static fields. A non-null client means a
 * connection is open or being opened.
 */
public class HsMessageClient
{
  private static Connection client = null;
  private static Processor connector;
  /**
   * Zero-length array used only as the monitor for the connect handshake with
   * HsMessageConnectListener.
   */
  static byte[] lock = new byte[0];
  static boolean connectDone = false;
  static boolean connectSuccess;
  private static Context appContext;
  private static BroadcastReceiver networkReceiver;
  private static int packetType = 100;
  private static int packetVersion = 731008;

  /**
   * Returns -1 when no session is open, when paramInt is not positive, or when mapCode throws.
   */
  public static int sendRequest(int paramInt)
  {
    int i = -1;

    if ((connector != null) && (paramInt > 0))
    {
      try
      {
        i = connector.mapCode(paramInt);
      }
      catch (NetworkException localNetworkException)
      {
        localNetworkException.printStackTrace();
      }
    }
    return i;
  }

  public static int connect(String paramString, Session paramSession, Listener paramListener)
    throws NetworkException
  {
    // Each call replaces the previous connector.
    connector = NetworkManager.openSession(paramString, paramListener, 5000);
    return connector.dispatch(paramSession, 3000);
  }

  /**
   * The receiver is unregistered only when a client was open. NetworkManager.shutdown runs in
   * every case.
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
          // unregisterReceiver throws if the receiver is not registered; that is swallowed here.
          appContext.unregisterReceiver(networkReceiver);
        }
        catch (Exception localException)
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
  private static void registerNetworkReceiver(Context paramContext)
  {
    appContext = paramContext;

    if (networkReceiver == null)
    {
      networkReceiver = new NetworkChangeReceiver();
      paramContext.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
  }

  /**
   * Requires a client from a successful connectToServer. Every entry is sent as a string field of
   * packet type 100, version 731008.
   */
  public static void sendRequestParams(Map<String, String> paramMap)
  {
    Packet localPacket = PacketFactory.createPacket();

    Iterator localIterator = paramMap.keySet().iterator();

    FieldParser localFieldParser = new FieldParser(packetType, packetVersion);

    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      localFieldParser.put(str, paramMap.get(str));
    }

    localPacket.setBody(localFieldParser);

    client.send(localPacket);
  }

  /**
   * Returns false without connecting when the address is empty or a client already exists. Returns
   * true only if the connect callback reports success and NetworkManager.initialize does not
   * throw.
   */
  public static boolean connectToServer(String paramString, int paramInt, Context paramContext)
  {
    connectSuccess = false;

    if ((paramString != null) && (paramString.length() > 0) && (client == null))
    {
      try
      {
        String[] arrayOfString = paramString.split(":");
        // Without a port there is no site to connect to.
        if (arrayOfString.length < 2)
          return false;

        // 只给出地址和端口时，补齐为完整的地址格式
        if ((arrayOfString.length > 1) && (arrayOfString.length < 3))
        {
          // With two parts, "host:port" becomes "host:port:port:port:port".
          StringBuffer localStringBuffer = new StringBuffer();
          localStringBuffer.append(arrayOfString[0]);
          localStringBuffer.append(":").append(arrayOfString[1]);
          localStringBuffer.append(":").append(arrayOfString[1]);
          localStringBuffer.append(":").append(arrayOfString[1]);
          localStringBuffer.append(":").append(arrayOfString[1]);
          paramString = localStringBuffer.toString();
        }

        ArrayList localArrayList = new ArrayList();

        SiteInfo localSiteInfo = new SiteInfo(paramString);
        localArrayList.add(localSiteInfo);
        localSiteInfo.setLocalIp(StringUtils.getLocalIp());
        localSiteInfo.setDeviceId(StringUtils.getDeviceId());

        client = new DefaultConnection();
        client.setReconnectCount(0);
        client.setAutoReconnect(true);
        ((DefaultConnection)client).setHeartbeatTimeout(60);
        ((DefaultConnection)client).setHeartbeatInterval(AppCore.getInstance().getConfigManager().getInt("message_center_t2heart_time"));
        client.setSites(localArrayList);
        client.setTimeout(paramInt);
        SiteManager.getInstance().init(paramContext.getApplicationContext());
        client.setConnectionListener(new HsMessageConnectListener());
        connectDone = false;

        // connect returns before the result is known. The result arrives through
        // HsMessageConnectListener.onConnectResult.
        client.connect();

        // 等待连接结果回调
        synchronized (lock)
        {
          // If the callback already fired, connectDone is true and the wait is skipped, so an
          // early notify is not lost. An interrupt falls through with whatever connectSuccess
          // holds.
          if (!connectDone)
          {
            try
            {
              lock.wait();
            }
            catch (InterruptedException localInterruptedException)
            {
              localInterruptedException.printStackTrace();
            }
          }
        }

        if (!connectSuccess)
          return connectSuccess;

        // The network receiver is registered only after a successful connect.
        registerNetworkReceiver(paramContext);
        try
        {
          NetworkManager.initialize(client, 5000);
        }
        catch (BusinessException localBusinessException)
        {
          // The connection stays open even though false is returned.
          connectSuccess = false;
          localBusinessException.printStackTrace();
        }
        return connectSuccess;
      }
      catch (ConnectionException localConnectionException)
      {
        localConnectionException.printStackTrace();
      }
    }

    return false;
  }
}
