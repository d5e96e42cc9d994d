/*
 * Shows a risk disclosure in a WebView, with an agree check box and a submit button.
 * onWellebexCreate sets the layout and then calls initView, which loads the content, opens a
 * progress dialog and attaches the check box and button listeners. The submit button starts
 * disabled. onResume hides the shared title view whenever it exists.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.stockwinner.dhzq.R;

public class OtcRiskbookActivity extends AbstractTradeActivity{
	private WebView webView;
	private String url;
	
	boolean loaded = true;
	
	CheckBox agreementCheck;
	Button submitButton;
	
	private View.OnClickListener submitClickListener = new RiskbookAgreeListener(this);

	public void initView() {
		webView = (WebView) findViewById(R.id.help_contents);
		webView.setWebViewClient(new RiskbookWebViewClient(this));
		webView.setHorizontalScrollBarEnabled(false);// 水平滚动条
		webView.setVerticalScrollBarEnabled(false);// 垂直滚动条

		// The content comes from the key_url intent extra and can be either an address or raw HTML
		// text.
		url = getIntent().getStringExtra("key_url");
		WebSettings webSettings = webView.getSettings();
		
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);

		// 设置支持 DomStorage
		webSettings.setDomStorageEnabled(true);

		if (url != null) {
			if (url.startsWith("http://") || url.startsWith("https://")) {
				webView.loadUrl(url);
			} else {
				url = url.replace("\n", "<br/>");
				WebSettings webSeting = webView.getSettings();
				webSeting.setJavaScriptEnabled(true);
				webSeting.setDefaultTextEncodingName("utf-8");
				webView.addJavascriptInterface(this, "myObject");
				webView.loadDataWithBaseURL(null, url, "text/html", "utf-8",
						null);
			}
		} else {
			url = "www.baidu.com";
			webView.loadUrl(url);
		}

		// The progress dialog opens after loading has started. RiskbookWebViewClient is the only
		// object set up here that sees page events.
		showProgressDialog();
		
		submitButton = (Button) findViewById(R.id.agreement_submit);
		
		agreementCheck = (CheckBox) findViewById(R.id.agreement_check);
		agreementCheck.setOnCheckedChangeListener(new RiskbookCheckedListener(this));
		
		submitButton.setOnClickListener(submitClickListener);
		
		// The button is disabled after its listener is attached, so submitting starts out blocked.
		submitButton.setEnabled(false);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.otc_riskbook_layout);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(titleView != null){
			titleView.setVisibility(View.GONE);
		}
	}
	

}
