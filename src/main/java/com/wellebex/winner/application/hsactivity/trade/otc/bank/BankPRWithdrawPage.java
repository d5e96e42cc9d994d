/*
 * A cancel-list page whose data comes from the StockWithdrawHelper that initService creates for
 * 1-21-21-3-9. That helper becomes the page's dataSource, and the page's netCallback is kept as
 * handler. The confirmation shows the product code and name read from the helper's buildRequest2
 * packet. A confirmed index is passed to BankWithdrawClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabOwner;

/**
 * The cancellable subscription and redemption orders of bank products (1-21-21-3-9): listed by
 * their cancel helper, and a confirmed row is cancelled through it.
 */
public class BankPRWithdrawPage extends TradeWithdrawPage {
	StockWithdrawHelper withdrawHelper;
	Handler handler;

	public BankPRWithdrawPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BankPRWithdrawPage(Context context, TabOwner owner) {
		super(context, owner);
	}

	@Override
	protected void initService() {
		withdrawHelper = (StockWithdrawHelper) TradeFactory.createWithdraw("1-21-21-3-9");
		dataSource = withdrawHelper;
		handler = netCallback;
	}

	@Override
	protected void showConfirmDialog(int index, String title, String businessName, String stockCode,
			String stockName, String price, String number, String entrustName, String entrustStatus) {
		// Of the parameters, only title and index are used; the product code and name shown come
		// from buildRequest2 instead.
		new AlertDialog.Builder(getContext()).setTitle(title)
				.setMessage("产品代码：" + withdrawHelper.buildRequest2().getString("prod_code") + "\n产品名称："
						+ withdrawHelper.buildRequest2().getString("prod_name") + "\n确定要撤单吗?")
				.setPositiveButton("确定", new BankWithdrawClickListener(this, index))
				.setNegativeButton("取消", null).show();
	}
}
