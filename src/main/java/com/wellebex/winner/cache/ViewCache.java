package com.wellebex.winner.cache;

/**
 * The trade module, which keeps the trade home view it made.
 */
public class ViewCache extends HomeViewCache {
}
