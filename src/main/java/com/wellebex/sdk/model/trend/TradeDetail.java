package com.wellebex.sdk.model.trend;

public class TradeDetail {
}
