package com.wellebex.winner.navigation;

public class AppExitHelper {
}
