package com.wellebex.winner.cache.filter;

public class ActivityFilter {
}
