package com.wellebex.core.net.channel.handler;

import com.wellebex.core.net.channel.sender.PacketSender;

/**
 * What a session layer is started on: a packet sender.
 */
public interface SessionFactory extends PacketSender {
}
