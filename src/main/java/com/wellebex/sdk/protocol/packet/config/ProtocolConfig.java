package com.wellebex.sdk.protocol.packet.config;

public class ProtocolConfig {
}
