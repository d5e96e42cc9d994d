package com.wellebex.winner.cache;

public class HomeViewCache {
}
