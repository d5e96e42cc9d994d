package com.wellebex.quote.base.series;

public class SeriesData {
}
