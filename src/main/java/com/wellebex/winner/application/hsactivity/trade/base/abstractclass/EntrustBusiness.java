package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

/**
 * The business of an entrust page: its form comes from onCreateEntrustMain and its submit from
 * onSubmit.
 */
public abstract class EntrustBusiness extends AbstractTradeBusiness {

	public EntrustBusiness(AbstractTradePage page) {
		super(page);
	}
}
