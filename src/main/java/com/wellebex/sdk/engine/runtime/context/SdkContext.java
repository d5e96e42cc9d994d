package com.wellebex.sdk.engine.runtime.context;

public class SdkContext {
}
