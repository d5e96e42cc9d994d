package com.wellebex.winner.service;

public class HsMessageService extends android.app.Service {
}
