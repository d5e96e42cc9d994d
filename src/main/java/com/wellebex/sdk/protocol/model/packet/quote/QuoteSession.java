package com.wellebex.sdk.protocol.model.packet.quote;

public class QuoteSession {
}
