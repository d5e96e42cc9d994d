package com.wellebex.winner.json;

public class JSONException extends Exception {
}
