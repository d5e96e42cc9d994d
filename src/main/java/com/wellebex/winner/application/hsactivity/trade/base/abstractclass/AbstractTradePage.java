package com.wellebex.winner.application.hsactivity.trade.base.abstractclass; public abstract class AbstractTradePage extends TradeAbstractActivity {}
