/*
 * Shows one OTC product's risk level, its subscription window and its term as three progress bars,
 * with a subscribe or purchase button. The product code comes from the intent. Each resume sends a
 * product query, and the callback hands the response to showDetail. showDetail reads productType:
 * 'T' at index 4 means subscription, and 'T' at index 2 means purchase. The same test in onClick
 * picks which screen to open. Day counts come from daysBetween on yyyyMMdd strings.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcTracsctionQuoteView;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.MyTextRoundCornerProgress;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * OTC转让产品的导航界面
 */
public class OtcTransctionDetailActivity extends TradeAbstractActivity 
	implements View.OnClickListener {
	/**
	 * 风险等级项目.
	 */
	private TextView riskLabel;
	/**
	 * 时间产品项目.
	 */
	private TextView timeLabel;
	/**
	 * 风险条.
	 */
	private MyTextRoundCornerProgress riskProgress;
	/**
	 * 认购期条.
	 */
	private MyTextRoundCornerProgress ipoProgress;
	/**
	 * 开始日期.
	 */
	private TextView ipoBeginView;
	/**
	 * 结束日期.
	 */
	private TextView ipoEndView;
	/**
	 * 存续期条.
	 */
	private MyTextRoundCornerProgress prodProgress;
	/**
	 * 开始日期.
	 */
	private TextView prodBeginView;
	/**
	 * 结束日期.
	 */
	private TextView prodEndView;
	/**
	 * 认购/申购 按钮.
	 */
	private TextView subscribeButton;
	/**
	 * 风险等级和时间等级的图标.
	 */
	private LinearLayout circleLayout;
	/**
	 * 详情界面.
	 */
	private LinearLayout detailLayout;
	
	
	/**
	 * Code passed in through the intent extra "prod_code". requestDetail sends it and onClick
	 * forwards it.
	 */
	OtcTracsctionQuoteView  quoteView;
	private String prodCode;
	private ResultHandler callback = new TransctionDetailCallback(this);
	/**
	 * A flag string read one character at a time: index 4 'T' means subscription (认购), index 2 'T'
	 * means purchase (申购). It must be at least five characters long before showDetail or onClick
	 * runs.
	 */
	String productType;//可用于判断认购和申购
	
	/**
	 * Parses both strings as yyyyMMdd and divides the millisecond difference by 86,400,000,
	 * dropping any fraction. Two dates ten days apart give 10. If the end comes first, the result
	 * is negative. If either string cannot be parsed, the result is 0.
	 */
	public static int daysBetween(String smdate, String bdate) {     
			SimpleDateFormat  sdf = new SimpleDateFormat("yyyyMMdd");     
			int result = 0;     
			try {     
			Date start = sdf.parse(smdate);     
			Date end = sdf.parse(bdate);     
			long diff = end.getTime() - start.getTime();     
			result = (int) (diff / (1000 * 60 * 60 * 24));     
			} catch (ParseException e) {     
			e.printStackTrace();     
			}     
			return result;      
			} 

	private void findViews() {
	
		quoteView = (OtcTracsctionQuoteView) findViewById(R.id.quote_view);
		detailLayout = (LinearLayout)findViewById(R.id.trade_detail_view);
		
		riskLabel = (TextView)findViewById(R.id.otc_trans_item_tv);
		riskProgress = (MyTextRoundCornerProgress)findViewById(R.id.otc_trans_item_tp);
		
		timeLabel = (TextView) findViewById(R.id.otc_trans_item_tv1);
		ipoProgress = (MyTextRoundCornerProgress) findViewById(R.id.otc_trans_item_tp1);
		ipoBeginView = (TextView)findViewById(R.id.otc_trans_item_left1);
		ipoEndView = (TextView)findViewById(R.id.otc_trans_item_right1);
		
		circleLayout = (LinearLayout)findViewById(R.id.product_circle);
		
		prodProgress = (MyTextRoundCornerProgress) findViewById(R.id.otc_trans_item_tp2);
		prodBeginView = (TextView)findViewById(R.id.otc_trans_item_left2);
		prodEndView = (TextView)findViewById(R.id.otc_trans_item_right2);
		subscribeButton = (TextView)findViewById(R.id.shengou_tv);
		// This activity handles the button's clicks itself, in onClick.
		subscribeButton.setOnClickListener(this);
}
	
	
	/**
	 * A null response hides the detail area and nothing else is drawn. Otherwise the button text
	 * is chosen from productType, and the three bars are filled. If the product is neither
	 * subscription nor purchase, the whole button row (ll) is hidden.
	 */
	void showDetail(FundListResponse response) {
		if(response==null){
			detailLayout.setVisibility(View.GONE);
			
		}else {
			
			if('T' == productType.charAt(4)){
				subscribeButton.setText("认购");
			}else if('T' == productType.charAt(2)){
				subscribeButton.setText("申购");
			}else{
				findViewById(R.id.ll).setVisibility(View.GONE);
			}
				
			// Today's date is formatted as yyyyMMdd so it can be compared with the response dates,
			// both as strings for daysBetween and as integers.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date curDate = new Date();
		    String today = formatter.format(curDate);
		    
		    riskLabel.setText("风险等级:"+response.getFieldValue("prodrisk_level_name"));
			// The risk scale runs from 0 to 5. The progress is set only when prodrisk_level is
			// present, so a missing level leaves the bar at its default.
			riskProgress.setMax(5.0F);
			
			riskProgress.setCornerRadius(6);
			if(!TextUtils.isEmpty(response.getFieldValue("prodrisk_level")))
				riskProgress.setProgress(Float.parseFloat(response.getFieldValue("prodrisk_level")));
			
			riskProgress.setBarBackgroundColor(getResources().getColor(R.color.otc_transction_default));
			riskProgress.setProgressColor(getResources().getColor(R.color.otc_transction_risk_process));
			
			circleLayout.setVisibility(View.VISIBLE);
						
			// The bar's maximum is the length of the offer window in days, taken from its begin
			// and end dates.
			ipoProgress.setMax(daysBetween(response.getFieldValue("ipo_begin_date"),response.getFieldValue("ipo_end_date")));
			
			// A fixed-width yyyyMMdd string read as an integer sorts in date order, so "end >=
			// today" means the window is still open. In that case the label shows the days left
			// and the progress is the days elapsed. For example, with a 30-day window, 12 days
			// gone and 18 left, the bar reads 12 of 30.
			if(!TextUtils.isEmpty(response.getFieldValue("ipo_end_date").trim())&&Integer.parseInt(response.getFieldValue("ipo_end_date"))>=Integer.parseInt(today)){
				if('T' == productType.charAt(4)){
					timeLabel.setText("认购时间："+"剩余"+daysBetween(today,response.getFieldValue("ipo_end_date"))+"天");
				}else if('T' == productType.charAt(2)){
					timeLabel.setText("申购时间："+"剩余"+daysBetween(today,response.getFieldValue("ipo_end_date"))+"天");
				}else{
					timeLabel.setText("--");
				}
				ipoProgress.setProgress(daysBetween(response.getFieldValue("ipo_begin_date"),today));
			}else{
				// The window is closed or has no end date. The remaining-days label shows "--" and
				// the bar is filled to its full length.
				if('T' == productType.charAt(4)){
					timeLabel.setText("认购时间:"+"剩余"+"--"+"天");
				}else if('T' == productType.charAt(2)){
					timeLabel.setText("申购时间:"+"剩余"+"--"+"天");
				}else{
					timeLabel.setText("--");
				}
				ipoProgress.setProgress(daysBetween(response.getFieldValue("ipo_begin_date"), response.getFieldValue("ipo_end_date")));
			}
			
			ipoProgress.setCornerRadius(6);
			ipoProgress.setBarBackgroundColor(getResources().getColor(R.color.otc_transction_default));
			ipoProgress.setProgressColor(getResources().getColor(R.color.otc_transction_rengou_time_process));
			
			ipoBeginView.setText("开始日："+response.getFieldValue("ipo_begin_date"));
			ipoEndView.setText("结束日："+response.getFieldValue("ipo_end_date")) ;
			//存续期为0的情况
			if(!TextUtils.isEmpty(response.getFieldValue("prod_begin_date"))&&!TextUtils.isEmpty(response.getFieldValue("prod_end_date"))
								 		&& daysBetween(response.getFieldValue("prod_begin_date"),response.getFieldValue("prod_end_date")) == 0){
				prodProgress.setMax(1.0F);
				prodProgress.setProgress(1.0F);
			}else{
				prodProgress.setMax(daysBetween(response.getFieldValue("prod_begin_date"),response.getFieldValue("prod_end_date")));
				// Same rule as the offer window: while the term is still running, the progress is
				// the days since it began. After maturity, or with no end date, the bar is full.
				if(!TextUtils.isEmpty(response.getFieldValue("prod_end_date"))&&Integer.parseInt(response.getFieldValue("prod_end_date"))>=Integer.parseInt(today)){
					prodProgress.setProgress(daysBetween(response.getFieldValue("prod_begin_date"),today));
				}else{
					prodProgress.setProgress(daysBetween(response.getFieldValue("prod_begin_date"),response.getFieldValue("prod_end_date")));
				}
			}
			prodProgress.setCornerRadius(6);
			prodProgress.setBarBackgroundColor(getResources().getColor(R.color.otc_transction_default));
			prodProgress.setProgressColor(getResources().getColor(R.color.otc_transction_rengou_time_process));
			
			prodBeginView.setText("起息日："+response.getFieldValue("prod_begin_date"));
			prodEndView.setText("到期日："+response.getFieldValue("prod_end_date"));
			
		}

	}
	
	
	
	
	/**
	 * Product query 5003/10400 keyed by prod_code. The result reaches showDetail through the
	 * callback. It is sent on every resume, so the bars reflect today's date each time the screen
	 * comes back.
	 */
	private void requestDetail() {
		FundListResponse request = new FundListResponse(5003, 10400);
		request.setRequestField("prod_code", prodCode);
		
		TradeRequests.sendRequestNoCheck(request, callback);

	}

	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.putExtra("prod_code", prodCode);
		// Subscription products route to "1-21-21-5-4" and purchase products to "1-21-21-5-5",
		// each carrying prod_code. If the product is neither, the click does nothing.
		if('T' == productType.charAt(4)){
			TradeNavigator.routeActivity(this,
				"1-21-21-5-4", intent);
		}else if('T' == productType.charAt(2)){
			//申购界面
			TradeNavigator.routeActivity(this,
					"1-21-21-5-5", intent);
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle b) {
		super.onWellebexCreate(b);
		setContentView(R.layout.otc_trans_detail_activity);
		
		// Read before findViews. onResume uses it to build the request.
		prodCode= getIntent().getStringExtra("prod_code");
		findViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		requestDetail();
	}
}
