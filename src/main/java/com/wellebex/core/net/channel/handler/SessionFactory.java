package com.wellebex.core.net.channel.handler;

import com.wellebex.core.net.channel.sender.PacketSender;

/**
 * A channel the message-centre sessions are opened over.
 */
public interface SessionFactory extends PacketSender {
}
