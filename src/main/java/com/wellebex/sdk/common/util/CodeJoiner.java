package com.wellebex.sdk.common.util;

public class CodeJoiner {
}
