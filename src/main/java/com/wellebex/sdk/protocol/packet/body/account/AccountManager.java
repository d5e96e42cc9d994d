package com.wellebex.sdk.protocol.packet.body.account;

public class AccountManager {
}
