package com.wellebex.winner.cache.config;

public class MenuConfig {
}
