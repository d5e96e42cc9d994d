package com.wellebex.winner.service;

public class NetworkChangeReceiver extends android.content.BroadcastReceiver {
}
