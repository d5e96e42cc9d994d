package com.wellebex.winner.json;

public class JSONUtils {
}
