package com.wellebex.winner.cache.menu;

public class MenuConfigManager {
}
