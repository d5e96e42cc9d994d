package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;

import java.util.List;

/**
 * A generic entrust page: its form (createEntrustView, or the business's) is the content, the
 * fields are read and written by TradeDateConstants key, the submit asks getConfirmMessage first
 * and then calls submitEntrust, and each reply goes to handleResponse.
 */
public class WinnerTradeEntrustPage extends AbstractTradePage {

	protected TradeEntrustMainView entrustView;
	private FieldParser queryResult;
	private int firstRequestFunction = -1;
	private String submitText;
	private String resetText;
	private boolean resetShown;
	/** A change the form reported while it was being made, before the page held it. */
	private TradeStateEnum pendingEvent;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		entrustView = business == null ? null : business.onCreateEntrustMain();
		if (entrustView == null) {
			entrustView = createEntrustView();
		}
		if (submitText != null) {
			entrustView.setSubmitText(submitText);
		}
		if (resetText != null) {
			entrustView.getResetButton().setText(resetText);
		}
		if (resetShown) {
			entrustView.getResetButton().setVisibility(View.VISIBLE);
		}
		setContentView(entrustView);
		if (pendingEvent != null) {
			onEvent(pendingEvent);
			pendingEvent = null;
		}
		FieldParser request = createRequest();
		if (request != null) {
			firstRequestFunction = request.getFunctionId();
			showProgressDialog();
			TradeRequests.sendRequestNoCheck(request, tradeHandler);
		}
	}

	protected TradeEntrustMainView createEntrustView() {
		return new TradeEntrustMainView(this);
	}

	/** The page's first query (its list or defaults); null sends none. */
	protected FieldParser createRequest() {
		return business == null ? null : business.onListQuery();
	}

	/** The reply to createRequest, kept for the page. */
	protected FieldParser getQueryResult() {
		return queryResult;
	}

	protected String getIdFieldName() {
		return "stock_code";
	}

	/** Fills the form from the first query's reply; name is the field the page keys it by. */
	protected void fillDefaults(String name) {
		if (queryResult != null) {
			setFieldText(TradeDateConstants.code,
					queryResult.getString(name));
		}
	}

	@Override
	protected void onTradeReply(Packet packet) {
		handleResponse(packet);
	}

	protected void handleResponse(Packet packet) {
		if (packet.getFunctionId() == firstRequestFunction) {
			queryResult = new FieldParser(packet.getData());
			fillDefaults(getIdFieldName());
		}
		if (business != null) {
			business.handleEvent(packet);
		}
	}

	/** A change on the form: a code lookup, a tenor or type change. */
	protected void onEvent(TradeStateEnum state) {
		if (business != null) {
			business.onEntrustViewAction(state);
		}
	}

	/** A change its form reports; one reported while the form is made (a code it was handed) waits for it. */
	public void dispatchEvent(TradeStateEnum state) {
		if (entrustView == null) {
			pendingEvent = state;
			return;
		}
		onEvent(state);
	}

	protected String getConfirmMessage() {
		return business == null ? "确认提交委托？" : business.getEntrustConfirmMsg();
	}

	/** The submit button: confirms, then submitEntrust. */
	public void onSubmitClicked() {
		new AlertDialog.Builder(this).setMessage(getConfirmMessage())
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						submitEntrust();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	protected void submitEntrust() {
		if (business != null) {
			business.onSubmit();
		}
	}

	/** The submit button's text; a business sets it before the form is made. */
	public void setSubmitText(String text) {
		submitText = text;
		if (entrustView != null) {
			entrustView.setSubmitText(text);
		}
	}

	public void setResetText(String text) {
		resetText = text;
		if (entrustView != null) {
			entrustView.getResetButton().setText(text);
		}
	}

	public void showResetButton() {
		resetShown = true;
		if (entrustView != null) {
			entrustView.getResetButton().setVisibility(View.VISIBLE);
		}
	}

	/** The reset button: the business hears ENTRUST_RESET. */
	public void onResetClicked() {
		if (business != null) {
			business.onEntrustViewAction(com.wellebex.winner.application.hsactivity.trade.base.action.EntrustViewAction.ENTRUST_RESET);
		} else {
			clearForm();
		}
	}

	public void clearForm() {
		entrustView.clear();
	}

	public void clearInputs() {
		clearForm();
	}

	public String getValue(TradeDateConstants key) {
		return getFieldText(key);
	}

	public void setValue(TradeDateConstants key, String value) {
		setFieldText(key, value);
	}

	/** The confirm text of the fields under keys. */
	public String getConfirmMessage(TradeDateConstants[] keys) {
		return entrustView.getConfirmMessage(keys);
	}

	public String getFieldText(TradeDateConstants key) {
		return entrustView.getFieldText(key);
	}

	public void setFieldText(TradeDateConstants key, CharSequence text) {
		entrustView.setFieldText(key, text);
	}

	public String getSpinnerValue(TradeDateConstants key) {
		return entrustView.getSpinnerValue(key);
	}

	public void setFieldAdapter(TradeDateConstants key, SpinnerAdapter adapter) {
		entrustView.setFieldAdapter(key, adapter);
	}

	public void setSpinnerItems(TradeDateConstants key, List<String> items) {
		ArrayAdapter<String> a = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setFieldAdapter(key, a);
	}

	public View getFieldView(TradeDateConstants key) {
		return entrustView.getFieldView(key);
	}

	public View getRowView(TradeDateConstants key) {
		return entrustView.getRowView(key);
	}
}
