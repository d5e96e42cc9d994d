package com.wellebex.winner.json;

public class b_2 {
}
