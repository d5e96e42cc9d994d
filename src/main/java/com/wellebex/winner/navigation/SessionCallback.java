package com.wellebex.winner.navigation;

public interface SessionCallback {
}
