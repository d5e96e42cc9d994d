package com.wellebex.winner.push;

public interface AutoPushListener {
}
