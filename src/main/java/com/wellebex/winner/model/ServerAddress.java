package com.wellebex.winner.model;

public class ServerAddress {
}
