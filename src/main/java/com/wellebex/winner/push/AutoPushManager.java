package com.wellebex.winner.push;

public class AutoPushManager {
}
