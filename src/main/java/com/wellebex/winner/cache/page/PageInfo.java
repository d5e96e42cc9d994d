package com.wellebex.winner.cache.page;

public class PageInfo {
}
