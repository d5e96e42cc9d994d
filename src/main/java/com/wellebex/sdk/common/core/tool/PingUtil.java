package com.wellebex.sdk.common.core.tool;

public class PingUtil {
}
