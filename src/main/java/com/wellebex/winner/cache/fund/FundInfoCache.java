package com.wellebex.winner.cache.fund;

public class FundInfoCache {
}
