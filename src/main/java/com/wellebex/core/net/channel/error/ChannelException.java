package com.wellebex.core.net.channel.error;

public class ChannelException {
}
