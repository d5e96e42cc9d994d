package com.wellebex.core.net.channel.handler;

public class AbstractHandler {
}
