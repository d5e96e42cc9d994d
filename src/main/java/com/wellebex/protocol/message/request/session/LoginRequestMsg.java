package com.wellebex.protocol.message.request.session;

import android.content.Context;

import com.wellebex.sdk.engine.runtime.context.SdkContext;

/**
 * The login session's data: the application context the session runs in.
 */
public class LoginRequestMsg {
	private static final LoginRequestMsg INSTANCE = new LoginRequestMsg();

	public static LoginRequestMsg getInstance() {
		return INSTANCE;
	}

	public Context getData() {
		return SdkContext.getInstance().getContext();
	}
}
