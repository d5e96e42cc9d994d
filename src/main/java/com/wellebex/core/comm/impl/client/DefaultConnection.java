package com.wellebex.core.comm.impl.client;

public class DefaultConnection {
}
