package com.wellebex.winner.service;

public class XyMessageService extends android.app.Service {
}
