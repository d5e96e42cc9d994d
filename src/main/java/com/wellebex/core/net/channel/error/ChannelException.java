package com.wellebex.core.net.channel.error;

/**
 * A channel could not be set up.
 */
public class ChannelException extends Exception {
	public ChannelException(String message) {
		super(message);
	}
}
