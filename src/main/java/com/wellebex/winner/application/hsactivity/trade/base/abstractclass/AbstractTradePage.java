package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.winner.application.menu.MenuItem;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.menu.TradeMenuItem;

/**
 * A generic trade page: the menu entry that opened it (activity_id) may name an
 * AbstractTradeBusiness, which is made here with this page and does the page's own work.
 */
public abstract class AbstractTradePage extends TradeAbstractActivity {

	protected AbstractTradeBusiness business;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		business = createBusiness();
	}

	/** The business the menu entry names, made with this page; null when it names none. */
	protected AbstractTradeBusiness createBusiness() {
		String id = getActivityId();
		MenuItem item = getActivityStruct();
		if (!(item instanceof TradeMenuItem) || ((TradeMenuItem) item).getTradeActivityClass() == null) {
			return null;
		}
		try {
			// A business is made with the page kind it names (this page, or one it extends).
			for (java.lang.reflect.Constructor<?> c : ((TradeMenuItem) item).getTradeActivityClass().getConstructors()) {
				if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(this)) {
					return (AbstractTradeBusiness) c.newInstance(this);
				}
			}
			return ((TradeMenuItem) item).getTradeActivityClass().getConstructor(AbstractTradePage.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(id, e);
		}
	}

	public AbstractTradeBusiness getBusiness() {
		return business;
	}

	@Override
	public CharSequence getCustomeTitle() {
		CharSequence title = super.getCustomeTitle();
		if (title == null && getActivityId() != null) {
			MenuItem item = MenuRegistry.getInstance().findItem(getActivityId());
			if (item != null) {
				return item.getTitle();
			}
		}
		return title;
	}
}
