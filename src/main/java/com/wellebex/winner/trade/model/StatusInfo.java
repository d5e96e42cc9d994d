package com.wellebex.winner.trade.model;

public class StatusInfo {
}
