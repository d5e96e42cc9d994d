package com.wellebex.winner.service;

public class ProtectService extends android.app.Service {
}
