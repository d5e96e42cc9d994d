package com.wellebex.winner.views.tab;

public interface TabOwner {
}
