package com.wellebex.hybrid;

public class HybridChromeClient {
}
