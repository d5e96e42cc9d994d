package com.wellebex.winner.application.hsactivity.trade.base.presenter;

public class EntrustPresenter {
}
