package com.wellebex.sdk.common.net.event;

import com.wellebex.sdk.comm.net.event.Packet;
public class NetworkEvent extends Packet {
}
