package com.wellebex.winner.config;

public class ScreenInfo {
}
