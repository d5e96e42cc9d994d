package com.wellebex.winner.cache;

public class ViewCache {
}
