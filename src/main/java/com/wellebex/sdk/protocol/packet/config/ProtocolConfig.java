package com.wellebex.sdk.protocol.packet.config;

import com.wellebex.sdk.engine.runtime.context.SdkContext;

/**
 * The application context the protocol settings are read in: the packet layer's one SdkContext, so that
 * a context set here is the one its readers (LoginRequestMsg) get.
 */
public class ProtocolConfig {
	public static SdkContext getInstance() {
		return SdkContext.getInstance();
	}
}
