package com.wellebex.core.comm.base.exception;

public class ConnectionException {
}
