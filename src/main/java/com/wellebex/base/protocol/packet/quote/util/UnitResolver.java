package com.wellebex.base.protocol.packet.quote.util;

public class UnitResolver {
}
