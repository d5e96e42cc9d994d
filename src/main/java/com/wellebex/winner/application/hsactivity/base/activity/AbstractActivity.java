package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.application.menu.MenuItem;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.menu.TradeMenuRegistry;
import com.wellebex.winner.model.ActivityEntry;

/**
 * Base of the app's screens: the subclass builds its content in onWellebexCreate, names its title
 * in getCustomeTitle, and gets toasts, the progress dialog and the app core from here.
 */
public abstract class AbstractActivity extends Activity {

	public static int screenWidth = -1;
	public static int screenHeight = -1;

	public Handler handler = new Handler(Looper.getMainLooper());
	protected ProgressDialog progressDialog;
	protected String activityId;
	private Toast toast;

	protected RelativeLayout titleWidget;
	public TextView titleText;
	public TextView titleChild;
	public TextView titleView;
	protected ImageView titleArrow;
	protected ImageButton leftBackButton;
	protected ImageButton searchButton;
	protected View headerView;
	protected View progressView;
	protected View loadingView;
	private boolean customTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (screenWidth <= 0) {
			screenWidth = getResources().getDisplayMetrics().widthPixels;
			screenHeight = getResources().getDisplayMetrics().heightPixels;
		}
		customTitle = !isChild() && requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		ActivityStackManager.getInstance().pushActivity(this);
		activityId = getIntent().getStringExtra("activity_id");
		onWellebexCreate(savedInstanceState);
		initTitleBar();
	}

	/**
	 * Builds the screen; called from onCreate before the title bar is set up.
	 */
	public void onWellebexCreate(Bundle savedInstanceState) {
	}

	/**
	 * The title the title bar shows: the intent's, else the name of the screen's menu entry (as the
	 * screens that append it to their texts read it); null keeps the label's own.
	 */
	public CharSequence getCustomeTitle() {
		String title = getIntent().getStringExtra("title");
		MenuItem entry = getActivityStruct();
		return title == null && entry != null ? entry.getTitle() : title;
	}

	/**
	 * Installs the common title bar (winner_title) and binds its views; false when the window has
	 * no custom title.
	 */
	protected boolean initTitleBar() {
		if (!customTitle) {
			return false;
		}
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		headerView = titleWidget;
		titleText = (TextView) findViewById(R.id.title_text);
		titleView = titleText;
		titleChild = (TextView) findViewById(R.id.title_child);
		titleArrow = (ImageView) findViewById(R.id.title_image);
		progressView = findViewById(R.id.progress);
		loadingView = progressView;
		leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
		if (leftBackButton != null) {
			leftBackButton.setOnClickListener(getBackClickListener());
		}
		searchButton = (ImageButton) findViewById(R.id.search_button);
		CharSequence title = getCustomeTitle();
		if (title != null) {
			setCustomeTitle(title.toString());
		}
		return true;
	}

	public void setCustomeTitle(String title) {
		setTitle(title);
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	protected View.OnClickListener getBackClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleLeftHomeButton();
			}
		};
	}

	/**
	 * A dialog holding the "more" menu grid, shown at the bottom of the screen.
	 */
	protected Dialog createMenuDialog(GridView grid) {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
		return dialog;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	/**
	 * This screen's menu entry: the registry item of its activity id, null when it has none.
	 */
	public MenuItem getActivityStruct() {
		MenuItem item = activityId == null ? null : MenuRegistry.getInstance().findItem(activityId);
		return item == null && activityId != null ? TradeMenuRegistry.getInstance().getItem(activityId) : item;
	}

	public AppCore getWinnerApplication() {
		return AppCore.getInstance();
	}

	public void handleLeftHomeButton() {
		finish();
	}

	public void handleRightHomeButton() {
		finish();
	}

	/**
	 * A menu entry picked on this screen; true when the screen handled it itself.
	 */
	protected boolean onMenuItemSelected(View v, ActivityEntry info) {
		return false;
	}

	/**
	 * The app's soft keyboard opened over this screen.
	 */
	public void onShowSoftKeyboard() {
	}

	/**
	 * The app's soft keyboard closed.
	 */
	public void onExitSoftBoard() {
	}

	public void showToast(final CharSequence text) {
		if (text == null) {
			return;
		}
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					showToast(text);
				}
			});
			return;
		}
		if (toast == null) {
			toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}

	public boolean isProgressDialogShowing() {
		return progressDialog != null && progressDialog.isShowing();
	}

	public void showProgressDialog() {
		showProgressDialog("请稍候...");
	}

	public void showProgressDialog(final CharSequence message) {
		if (isFinishing()) {
			return;
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(true);
		}
		progressDialog.setMessage(message);
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public boolean isProgressShowing() {
		return progressDialog != null && progressDialog.isShowing();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleLeftHomeButton();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		dismissProgressDialog();
		ActivityStackManager.getInstance().popActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}
}
