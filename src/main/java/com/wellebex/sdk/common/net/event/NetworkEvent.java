package com.wellebex.sdk.common.net.event;

import com.wellebex.sdk.comm.net.event.Packet;
/**
 * A packet read by column name, like its base Packet.
 */
public class NetworkEvent extends Packet {
}
