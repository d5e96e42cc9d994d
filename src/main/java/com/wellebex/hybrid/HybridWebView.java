package com.wellebex.hybrid;

public class HybridWebView {
}
