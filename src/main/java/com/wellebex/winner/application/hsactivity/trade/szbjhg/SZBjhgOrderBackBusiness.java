/*
 * Lists the repurchase contracts not yet due in a spinner and, for the chosen one, either buys it
 * back at once or books an appointment with a typed amount and date, depending on the activity id.
 * onListQuery's request is answered by 7721, whose rows fill contracts and the spinner. A choice
 * change then copies the row into the code, name and amount fields. chosen() moves the shared
 * cursor of contracts to the spinner's position, and both the field display and onSubmit read the
 * row through it. A 7704 or 7705 reply sends the list query again.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.widget.Spinner;

import com.wellebex.protocol.comm.packet.data.trade.repurchase.AppointmentPacket;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.BuybackQueryPacket;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.ImmediateBuybackPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 深圳报价回购提前终止 (1-21-23-4) and 大额预约终止 (1-21-23-5): the repurchases not yet due (7721,
 * query type 1, as 未到期合约查询 lists them) are offered for choice; 提前终止 buys the chosen one
 * back at once (7704), 大额预约终止 books its buy-back of the amount typed in on the date given
 * (7705), as the Shanghai early buy-back does.
 */
public class SZBjhgOrderBackBusiness extends EntrustBusiness {

	/**
	 * Rows of the latest 7721 reply, replaced whole on each one and null before the first. The
	 * current index is the chosen row: chosen() sets it, and the listing loop in handleEvent
	 * leaves it on the last row.
	 */
	private FieldParser contracts;

	public SZBjhgOrderBackBusiness(WinnerTradeEntrustPage page) {
		super(page);
	}

	/** Whether the submit books an appointment (with amount and date) rather than buying back at once. */
	protected boolean isAppointment() {
		// Only 1-21-23-5 books an appointment; any other id, 1-21-23-4 included, buys back at
		// once.
		return "1-21-23-5".equals(getPage().getActivityId());
	}

	@Override
	public FieldParser onListQuery() {
		// A new packet is built on each call because handleEvent sends it again after every submit
		// reply.
		BuybackQueryPacket query = new BuybackQueryPacket();
		query.setQueryType("1");
		return query;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		final boolean appointment = isAppointment();
		return new TradeEntrustMainView(getContext()) {
			{
				// The spinner's value is read back in chosen() as a row position, and its items
				// are set by handleEvent. A choice change raises CONVENTION_TYPE_CHANGE, which
				// onEntrustViewAction answers by filling the three rows below.
				Spinner choice = addSpinnerRow(TradeDateConstants.type, "合约");
				watchChoice(choice, TradeStateEnum.CONVENTION_TYPE_CHANGE);
				addEditRow(TradeDateConstants.code, "产品代码", false);
				addEditRow(TradeDateConstants.name, "产品名称", false);
				addEditRow(TradeDateConstants.enable_balance, "合约金额", false);
				// These two rows exist only on the appointment screen, and onSubmit reads them
				// only in that branch.
				if (appointment) {
					addEditRow(TradeDateConstants.amount, "终止金额", true);
					addEditRow(TradeDateConstants.date, "预约日期", true);
				}
				addSubmitButton("确定");
			}
		};
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation shows the contract's code, name and amount, not the typed amount or
		// date.
		return getEntrustPage().getConfirmMessage(new TradeDateConstants[] {
				TradeDateConstants.code, TradeDateConstants.name, TradeDateConstants.enable_balance });
	}

	/** The chosen contract's row, or null while none is listed. */
	private FieldParser chosen() {
		if (contracts == null || contracts.getRowCount() == 0) {
			return null;
		}
		String position = getEntrustPage().getSpinnerValue(TradeDateConstants.type);
		// An empty value means the first row and a negative one is clamped to 0; a value of "2"
		// selects the third row.
		int index = StringUtils.isEmpty(position) ? 0 : Integer.parseInt(position);
		contracts.setIndex(index < 0 ? 0 : index);
		return contracts;
	}

	@Override
	public void onEntrustViewAction(TradeStateEnum action) {
		if (action == TradeStateEnum.CONVENTION_TYPE_CHANGE) {
			// Null before the first reply or when it had no rows, in which case the fields keep
			// their old values.
			FieldParser row = chosen();
			if (row != null) {
				getEntrustPage().setValue(TradeDateConstants.code, row.getString("stock_code"));
				getEntrustPage().setValue(TradeDateConstants.name, row.getString("stock_name"));
				getEntrustPage().setValue(TradeDateConstants.enable_balance, row.getString("entrust_balance"));
			}
		} else {
			super.onEntrustViewAction(action);
		}
	}

	@Override
	public void onSubmit() {
		FieldParser row = chosen();
		// With no contract listed, only a toast is shown and nothing is sent.
		if (row == null) {
			getPage().showToast("没有未到期的合约");
			return;
		}
		if (isAppointment()) {
			AppointmentPacket request = new AppointmentPacket();
			request.setSerialNo(row.getString("serial_no"));
			request.setEntrustDate(row.getString("entrust_date"));
			request.setExchangeType(row.getString("exchange_type"));
			request.setStockAccount(row.getString("stock_account"));
			request.setAmount(getEntrustPage().getValue(TradeDateConstants.amount));
			String date = getEntrustPage().getValue(TradeDateConstants.date);
			// The pre-date is set only when one was typed; otherwise the packet goes without it.
			if (!StringUtils.isEmpty(date)) {
				request.setPreDate(date);
			}
			TradeRequests.submit(request, getHandler());
		} else {
			ImmediateBuybackPacket request = new ImmediateBuybackPacket();
			request.setSerialNo(row.getString("serial_no"));
			request.setEntrustDate(row.getString("entrust_date"));
			request.setExchangeType(row.getString("exchange_type"));
			request.setStockAccount(row.getString("stock_account"));
			TradeRequests.submit(request, getHandler());
		}
	}

	@Override
	public void handleEvent(Packet packet) {
		int functionId = packet.getFunctionId();
		if (functionId == 7721) {
			contracts = new FieldParser(packet.getData());
			List<String> items = new ArrayList<String>();
			for (int i = 0; i < contracts.getRowCount(); i++) {
				contracts.setIndex(i);
				items.add(contracts.getString("stock_name") + " " + contracts.getString("serial_no"));
			}
			getEntrustPage().setSpinnerItems(TradeDateConstants.type, items);
			// Raising the change directly shows the row at the spinner's current position as soon
			// as the list arrives, without waiting for a touch.
			onEntrustViewAction(TradeStateEnum.CONVENTION_TYPE_CHANGE);
		} else if (functionId == 7705 || functionId == 7704) {
			getPage().dismissProgressDialog();
			StringUtils.showToast(getContext(), "委托已提交");
			// The refreshed list rebuilds contracts and the spinner through the 7721 branch above.
			TradeRequests.sendRequestNoCheck(onListQuery(), getHandler());
		} else {
			// Every other reply goes to the base class's handling.
			handleOtherEvent(packet);
		}
	}
}
