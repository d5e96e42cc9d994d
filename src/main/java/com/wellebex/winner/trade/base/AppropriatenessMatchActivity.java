/*
 * Screen where an investor confirms a suitability result and signs the matching notice. The
 * intent's type (0, 1 or 2) picks the title and the flow. Type 2 fetches contract model 314
 * through function 278 and enables the sign button at once. The other types play the button
 * animation over the configured freeze time. Signing goes through SignClickListener. For type 2,
 * leaving before signing opens a dialog instead of closing. The static checker is cleared whenever
 * the screen actually finishes.
 */
package com.wellebex.winner.trade.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class AppropriatenessMatchActivity extends AbstractTradeActivity {

	/**
	 * Set by the sign reply or by the re-test button; a type 2 screen closes only once this is
	 * true.
	 */
	boolean signed;
	int type;
	private String freezeTime;
	private String eligAgreeType;
	private String companyName = "";
	/**
	 * Receives both the contract reply and the sign reply.
	 */
	Handler handler = new ContractMessageHandler(this);
	private Button signButton;
	TextView contentView;

	private TextView titleView;
	String agreeModelNo, fileMd5,contractContent, customTitle, businessScope, clientName,riskLevel= "",riskLevelName= "";

	View.OnClickListener signClickListener = new SignClickListener(this);

	/**
	 * Static, so it is shared by every instance; SignClickListener reads its cached value, and
	 * each real finish resets it to null.
	 */
	public static AppropriatenessChecker checker;

	public void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		signButton = (Button) findViewById(R.id.sign_btn);
		signButton.setOnClickListener(signClickListener);
		// One config value holds both the time and the company name, read out by key.
		String str = AppCore.getInstance().getConfigManager().getConfig("eligbility_protocol_company_and_freezetime");
		freezeTime = StringUtils.getValueByKey(str, "time");
		companyName = StringUtils.getValueByKey(str, "name");

	}

	public void initData() {
		clientName = AppCore.getInstance().getStockDataManager().getCurrentAccount()
				.getClientName();
		type = getIntent().getIntExtra("type", 0);
		riskLevel = getIntent().getStringExtra("riskLevel");
		riskLevelName = getIntent().getStringExtra("riskLevelName");
		eligAgreeType = getIntent().getStringExtra("eligAgreeType");
		if (type == 2) {
			AuthProductResponse qc = new AuthProductResponse(
					103, 278);
			qc.setInfoByParam("agree_model_no", "314");
			TradeRequests.sendRequest(qc, handler);
		}

		if (type != 2) {
			// freezeTime must hold a number here, or parseInt throws.
			DetailViewBuilder.playAnimation(signButton, Integer.parseInt(freezeTime), true);
		}else  {
			signButton.setBackgroundColor(QuoteColors.getColor(R.color._f24957));
			signButton.setEnabled(true);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.appropriateness_match_layout);
		// initViews must run first, since initData uses signButton and freezeTime set there.
		initViews();
		initData();
	}

	@Override
	public void finish() {
		// An unsigned type 2 screen stays open and shows the exit dialog instead.
		if (type == 2) {
			if (!signed)
				showExitDialog();
			else {
				super.finish();
				checker = null;
			}
		} else {
			super.finish();
			checker = null;
		}
	}

	public void showExitDialog() {
		// The button labelled cancel goes to a listener that does nothing, so only the dialog
		// closes. The other button, labelled to re-run the assessment, ends the screen and opens
		// the test page.
		new AlertDialog.Builder(this).setTitle("提示").setMessage("尊敬的投资者，您还未签署告知函，是否要重新调整风险评测结果？")
				.setPositiveButton("取消", new ExitDialogNegativeListener(this))
				.setNegativeButton("重新评测", new ExitDialogPositiveListener(this)).create().show();
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Computed once and cached. A title already set from the contract reply is kept, and a
		// type outside 0 to 2 returns null.
		if (customTitle == null) {
			if (type == 0) {
				customTitle = "适当性匹配结果确认书";
			} else if (type == 1) {
				customTitle = "产品或服务不适当警示确认书";
			} else if (type == 2) {
				customTitle = "投资者风险承受能力评估结果告知函";
			}
		}
		return customTitle;
	}

}
