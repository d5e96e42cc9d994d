package com.wellebex.core.net.protocol.quote.packet;

public class MarketInfoManager {
}
