/*
 * Builds its form and list in code before the base class's create runs. It then takes the first
 * shareholder account of exchangeType and queries the 124 list through requestHandler.
 * onPacketReceived turns the reply's rows into spinner entries, keeping corpBehaviorItems
 * index-aligned with the spinner's labels, and hands the same packet to ListRefreshTask for the
 * table. validateInput gates submission on the form and on having at least one entry. clearInputs
 * empties the three text boxes.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司行为申报 (menu 1-21-58-26): declares a company action of the connect's exchange (stock code, company
 * action code, announcement id, the business and account picked in the spinner). The company
 * actions open to declaration (124) are listed below the form; a tapped row fills the form, and
 * the list's businesses fill the spinner.
 */
public class SHCompanyActionDeclarationActivity extends TradeAbstractActivity {

	/**
	 * The function id of the list query, which queryList pairs with system number 103.
	 */
	static final int FUNCTION_LIST = 124;

	/** The declaration's code: "1" declares (a cancel goes as entrust type "2"). */
	String corpBehaviorCode = "1";
	/** "S" the Shenzhen connect; the Shanghai connect's screen sets "G". */
	protected String exchangeType = "S";
	/**
	 * The fallback account used in labels and items for rows whose stock_account is blank.
	 * onWellebexCreate sets it to "" when the account info has none.
	 */
	String shareholderAccount;
	EditText stockCodeEdit;
	EditText corpBehaviorEdit;
	EditText announcementIdEdit;
	Spinner corpBehaviorSpinner;
	Button submitButton;
	/**
	 * Entry i here belongs to spinner label i, because onPacketReceived rebuilds both lists from
	 * the same deduplicated pass.
	 */
	final List<CorpBehaviorItem> corpBehaviorItems = new ArrayList<CorpBehaviorItem>();
	protected TitleListView titleListView;
	protected TitleListAdapter listAdapter;
	protected TradeQueryDataSource tradeQuery;
	protected FundListResponse resultSet;
	/**
	 * Created along with the activity, so queryList can use it from the first call.
	 */
	ResultHandler requestHandler = new CompanyActionHandler(this);

	/** With cancel true a 取消 button is added beside 确定. */
	final void showConfirmDialog(String title, String message, DialogInterface.OnClickListener listener, boolean cancel) {
		// The 取消 button has a null listener, so it only closes the dialog, which is the Android
		// dialog default.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", listener);
		if (cancel) {
			builder.setNegativeButton("取消", null);
		}
		builder.create().show();
	}

	/**
	 * The label and the edit box share the row's width by weights 1 and 2 over zero base widths,
	 * giving them one third and two thirds.
	 */
	private EditText addRow(LinearLayout form, String label) {
		LinearLayout row = new LinearLayout(this);
		TextView text = new TextView(this);
		text.setText(label);
		row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		EditText edit = new EditText(this);
		edit.setSingleLine();
		row.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
		form.addView(row);
		return edit;
	}

	/**
	 * Only the form scrolls. The list gets height 0 with weight 1, so it fills whatever height the
	 * scroll view leaves.
	 */
	private void initViews() {
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		stockCodeEdit = addRow(form, "证券代码");
		// Restricts the stock code box to a numeric keyboard.
		stockCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		corpBehaviorEdit = addRow(form, "行为代码");
		announcementIdEdit = addRow(form, "公告编号");
		corpBehaviorSpinner = new Spinner(this);
		form.addView(corpBehaviorSpinner);
		submitButton = new Button(this);
		submitButton.setText("申报");
		submitButton.setOnClickListener(new SubmitClickListener(this));
		form.addView(submitButton);
		titleListView = new TitleListView(this);
		listAdapter = new TitleListAdapter(this);
		titleListView.setAdapter(listAdapter);
		titleListView.setActionListener(new StockSelectListener(this));
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(form);
		page.addView(scroll);
		page.addView(titleListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(page);
	}

	/**
	 * Only the first failing rule is reported, in order: stock code, action code, then a spinner
	 * entry. An empty message means the input passed. The announcement id is not checked and may
	 * be blank.
	 */
	final boolean validateInput() {
		String message = "";
		if (stockCodeEdit.getText().toString().trim().length() == 0) {
			message = "证券代码不能为空";
		} else if (corpBehaviorEdit.getText().toString().trim().length() == 0) {
			message = "行为代码不能为空";
		} else if (corpBehaviorItems.isEmpty() || corpBehaviorSpinner.getSelectedItemPosition() < 0) {
			message = "没有可申报的业务";
		}
		if (message.length() == 0) {
			return true;
		}
		showConfirmDialog("提示", message, new DismissListener(this), false);
		return false;
	}

	final void clearInputs() {
		stockCodeEdit.setText("");
		corpBehaviorEdit.setText("");
		announcementIdEdit.setText("");
	}

	public void queryList() {
		FundListResponse request = new FundListResponse(103, FUNCTION_LIST);
		request.setField("exchange_type", exchangeType);
		request.setField("request_num", "500");
		TradeRequests.sendRequestChecked(request, requestHandler, true);
	}

	protected void onPacketReceived(Packet packet) {
		// Rows without hksz_business_type are skipped. A label is the business name, or the code
		// when the name is blank, joined by "-" to the row's account or the fallback account. Rows
		// giving an equal label keep only the first: two rows with code "A1", a blank name and a
		// blank account, with a fallback of "0123", both give "A1-0123", and only one entry is
		// added.
		FundListResponse rows = new FundListResponse(packet.getData());
		List<CorpBehaviorItem> items = new ArrayList<CorpBehaviorItem>();
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < rows.getRowCount(); i++) {
			rows.setIndex(i);
			String code = rows.getString("hksz_business_type");
			String account = rows.getString("stock_account");
			if (code == null || code.length() == 0) {
				continue;
			}
			String name = rows.getString("business_name");
			String label = (name == null || name.length() == 0 ? code : name) + "-"
					+ (account == null || account.length() == 0 ? shareholderAccount : account);
			if (!labels.contains(label)) {
				labels.add(label);
				// The item takes the same account choice as its label, so submitting an entry uses
				// the account shown for it.
				items.add(new CorpBehaviorItem(this, label, account == null || account.length() == 0
						? shareholderAccount : account, code));
			}
		}
		// The shared list is replaced only after the whole reply has been read, so a reply without
		// usable rows empties it and validateInput then refuses.
		corpBehaviorItems.clear();
		corpBehaviorItems.addAll(items);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		corpBehaviorSpinner.setAdapter(adapter);
		// The table below the form is refreshed from the same packet through ListRefreshTask.
		runOnUiThread(new ListRefreshTask(this, packet));
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "公司行为申报";
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The query page comes from an empty entry id.
		tradeQuery = TradeFactory.createQueryPage("");
		// The content view is built and set before super.onWellebexCreate runs, as the other
		// connect screens here also set their content first.
		initViews();
		super.onWellebexCreate(bundle);
		// Takes the account at index 0 for exchangeType. Null becomes "" so that the labels built
		// later never contain "null".
		shareholderAccount = AppCore.getInstance().getStockDataManager().getAccountInfo().getAccount(exchangeType, 0);
		if (shareholderAccount == null) {
			shareholderAccount = "";
		}
		// The list is queried only after shareholderAccount is set, because onPacketReceived uses
		// it as the fallback account.
		queryList();
	}
}
