package com.wellebex.sdk.model;

public class Stock {
}
