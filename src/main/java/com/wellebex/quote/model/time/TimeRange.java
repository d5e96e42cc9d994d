package com.wellebex.quote.model.time;

public class TimeRange {
}
