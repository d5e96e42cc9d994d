package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.navigation.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The convention repo lending form: tenor (a change re-asks the rate and moves the end date that many days past the start), type and currency (a change re-asks the balance), amount, start and end dates, and the rate and available balance once known.
 */
public class ConventionRzEntrustView extends TradeEntrustMainView {

	public ConventionRzEntrustView(Context context) {
		super(context);
		addSpinnerRow(TradeDateConstants.date, "期限").setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				followTenor();
				fireEvent(TradeStateEnum.CONVENTION_DATE_CHANGE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		watchChoice(addSpinnerRow(TradeDateConstants.type, "类型", "默认"), TradeStateEnum.CONVENTION_TYPE_CHANGE);
		watchChoice(addSpinnerRow(TradeDateConstants.moneytype, "币种", "人民币"), TradeStateEnum.CONVENTION_TYPE_CHANGE);
		addEditRow(TradeDateConstants.amount, "委托金额", true);
		addEditRow(TradeDateConstants.start_date, "开始日期", false);
		addEditRow(TradeDateConstants.end_date, "结束日期", false);
		addInfoRow(TradeDateConstants.rate, TradeDateConstants.rate_row, "利率");
		addInfoRow(TradeDateConstants.enable_balance, TradeDateConstants.enable_row, "可用金额");
		addSubmitButton("委托");
	}

	/** The end date: the start date and the tenor's days ("14天") on. */
	private void followTenor() {
		String tenor = getFieldText(TradeDateConstants.date);
		if (tenor == null) {
			return;
		}
		try {
			Calendar end = Calendar.getInstance();
			end.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(getFieldText(TradeDateConstants.start_date)));
			end.add(Calendar.DAY_OF_MONTH, Integer.parseInt(tenor.replace("天", "")));
			setFieldText(TradeDateConstants.end_date, StringUtils.formatDate(end));
		} catch (ParseException | NumberFormatException e) {
			// no start date yet
		}
	}
}
