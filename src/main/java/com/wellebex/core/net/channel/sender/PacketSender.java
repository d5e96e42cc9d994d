package com.wellebex.core.net.channel.sender;

public class PacketSender {
}
