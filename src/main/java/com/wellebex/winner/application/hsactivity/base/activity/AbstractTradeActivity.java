package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * Base of the trade screens: it keeps the soft keyboard and the main layout that the keyboard
 * resizes, and builds the warning dialog (id 5) from the texts and listeners the subclass gives.
 */
public abstract class AbstractTradeActivity extends AbstractActivity {

	public static final int DIALOG_WARNING = 5;

	/**
	 * The layout the soft keyboard shrinks while it is open.
	 */
	public View mainLayout;
	public MySoftKeyBoard softKeyBoard;
	protected View tradeProgressView;
	/** A screen's pop-up menu of other screens, when it shows one; back closes it first. */
	protected android.widget.PopupWindow navigator;

	/**
	 * Called by the soft keyboard when it opens.
	 */
	@Override
	public void onShowSoftKeyboard() {
		if (mainLayout != null) {
			mainLayout.requestLayout();
		}
	}

	/**
	 * Called by the soft keyboard when it closes.
	 */
	@Override
	public void onExitSoftBoard() {
		if (mainLayout != null) {
			mainLayout.requestLayout();
		}
	}

	/**
	 * Closes the soft keyboard and the pop-up menu if they show.
	 */
	public void hidePopups() {
		if (softKeyBoard != null && softKeyBoard.isShowing()) {
			softKeyBoard.close();
		}
		if (navigator != null && navigator.isShowing()) {
			navigator.dismiss();
		}
	}

	public int getWarningDialogTitle() {
		return R.string.dialog_title_waring_defalut;
	}

	/** The text of the warning dialog (DIALOG_WARNING). */
	public String WaringDialogMessage;

	public String getWaringDialogMessage() {
		return WaringDialogMessage == null ? "" : WaringDialogMessage;
	}

	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return null;
	}

	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return null;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id != DIALOG_WARNING) {
			return super.onCreateDialog(id);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(getWarningDialogTitle())
				.setMessage(getWaringDialogMessage())
				.setCancelable(false);
		builder.setPositiveButton(android.R.string.ok, getPositiveButtonOnClickListener());
		DialogInterface.OnClickListener negative = getNegativeButtonOnClickListener();
		if (negative != null) {
			builder.setNegativeButton(android.R.string.cancel, negative);
		}
		return builder.create();
	}

	@Override
	public void handleLeftHomeButton() {
		hidePopups();
		super.handleLeftHomeButton();
	}
}
