package com.wellebex.sdk.common;

public class SortHelper {
}
