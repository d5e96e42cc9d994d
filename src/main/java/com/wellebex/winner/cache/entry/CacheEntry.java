package com.wellebex.winner.cache.entry;

public class CacheEntry {
}
