/*
 * Account settings screen for trading. initViews wires the account-switch, default-trade-type and
 * logout views to one shared AccountManageClickListener, shows the current account number masked
 * and the stored default trade type, and builds a full-screen popup menu of trade types. The
 * listener reads popupWindow, tradeTypes and accountTypeView directly, and createTypeMenu must run
 * after clickListener is assigned. On resume the logout button is hidden when there are no
 * sessions.
 */
package com.wellebex.winner.application.hsactivity.trade.accountmanager;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 账户管理
 */
public class AccountManageActivity extends AbstractTradeActivity {

	private View.OnClickListener clickListener;

	private RelativeLayout layout;

	private TextView accountView;
	
	  PopupWindow popupWindow;
	  /**
	   * Index 0 is normal trading and maps to stored type 1; index 1 is margin trading and maps to
	   * stored type 3.
	   */
	  String [] tradeTypes = new String[]{"普通交易","融资融券"};
	  TextView accountTypeView;
	
	  /**
	   * 创建默认交易类型选择菜单
	   */
	  private void createTypeMenu(){
			// Full-screen transparent container with bottom gravity, so the item list sits at the
			// bottom of the screen over the popup's dimmed background.
			RelativeLayout content = new RelativeLayout(this);
			content.setLayoutParams(new ViewGroup.LayoutParams(
	                ViewGroup.LayoutParams.FILL_PARENT,
	                ViewGroup.LayoutParams.FILL_PARENT));
			content.setGravity(Gravity.BOTTOM);
			content.setBackgroundResource(R.color.transparent);
	        LinearLayout menuView = new LinearLayout(this);
	        menuView.setLayoutParams(new ViewGroup.LayoutParams(
	                ViewGroup.LayoutParams.FILL_PARENT,
	                ViewGroup.LayoutParams.WRAP_CONTENT));
	        menuView.setOrientation(LinearLayout.VERTICAL);
	        menuView.setBackgroundResource(R.color.gray);
	      	TextView textView;
			for(int i = 0 ; i < tradeTypes.length ; i++) {
	    	  String tt = tradeTypes[i];
	    	  textView = new TextView(this);
	    	  LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
				          ViewGroup.LayoutParams.FILL_PARENT,
				          StringUtils.dpToPx(46.0F));
	          // One-pixel gap between items lets the gray menu background show through as a
	          // divider.
	          textViewParams.bottomMargin=1;
	  		  textView.setLayoutParams(textViewParams);
	  		  textView.setText(tt);
	          textView.setTextSize(16.0F);
	          textView.setTypeface(Typeface.DEFAULT_BOLD);
	          textView.setGravity(Gravity.CENTER);
	          // 菜单项 id 从 100 开始，点击时按 id 区分交易类型
	          textView.setId(100 + i);
	          textView.setOnClickListener(clickListener);
			  textView.setTextColor(this.getResources().getColor(R.color.black));
	          menuView.addView(textView);
	      }
			content.addView(menuView);
			popupWindow = new PopupWindow(this);
			popupWindow.setContentView(content);
			popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			// Dims the screen behind the menu; with setFocusable(true) the popup takes focus while
			// it is shown.
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			popupWindow.setBackgroundDrawable(dw);
			popupWindow.setFocusable(true);
	  }

	protected void initViews() {
		clickListener = new AccountManageClickListener(this);
		// 切换账号
		findViewById(R.id.account_change_layout).setOnClickListener(clickListener);
		//设置默认交易类型
		findViewById(R.id.setting_def_trade).setOnClickListener(clickListener);
		//账号
		accountView = (TextView)findViewById(R.id.changeTextView);
		accountTypeView = (TextView) findViewById(R.id.def_acount_type);
		
		//个别样式的UI适应性需求
		if ("gszq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
			if (layout != null) {
				layout.setBackgroundResource(R.drawable.stock_item_bgd1);
			}
		}
		// Only 1 and 3 are recognized; any other stored value leaves the text the layout gave this
		// view.
		int type = AppCore.getInstance().getConfigManager().getInt("hs_setting_default_trade_type");
		if(type == 1) {
			accountTypeView.setText(tradeTypes[0]);
		} else if(type == 3) {
			accountTypeView.setText(tradeTypes[1]);
		}
		
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		if (account != null) {
			String acc = account.getAccountNumber();
			// Shows the last four digits with one asterisk per hidden digit, e.g. 12345678 becomes
			// ****5678; numbers of four or fewer digits show unmasked, since the loop runs length
			// minus 4 times.
			int length = acc.length();
			if (length >= 4) {
				acc = acc.substring(length - 4, length);
			}
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < length - 4; i++) {
				sb.append("*");
			}
			sb.append(acc);
			accountView.setText(sb.toString());
		} else {
			accountView.setText("");
		}		
		
		//退出
		findViewById(R.id.logout_btn).setOnClickListener(clickListener);
		// Built last, after clickListener is set, so each menu item gets the shared listener.
		createTypeMenu();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.account_manage);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.account_manage_layout);
		// 账户管理
		initViews();
	}
	
	@Override
    public void onResume() {
        super.onResume();
        // Hides logout when the session list is null or empty; nothing here makes it visible
        // again, so it stays hidden for the rest of this activity instance.
        if(AppCore.getInstance().getStockDataManager().getSessionList() == null || AppCore.getInstance().getStockDataManager().getSessionList().size() == 0){
			findViewById(R.id.logout_btn).setVisibility(View.GONE);
		}
    }

	
}
