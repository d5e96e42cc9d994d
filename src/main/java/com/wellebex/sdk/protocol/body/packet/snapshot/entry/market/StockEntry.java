package com.wellebex.sdk.protocol.body.packet.snapshot.entry.market;

public class StockEntry {
}
