package com.wellebex.sdk.stock;

public class StockCodeItem {
}
