package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;

import java.util.Calendar;

/**
 * Base of the trade screens: the trade handlers hand each reply packet to onTradeReply, dialog 3
 * is the warning with WaringDialogMessage and dialog 4 the date picker.
 */
public abstract class TradeAbstractActivity extends AbstractTradeActivity {

	public static final int DIALOG_WARNING = 3;
	public static final int DIALOG_DATE = 4;

	protected MySoftKeyBoard softKeyboard;
	protected MySoftKeyBoard keyBoard;
	protected MySoftKeyBoard keyBoardPanel;

	/** Replies of the trade requests this screen sends; all three names are the same handler. */
	public Handler tradeHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			onTradeMessage(msg);
		}
	};
	protected Handler resultHandler = tradeHandler;
	public Handler queryHandler = tradeHandler;

	{
		handler = tradeHandler;
	}

	protected int queryFunctionId;
	protected TextView startDateView;
	protected TextView endDateView;
	/** The view the date picker writes into; null writes into the focused one. */
	protected TextView dateTarget;

	protected View titleLeftView;
	protected View titleRightView;
	protected View titleExtraView;
	protected View titleRightButton;
	protected android.widget.ImageButton rightHomeButton;
	/** The title bar's action button (its right button), hidden until a screen shows it. */
	protected View actionButton;

	/** The product this screen trades, for the product helpers; titleSuffix follows the title in their notes. */
	public String prodCode;
	public String titleSuffix = "";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		onBeforeLoginInit();
	}

	/**
	 * Called at the start of every trade screen, before its own set-up reads the session.
	 */
	protected void onBeforeLoginInit() {
		if (activityId == null && getIntent() != null) {
			activityId = getIntent().getStringExtra("activity_id");
		}
	}

	@Override
	protected boolean initTitleBar() {
		boolean result = super.initTitleBar();
		initTitleView();
		return result;
	}

	/**
	 * Binds the title bar's side views, so that a screen can hide or relabel them.
	 */
	protected boolean initTitleView() {
		titleLeftView = leftBackButton;
		titleRightView = searchButton;
		titleRightButton = searchButton;
		rightHomeButton = searchButton;
		actionButton = searchButton;
		titleExtraView = titleArrow;
		if (titleRightView != null) {
			setRightHomeButtonText(searchButton);
			// A screen that labels the right button handles its tap in handleRightHomeButton.
			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleRightHomeButton();
				}
			});
		}
		return titleLeftView != null;
	}

	/**
	 * The right title button keeps its look unless a screen labels it.
	 */
	public void setRightHomeButtonText(android.widget.ImageButton button) {
		button.setContentDescription(getString(android.R.string.search_go));
	}

	/**
	 * Every trade reply: an error code shows its message, else the packet goes to onTradeReply.
	 */
	protected void onTradeMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		dismissProgressDialog();
		if (packet.getErrorCode() != 0) {
			showToast(packet.getErrorMsg());
			return;
		}
		onTradeReply(packet);
	}

	/**
	 * A reply without error; the product screens fill their detail from it.
	 */
	protected void onTradeReply(Packet packet) {
		fillProductDetail(packet);
	}

	protected void fillProductDetail(Packet packet) {
		if (packet.getData() == null) {
			showToast("没有数据");
		}
	}

	public void hideKeyBoards() {
		for (MySoftKeyBoard board : new MySoftKeyBoard[] { softKeyBoard, softKeyboard, keyBoard, keyBoardPanel }) {
			if (board != null && board.isShowing()) {
				board.close();
			}
		}
	}

	/** The system keyboard for the focused field (one the soft keyboard does not serve, as the OTC contact name). */
	public void showKeyboard() {
		if (getCurrentFocus() != null) {
			((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(getCurrentFocus(), 0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			for (MySoftKeyBoard board : new MySoftKeyBoard[] { softKeyBoard, softKeyboard, keyBoard, keyBoardPanel }) {
				if (board != null && board.isShowing()) {
					board.close();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		hideKeyBoards();
		super.onPause();
	}

	public void showMessage(String message) {
		WaringDialogMessage = message;
		showDialog(DIALOG_WARNING);
	}

	public boolean isProgressDialogShowing() {
		return isProgressShowing();
	}

	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
	}

	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return null;
	}

	/** The date picker's listener (dialog 4): it writes the date into the view that asked. */
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return createDateSetListener();
	}

	protected DatePickerDialog.OnDateSetListener createDateSetListener() {
		return new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
				View focus = dateTarget != null ? dateTarget : getCurrentFocus();
				if (focus instanceof TextView) {
					((TextView) focus).setText(String.format("%04d%02d%02d", year, month + 1, day));
				}
			}
		};
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_WARNING) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle(getWarningDialogTitle())
					.setMessage(WaringDialogMessage == null ? "" : WaringDialogMessage)
					.setPositiveButton(android.R.string.ok, getPositiveButtonOnClickListener());
			DialogInterface.OnClickListener negative = getNegativeButtonOnClickListener();
			if (negative != null) {
				builder.setNegativeButton(android.R.string.cancel, negative);
			}
			return builder.create();
		}
		if (id == DIALOG_DATE) {
			Calendar c = Calendar.getInstance();
			return new DatePickerDialog(this, getDateSetListener(), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == DIALOG_WARNING && dialog instanceof AlertDialog) {
			((AlertDialog) dialog).setMessage(WaringDialogMessage == null ? "" : WaringDialogMessage);
		}
	}

	/**
	 * The product's risk level does not match the client's: warn before going on.
	 */
	public void handleRiskMatch() {
		showRiskWarning();
	}

	public void showRiskWarning() {
		showMessage("您的风险承受能力与该产品风险等级不匹配！");
	}

	/** The client has no account for this product: the screen cannot go on. */
	public void handleAccountMissing() {
		finish();
	}
}
