package com.wellebex.sdk.model.session;

public class TradeSession {
}
