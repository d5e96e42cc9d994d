package com.wellebex.hybrid.api;

public class Hybrid {
}
