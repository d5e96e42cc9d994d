package com.wellebex.core.net.channel.error;

/**
 * A channel could not be set up or used.
 */
public class ChannelException extends RuntimeException {
	public ChannelException(String message) {
		super(message);
	}
}
