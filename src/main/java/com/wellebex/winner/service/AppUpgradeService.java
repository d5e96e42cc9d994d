package com.wellebex.winner.service;

public class AppUpgradeService extends android.app.Service {
}
