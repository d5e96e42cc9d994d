package com.wellebex.winner.push;

public class PushManager {
}
