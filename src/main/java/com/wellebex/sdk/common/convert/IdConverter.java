package com.wellebex.sdk.common.convert;

public class IdConverter {
}
