/*
 * Screen where the user views and replaces the reserved message on their trading account. The
 * activity keeps the views and the request state: account, branch, pending text and request type.
 * Its click listener writes that state and its result handler reads it, directly through the
 * fields. It also turns the configured safety notes text into a small HTML page for the info
 * popup.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.stockwinner.dhzq.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class ReservedInfoEditActivity extends TradeAbstractActivity {
	TextView messageView;
	EditText messageEdit;
	Button okButton;
	Button infoButton;
	
	AccountInfo accountInfo;
	AccountBranch clientAccount;
	/**
	 * Text sent with the last OK press; the success path copies it to the cached account and to
	 * the screen.
	 */
	String pendingInfo;
	
	int requestType;
	
	protected Handler handler = new ReservedInfoEditHandler(this);
	View.OnClickListener clickListener = new ReservedInfoClickListener(this);
	
	/**
	 * Builds the page line by line from the trade_safe_info config text. A line whose trimmed text
	 * starts with 答 becomes a content div indented by four non-breaking spaces; every other line
	 * becomes a gray title div. Line text goes into the markup unchanged.
	 */
	final String buildSafetyHtml() {
		String safeInfo = AppCore.getInstance().getConfigManager().getConfig("trade_safe_info");
		
		String safeHtml = "<html><head><meta charset=\"utf-8\" /><style type=\"text/css\">.title {background:gray;font-size:15px;WORD-BREAK:break-all}.content{font-size:15px;WORD-BREAK:break-all}</style></head><body>";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(safeInfo.getBytes("utf-8"))));
			String line; 
			while (true) {
				line = reader.readLine();
				if (line == null) {
					break;
				}
				String type = "\"title\"";
				if (line.trim().startsWith("答")) {
					type = "\"content\"";
					line = "&nbsp;&nbsp;&nbsp;&nbsp;" + line;
				}
				safeHtml = safeHtml + "<div class=" + type + ">" + line + "</div>";
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		// The closing tags are added after the try block, so a read failure still yields a
		// complete page holding the lines read so far.
		safeHtml = safeHtml + "</body></html>";
		return safeHtml;
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_safety_modify_reserve);
		messageView = (TextView) findViewById(R.id.current_message_tv);
		messageEdit = (EditText) findViewById(R.id.modify_message_et);
		okButton = (Button) findViewById(R.id.ok_button);
		infoButton = (Button) findViewById(R.id.info);
		
		okButton.setOnClickListener(clickListener);
		infoButton.setOnClickListener(clickListener);
		
		accountInfo = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		
		String reservedInfo = accountInfo.getReservedInfo();
		messageView.setText(reservedInfo);
	}
}
