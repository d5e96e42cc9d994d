package com.wellebex.core.comm.base.connection;

public class ConnectionListener {
}
