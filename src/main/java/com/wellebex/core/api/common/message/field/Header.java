package com.wellebex.core.api.common.message.field;

public class Header {
}
