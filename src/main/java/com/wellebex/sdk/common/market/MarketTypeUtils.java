package com.wellebex.sdk.common.market;

public class MarketTypeUtils {
}
