package com.wellebex.quote.common;

public class MarketTypeHelper {
}
