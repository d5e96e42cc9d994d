package com.wellebex.winner.trade.views;

public class AbstractView {
}
