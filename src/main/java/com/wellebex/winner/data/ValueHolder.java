package com.wellebex.winner.data;

public interface ValueHolder {
}
