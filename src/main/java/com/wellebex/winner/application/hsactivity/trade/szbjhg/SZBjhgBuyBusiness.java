package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.funds.AvailableFundsResponse;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.packet.business.common.trade.entrust.EntrustPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 深圳报价回购买入 (1-21-23-1-1): the product row chosen on 产品购买 (SZBjhgBuyList hands it over
 * with its dataset_index) is shown with the money available, and the amount typed in is bought
 * as a stock entrust of that product. Opened with none (新开回购 from the menu), the page offers
 * the products (7700) as its 品种.
 */
public class SZBjhgBuyBusiness extends EntrustBusiness {

	private FieldParser product;
	/** The products (7700) to choose from, where none was handed over (the menu opened the page). */
	private FieldParser products;
	/** The form last made, the one the page shows. */
	private TradeEntrustMainView form;

	public SZBjhgBuyBusiness(WinnerTradeEntrustPage page) {
		super(page);
		product = TradeNavigator.takeTradeCallback(page.getIntent().getIntExtra("dataset_index", -1));
	}

	/** Opened from the menu, with no product handed over: the products, as 行情查询 lists them (7700). */
	@Override
	public FieldParser onListQuery() {
		return product == null ? new FundListResponse(103, 7700) : null;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		final boolean choose = product == null;
		form = new TradeEntrustMainView(getContext()) {
			{
				if (choose) {
					watchChoice(addSpinnerRow(TradeDateConstants.type, "品种"), TradeStateEnum.CONVENTION_TYPE_CHANGE);
				}
				addEditRow(TradeDateConstants.code, "产品代码", false);
				addEditRow(TradeDateConstants.name, "产品名称", false);
				addEditRow(TradeDateConstants.date, "期限", false);
				addEditRow(TradeDateConstants.rate, "年收益率", false);
				addEditRow(TradeDateConstants.available_funds, "可用资金", false);
				addEditRow(TradeDateConstants.amount, "委托金额", true);
				addSubmitButton("买入");
				post(new Runnable() {
					@Override
					public void run() {
						fireEvent(TradeStateEnum.QUERY_AVAILABLE_FUNDS);
					}
				});
			}
		};
		showProduct();
		return form;
	}

	/** The chosen product's code, name, term and yield on the form. */
	private void showProduct() {
		if (product != null && form != null) {
			form.setFieldText(TradeDateConstants.code, product.getString("stock_code"));
			form.setFieldText(TradeDateConstants.name, product.getString("stock_name"));
			form.setFieldText(TradeDateConstants.date, product.getString("expire_days"));
			form.setFieldText(TradeDateConstants.rate, product.getString("expire_year_rate"));
		}
	}

	@Override
	public void onEntrustViewAction(TradeStateEnum action) {
		if (action == TradeStateEnum.CONVENTION_TYPE_CHANGE && products != null && products.getRowCount() > 0) {
			String position = getEntrustPage().getSpinnerValue(TradeDateConstants.type);
			products.setIndex(StringUtils.isEmpty(position) || Integer.parseInt(position) < 0 ? 0 : Integer.parseInt(position));
			product = products;
			showProduct();
		} else {
			super.onEntrustViewAction(action);
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getConfirmMessage(new TradeDateConstants[] {
				TradeDateConstants.code, TradeDateConstants.name, TradeDateConstants.amount });
	}

	@Override
	public void onSubmit() {
		String amount = getEntrustPage().getValue(TradeDateConstants.amount);
		if (product == null || StringUtils.isEmpty(amount)) {
			getPage().showToast("请输入委托金额");
			return;
		}
		EntrustPacket request = new EntrustPacket();
		request.setStockCode(product.getString("stock_code"));
		request.setExchangeType(product.getString("exchange_type"));
		request.setStockAccount(product.getString("stock_account"));
		request.setEntrustBs("1");
		request.setEntrustProp("0");
		request.setEntrustPrice(product.getString("entrust_price"));
		request.setEntrustAmount(amount);
		getPage().showProgressDialog();
		TradeRequests.sendRequestNoCheck(request, getHandler());
	}

	@Override
	public void handleEvent(Packet packet) {
		if (packet.getFunctionId() == 7700) {
			products = new FieldParser(packet.getData());
			List<String> items = new ArrayList<String>();
			for (int i = 0; i < products.getRowCount(); i++) {
				products.setIndex(i);
				items.add(products.getString("stock_name") + " " + products.getString("stock_code"));
			}
			getEntrustPage().setSpinnerItems(TradeDateConstants.type, items);
			onEntrustViewAction(TradeStateEnum.CONVENTION_TYPE_CHANGE);
		} else if (packet.getFunctionId() == 405) {
			AvailableFundsResponse funds = new AvailableFundsResponse(packet.getMessageBody());
			if (funds.getRowCount() > 0) {
				getEntrustPage().setValue(TradeDateConstants.available_funds, funds.getAvailableFunds());
			}
			// The page fills the code from its first reply, this one, so the product is shown again.
			showProduct();
		} else if (packet.getFunctionId() == 302) {
			getPage().dismissProgressDialog();
			FieldParser reply = new FieldParser(packet.getData());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + reply.getString("entrust_no"));
			getEntrustPage().setValue(TradeDateConstants.amount, "");
		} else {
			handleOtherEvent(packet);
		}
	}
}
