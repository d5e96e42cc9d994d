package com.wellebex.winner.application.hsactivity.trade.base.views;

public class EntrustInfoView {
}
