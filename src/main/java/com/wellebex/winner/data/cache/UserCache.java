package com.wellebex.winner.data.cache;

public class UserCache {
}
