/*
 * Posted by the presenter to call the page's appCallBack JavaScript function with the presenter's
 * params JSON as its argument.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

class JsCallbackTask implements Runnable{

	final WebHomePresenter presenter;
	
	JsCallbackTask(WebHomePresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void run() {
		presenter.activity.loadPage("javascript:appCallBack(" + presenter.params + ")");
	}
	
}
