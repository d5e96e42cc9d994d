package com.wellebex.hybrid;

public class HybridWebViewClient {
}
