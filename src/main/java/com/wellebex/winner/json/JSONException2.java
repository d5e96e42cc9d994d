package com.wellebex.winner.json;

public class JSONException2 extends Exception {
}
