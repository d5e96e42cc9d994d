package com.wellebex.quote.snapshot;

public class NumberFormats {
}
