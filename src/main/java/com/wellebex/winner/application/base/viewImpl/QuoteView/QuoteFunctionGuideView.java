/*
 * Builds a tabbed quote screen whose pages come from a config string read when the view is built.
 * Each entry with a type code from 1 to 6 adds one market page and one tab title. The pager's
 * adapter, the page listener and the tab listener are each handed this view, so they work on the
 * shared pageViews, pageTitles, currentIndex and currentView. onResume picks the page from the
 * bundle, by title or by index, shows it and moves the tab indicator. onPause ends the TCAgent
 * page and pauses the page last shown.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.quote.main.view.AbstractQuoteView;
import com.wellebex.winner.application.hsactivity.quote.main.view.BondMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.FundsMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.HkShMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.HkSzMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.HuShenMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteMoreView;
import com.wellebex.winner.application.widget.QuoteMianTitle;
import com.wellebex.winner.cache.version.AppConfig;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class QuoteFunctionGuideView extends BaseView{

	private HuShenMainView huShenView;
	private HkShMainView hkShView;
	private HkSzMainView hkSzView;
	private QuoteMoreView moreView;
	private FundsMainView fundsView;
	private BondMainView bondView;
	/**
	 * onResume sets this to the page at currentIndex. It stays null until the first resume, which
	 * is why onPause checks it.
	 */
	AbstractQuoteView currentView;
	ViewPager viewPager;
	List<View> pageViews;
	private List<String> pageTitles;
	/**
	 * Kept between resumes: a market_title that matches no tab leaves the previous index in place.
	 */
	int currentIndex = 0;
	QuoteMianTitle titleBar;
	public QuoteFunctionGuideView(Context context, String name, Bundle bundle) {
		super(context, name, bundle);
		initData();
	}

	@Override
	public void initData(){
		String config = AppCore.getInstance().getConfigManager().getConfig(AppConfig.ROOT_KEY_SUBFUNCTION_SLOT);
		rootView = (LinearLayout) inflater.inflate(R.layout.quote_main_activity, null);
		viewPager = (ViewPager)findView(R.id.hs_view_page);
		titleBar = (QuoteMianTitle)findView(R.id.quote_main_title);
		pageViews = new ArrayList<View>();
		pageTitles = new ArrayList<String>();
		// each entry is "type:title", separated by ';'
		if(!TextUtils.isEmpty(config)){
			String[] configs = config.split(";");
			for (String con : configs) {
				if(!TextUtils.isEmpty(con)){
					String[] strarys = con.split(":");
					// A title and a page are added only for types 1–6, so titles and pages
					// stay lined up.
					if(strarys[0].matches("[1-6]"))
						pageTitles.add(strarys[1]);
					// Codes are compared as whole strings, so "01" or "7" adds neither a title nor
					// a page. A repeated code adds another page, and the field keeps only the
					// newest one.
					if(strarys[0].equals("1")){
						huShenView = new HuShenMainView(context);
						pageViews.add(huShenView);
						huShenView.setHomePage(true);
					}else if(strarys[0].equals("2")){
						hkShView = new HkShMainView(context);
						pageViews.add(hkShView);
					}else if(strarys[0].equals("3")){
						moreView = new QuoteMoreView(context);
						pageViews.add(moreView);
					}else if(strarys[0].equals("4")){
						hkSzView = new HkSzMainView(context);
						pageViews.add(hkSzView);
					}else if(strarys[0].equals("5")){
						fundsView = new FundsMainView(context);
						pageViews.add(fundsView);
					}else if(strarys[0].equals("6")){
						bondView = new BondMainView(context);
						pageViews.add(bondView);
					}
				}
				
			}
		}
		// The tabs are built only once both lists are complete, and the listeners are attached
		// last.
		titleBar.setTitles(pageTitles);
		titleBar.buildTabs();
		viewPager.setAdapter(new GuidePagerAdapter(this));
		viewPager.setOnPageChangeListener(pageChangeListener);
		titleBar.setOnTabClickListener(new QuoteGuideTabListener(this));
	}

	@Override
	protected void initView() {
		
	}

	@Override
	public void onPause() {
		TCAgent.onPageEnd(context, "行情");
		if(currentView != null)
			currentView.pause();
		
	}

	@Override
	public void onResume() {
		TCAgent.onPageStart(context, "行情");
		// A non-empty market_title takes precedence over index. Without a title, index defaults to
		// 0.
		if(bundle != null){
			if(!TextUtils.isEmpty(bundle.getString("market_title"))){
				String marketName  = bundle.getString("market_title");
				for(int i = 0; i< pageTitles.size(); i++){
					if(marketName.equals(pageTitles.get(i))){
						currentIndex = i;
						break;
					}
						
				}
			}else{
				currentIndex = bundle.getInt("index", 0);
			}
		}
		viewPager.setCurrentItem(currentIndex);
		currentView = (AbstractQuoteView)pageViews.get(currentIndex);
		// Only the visible page loads its data (HuShenMainView's initData only reads its blocks).
		currentView.onShow();
		titleBar.moveIndicator(currentIndex, 0.0F);
	}

	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor's initData call attaches it.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(QuoteFunctionGuideView.this);
}
