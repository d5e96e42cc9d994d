package com.wellebex.sdk.base;

public class FieldCodes {
}
