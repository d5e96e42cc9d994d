/*
 * Chooses and controls the message service: a "message_center_mode" config value of "1" selects
 * HsMessageService, and any other value selects XyMessageService. Start and stop each build an
 * explicit Intent for that class. They act only when StringUtils.isServiceRunning reports the
 * service as not running, or as running, respectively.
 */
package com.wellebex.winner.navigation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.service.XyMessageService;

/**
 * 消息服务帮助类.
 */
public class MessageServiceHelper {
	
	private static Class<? extends Service> serviceClass = XyMessageService.class;
	
	/**
	 *获取消息服务类型.
	 * @return
	 */
	public static Class<? extends Service> getMessageServiceClass(){
		
		// The config is re-read on every call, so a mode change takes effect at the next start or
		// stop; each call also overwrites the static serviceClass.
		String messageServiceVersion = AppCore.getInstance().getConfigManager().getValue("message_center_mode");
		final String LONG_CONNECTION_SERVICE = "1";
		
		
		// 判断消息中心模式
		if (messageServiceVersion.equals(LONG_CONNECTION_SERVICE))
			serviceClass = com.wellebex.winner.service.HsMessageService.class;
		else	
			serviceClass = com.wellebex.winner.service.XyMessageService.class;
		
		return serviceClass;
	}
	
	/**
	 * 启动消息中心.
	 * @param context
	 */
	public static void startMessageService(Context context){
		 Intent messageService = new Intent();
     	 messageService.setClass(context,getMessageServiceClass());
     	if (!StringUtils.isServiceRunning(getMessageServiceClass(), context))
     	context.startService(messageService);
	}
	
	/**
	 * 停止消息中心.
	 */
	public static void stopMessageService(Context context){
		 Intent messageService = new Intent();
     	 messageService.setClass(context,getMessageServiceClass());
     	if (StringUtils.isServiceRunning(getMessageServiceClass(), context))
     	context.stopService(messageService);
	}
	
}
