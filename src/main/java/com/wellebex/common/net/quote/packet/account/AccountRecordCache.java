package com.wellebex.common.net.quote.packet.account;

public class AccountRecordCache {
}
