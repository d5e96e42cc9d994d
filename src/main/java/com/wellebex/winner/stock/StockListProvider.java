package com.wellebex.winner.stock;

public class StockListProvider {
}
