package com.wellebex.hybrid;

public class HybridView {
}
