package com.wellebex.quote.common.codec;

public class StockListCodec {
}
