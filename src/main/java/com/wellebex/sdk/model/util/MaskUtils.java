package com.wellebex.sdk.model.util;

public class MaskUtils {
}
