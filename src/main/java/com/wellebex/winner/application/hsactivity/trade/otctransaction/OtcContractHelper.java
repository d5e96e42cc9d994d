/*
 * Runs the checks made before an OTC product can be traded: account lookup, electronic contract
 * signing and risk matching. The constructor keeps the product response, reads its contract fields
 * and sends request 10450 at once. Every reply goes to the one responseHandler, a
 * ContractResultHandler that writes the public flags here and calls OtcFlowCallback.
 * checkSignStatus and checkRisk send the later requests, and showContractDialog and
 * showWarningDialog build the dialogs the user answers. The confirm button is turned off while a
 * warning is pending and back on through posted SetEnabledRunnables.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.winner.application.hsactivity.base.items.ActionDialog;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class OtcContractHelper {
	private String prodRiskLevel;
	private String econtractFlag;
	private String subRiskUrl;
	private String econtractContent;
	private String instruction;
	private String otherInfo;

	private ArrayList<CheckBox> checkBoxes;

	public String secumAccount;
	/**
	 * Static, so only the most recent warning dialog across all helpers is tracked; each
	 * showWarningDialog call replaces it, and the listeners reach it through the class.
	 */
	static Dialog contractDialog;
	/**
	 * Starts true and is cleared only when reply 10450 has at least one row.
	 */
	public boolean needOpenAccount = true;
	public boolean needSign = false;
	public String econtractStatus;
	public String riskMatchResult;
	/**
	 * Rebuilt by each showContractDialog call; AgreeClickListener dismisses it.
	 */
	ActionDialog dialog;
	private AuthProductResponse response;
	Button confirmButton;
	TradeAbstractActivity activity;
	OtcFlowCallback callback;

	public OtcContractHelper(TradeAbstractActivity activity,
			OtcFlowCallback callback, AuthProductResponse response,
			Button confirmButton) {
		// Only these two activity types are stored; any other type leaves the field null.
		if (activity instanceof AbstractOtcTransActivity) {
			this.activity = (AbstractOtcTransActivity) activity;
		} else if (activity instanceof AbstractOtcActivity) {
			this.activity = (AbstractOtcActivity) activity;
		}
		this.callback = callback;
		this.response = response;

		this.confirmButton = confirmButton;

		// Field initializers such as responseHandler have already run before this body, so the
		// request sent from bindResponse has its handler, and callback and confirmButton are set
		// before any reply.
		bindResponse(response);
	}

	final void showContractDialog() {
		dialog = new ActionDialog(activity);
		dialog.setTitle("电子合同相关介绍");
		LinearLayout layout = buildContractLayout();
		dialog.setContentView(layout);
		// Index -1 is the positive slot, -2 the negative one; the cancel button has no listener.
		dialog.addButton(-1, "同意", agreeListener);
		dialog.addButton(-2, "取消", null);
		dialog.show();
	}

	/**
	 * Created once per helper, so every contract dialog it shows shares this listener.
	 */
	private DialogInterface.OnClickListener agreeListener = new AgreeClickListener(this);

	private LinearLayout buildContractLayout() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// entries are "title|url", separated by ';'
		String contArray = "名义持有协议（或认购合同）|" + econtractContent + ";"
				+ "产品风险揭示书|" + subRiskUrl + ";" + "产品说明书|" + otherInfo
				+ ";" + "客户告知书（或其他相关协议）|" + instruction;
		// The fixed titles make contArray non-empty, so this test always passes; a null field is
		// concatenated as the text "null".
		if (!TextUtils.isEmpty(contArray)) {
			String[] cont_array = contArray.split(";");
			// Sized for the entry count on the first build and cleared on later builds, so
			// repeated dialogs do not pile up entries.
			if (checkBoxes == null) {
				checkBoxes = new ArrayList<CheckBox>(cont_array.length);
			} else {
				checkBoxes.clear();
			}
			for (String str : cont_array) {
				if (TextUtils.isEmpty(str)) {
					continue;
				}
				String[] content_array = str.split("\\|");
				// String.split drops trailing empty parts, so "title|" gives one part and is
				// skipped; a url holding another '|' gives three parts and is skipped as well.
				if (content_array.length != 2) {
					continue;
				}

				String prod_code = activity.prodCode;
				String title_str = content_array[0];
				String url_str = content_array[1];
				// A literal, non-regex replacement: with product code C, "x?p=[prod_code]" becomes
				// "x?p=C".
				url_str = url_str.replace("[prod_code]", prod_code);

				View contract_press = activity.getLayoutInflater().inflate(
						R.layout.otc_contract_item, null);
				TextView title = (TextView) contract_press
						.findViewById(R.id.tract_title);
				title.setText(title_str);
				// The "url;title" tag is what ContractItemClickListener splits on ';', so the
				// title and the read button open the same page.
				title.setTag(url_str + ";" + content_array[0]);
				title.setOnClickListener(itemClickListener);
				Button read_btn = (Button) contract_press
						.findViewById(R.id.tract_read);
				read_btn.setText("阅读");
				read_btn.setTag(url_str + ";" + content_array[0]);
				read_btn.setOnClickListener(itemClickListener);
				layout.addView(contract_press);
			}
		}
		return layout;
	}

	private View.OnClickListener itemClickListener = new ContractItemClickListener(this);

	public void queryContracts() {
		AuthProductResponse request = new AuthProductResponse(5003, 10450);
		// This request carries no product code; its reply sets secumAccount and needOpenAccount.
		TradeRequests.sendRequest(request, responseHandler);
	}

	ResultHandler responseHandler = new ContractResultHandler(this);

	/**
	 * Builds a dialog anchored to the bottom and centred, whose height is two fifths of the
	 * screen; a 1920 px screen gives 2*1920/5 = 768 px, and multiplying first avoids losing the
	 * fraction.
	 */
	public void showWarningDialog(Context context, String title,
			String content, String btnString,
			final DialogInterface.OnClickListener listener) {
		View warnShow = View.inflate(context, R.layout.warning_dialog, null);
		ImageView cancel = (ImageView) warnShow.findViewById(R.id.warning_iv);
		TextView shareTitle = (TextView) warnShow
				.findViewById(R.id.warning_title);
		TextView shareContent = (TextView) warnShow
				.findViewById(R.id.warning_content);
		Button ok = (Button) warnShow.findViewById(R.id.ok_btn);
		shareTitle.setText(title);
		shareContent.setText(content);
		ok.setText(btnString);

		contractDialog = new Dialog(context, R.style.MyDialog);
		android.view.WindowManager.LayoutParams params = contractDialog
				.getWindow().getAttributes();
		int screenHeight = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getHeight();
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params.height = 2 * screenHeight / 5;

		// Touches outside close the dialog too, and that dismissal also re-enables the confirm
		// button.
		contractDialog.setCanceledOnTouchOutside(true);
		contractDialog.show();
		contractDialog.setContentView(warnShow);
		cancel.setOnClickListener(new ContractDialogCloseListener(this));

		ok.setOnClickListener(new ContractDialogOkListener(this, listener));

		// Every path that closes the dialog reaches this listener, so the confirm button never
		// stays disabled after a warning is closed.
		contractDialog.setOnDismissListener(new ContractDismissListener(this));
	}

	@SuppressWarnings("null")
	public void bindResponse(AuthProductResponse response) {
		prodRiskLevel = response.getString("prodrisk_level");
		econtractFlag = response.getString("econtract_flag");
		subRiskUrl = response.getString("sub_risk_url");
		econtractContent = response.getString("econtract_content");
		instruction = response.getString("instruction");
		otherInfo = response.getString("other_info");
		queryContracts();
	}

	protected void setConfirmEnabled(final boolean enabled) {
		// Queued through responseHandler's post as a SetEnabledRunnable rather than set in place.
		responseHandler.post(new SetEnabledRunnable(this, enabled));
	}

	public void checkSignStatus() {
		// Flag "1" or "2" asks the server for the signing status, which arrives as reply 28385;
		// "0" needs no signature and goes straight to onContractReady; any other value sends
		// nothing and calls nothing.
		if (econtractFlag.equals("1") || econtractFlag.equals("2")) {
			AuthProductResponse request = new AuthProductResponse(5003, 28385);
			request.put("prod_code", activity.prodCode);
			TradeRequests.sendRequest(request, responseHandler);
		} else if (econtractFlag.equals("0")) {
			needSign = false;
			callback.onContractReady();
		}
	}

	public void checkRisk() {
		// Reply 10600 is handled in ContractResultHandler, which passes a result of "2" to the
		// activity and calls onRiskChecked otherwise.
		AuthProductResponse request = new AuthProductResponse(5003, 10600);
		request.put("prod_code", activity.prodCode);
		TradeRequests.sendRequest(request, responseHandler);
	}

}
