/*
 * Handles the response to an empty load-balancing request sent by BaseBroadcastReceiver. It acts
 * only on an error-free packet with function id 1008 whose request id matches the owner's
 * sslHandle or netHandle. The body is loaded into SiteManager, and a toast is shown if the body is
 * empty or fails to load. For the SSL channel it calls reconnect once per listed server. For the
 * net channel it tries servers in order and stops at the first one that connects, leaving that
 * address in owner.currentAddress.
 */
package com.wellebex.winner.broadcastReceiver;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.session.context.AppContextHolder;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.SiteManager;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;

class LoadBalanceHandler extends ResultHandler
{
	/**
	 * The receiver whose handles are compared and whose server lists and address are written.
	 */
	final BaseBroadcastReceiver owner;

	LoadBalanceHandler(BaseBroadcastReceiver owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFinish()
	{
	}

	@Override
	public void onSuccess(Message message)
	{
		if (message.obj == null || !(message.obj instanceof Packet))
			return;
		Packet p = (Packet) message.obj;

		// Both conditions must hold. A packet with any error number, or any other function id, is
		// ignored silently.
		if (p.getErrorNum() != 0 || 1008 != p.getFunctionId())
			return;

		if (owner.sslHandle == p.getRequestId())
		{
			byte[] bytes = p.getBody();
			boolean loaded = false;
			// An empty body is reported as a failure before the site list is parsed
			if (bytes.length <= 0)
			{
				StringUtils.showToast(AppContextHolder.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
				return;
			}

			loaded = SiteManager.getInstance().loadSiteList(bytes);
			if (loaded)
			{
				owner.sslServers = SiteManager.getInstance().getSslSites();
				// Work starts only when more than one site came back and the first is not the
				// default. A single site or a default-first list leaves the connection as it is.
				if (owner.sslServers != null && !owner.sslServers.get(0).isDefault() && owner.sslServers.size() > 1)
				{
					for (int i = 0; i < owner.sslServers.size(); i++)
					{
						NetworkSender.getInstance().reconnect();
					}
				}
			}
			else
			{
				StringUtils.showToast(AppContextHolder.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
			}
		}
		else if (owner.netHandle == p.getRequestId())
		{
			byte[] bytes = p.getBody();
			boolean loaded = false;

			// An empty body is reported as a failure before the site list is parsed
			if (bytes.length <= 0)
			{
				StringUtils.showToast(AppContextHolder.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
				return;
			}

			loaded = SiteManager.getInstance().loadSiteList(bytes);
			if (loaded)
			{
				owner.netServers = SiteManager.getInstance().getSslSites();
				if (owner.netServers != null && !owner.netServers.get(0).isDefault() && owner.netServers.size() > 1)
				{
					for (int i = 0; i < owner.netServers.size(); i++)
					{
						// The address is host:7001:secondHost:7003:7004. For example, with two
						// sites where the first fails to connect, the loop builds and tries the
						// second; if that succeeds it returns with currentAddress set to the
						// second site's string.
						owner.currentAddress = owner.netServers.get(i).getHost() + ":" + 7001 + ":" + owner.netServers.get(i).getSecondHost()
								+ ":" + 7003 + ":" + 7004;
						boolean connected = NetworkSender.getInstance().connect(owner.currentAddress, 1);
						if (connected)
						{
							return;
						}
					}
				}
			}
			else
			{
				StringUtils.showToast(AppContextHolder.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
			}
		}
	}

}
