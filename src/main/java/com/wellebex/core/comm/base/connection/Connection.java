package com.wellebex.core.comm.base.connection;

public class Connection {
}
