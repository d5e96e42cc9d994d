package com.wellebex.sdk.common.business.packet.trade.client;

public class ClientInfo {
}
