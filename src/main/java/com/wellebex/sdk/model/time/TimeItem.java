package com.wellebex.sdk.model.time;

public class TimeItem {
}
