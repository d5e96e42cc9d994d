/*
 * Builds a configurable native home page from a comma-separated list of component IDs. initData
 * parses the list, createComponent maps each ID to a BaseHomeComponent attached to the page layout
 * or, for ID 5, the marquee strip, and each created component is then loaded. The one handler goes
 * to every component and the TradeRequests calls, and HomeConfigHandler passes Packet replies back
 * to the components list. onResume resumes the components, merges their stock lists into one batch
 * quote request and sends launch requests once per instance; onPause stops page tracking, empties
 * that merged list and pauses the components.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wellebex.sdk.engine.runtime.context.SdkContext;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.home.components.AdvertiseWidget;
import com.wellebex.winner.application.hsactivity.home.components.AdvertiseCarouselWidget;
import com.wellebex.winner.application.hsactivity.home.components.BaseHomeComponent;
import com.wellebex.winner.application.hsactivity.home.components.DesktopFunctionComponent;
import com.wellebex.winner.application.hsactivity.home.components.FinancialProductWidget;
import com.wellebex.winner.application.hsactivity.home.components.HomeBannerView;
import com.wellebex.winner.application.hsactivity.home.components.HomeComponentListener;
import com.wellebex.winner.application.hsactivity.home.components.HomeFunctionButtons;
import com.wellebex.winner.application.hsactivity.home.components.HomeMarqueeComponent;
import com.wellebex.winner.application.hsactivity.home.components.IndexComponent;
import com.wellebex.winner.application.hsactivity.home.components.IpoCalendarComponent;
import com.wellebex.winner.application.hsactivity.home.components.IpoComponent;
import com.wellebex.winner.application.hsactivity.home.components.Module10Component;
import com.wellebex.winner.application.hsactivity.home.components.Module12Component;
import com.wellebex.winner.application.hsactivity.home.components.Module13Component;
import com.wellebex.winner.application.hsactivity.home.components.Module19Component;
import com.wellebex.winner.application.hsactivity.home.components.Module4Component;
import com.wellebex.winner.application.hsactivity.home.components.Module6Component;
import com.wellebex.winner.application.hsactivity.home.components.Module8Component;
import com.wellebex.winner.application.hsactivity.home.components.Module9Component;
import com.wellebex.winner.application.hsactivity.home.components.NoticeView;
import com.wellebex.winner.application.hsactivity.home.components.homeicon.HomeIconComponent;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.MessageServiceHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.stock.StockListProvider;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeConfigView extends BaseView {
	
	/**
	 * A field initializer, so it exists before the constructor body calls initData, which passes
	 * it to each component.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new HomeConfigHandler(this);

	/**
	 * Set in initData; HomeConfigHandler ends its refresh on message 825.
	 */
	PullToRefreshScrollView refreshScrollView;

    /**
     * 跑马灯
     */
    LinearLayout paoLayout;

	/**
	 * IDs that createComponent does not know leave no entry here.
	 */
	ArrayList<BaseHomeComponent> components = new ArrayList<BaseHomeComponent>();

	/**
	 * Stocks from every StockListProvider component, merged without duplicates on each onResume
	 * and emptied on onPause.
	 */
	private ArrayList<StockItem> subscribedStocks = new ArrayList<StockItem>();
	/**
	 * Guards reportLaunchOnce per instance; a new HomeConfigView reports again.
	 */
	private boolean statsReported = false;
	/**
	 * Static: when show_type_home is 2, initData overwrites it, and the new list stays for every
	 * later instance in the process.
	 */
	private static String componentIds = "1,2,3,4,5";


    /**
     * Static; becomes 1 when component 10 is created, and nothing here sets it back to 0.
     */
    public static int homeModeFlag = 0;


	public HomeConfigView(Context ctx, String viewID, Bundle data) {
		super(ctx, viewID, data);
		initData();
	}

	/**
	 * Integer.valueOf throws NumberFormatException for text such as a, or for a blank entry that
	 * trims to empty, and initData does not catch it.
	 */
	private int parseComponentId(String str) {
		return Integer.valueOf(str);
	}

    /**
     * 根据配置信息创建相应模块
     */
	private BaseHomeComponent createComponent(ViewGroup parent, int componentId) {
		// IDs without a case (0, 16, 17, negatives or anything above 19) leave this null, so
		// nothing is attached and null is returned.
		BaseHomeComponent someHomeComponent = null;
		switch (componentId) {
			case 1:
				someHomeComponent = new HomeFunctionButtons(
						(Activity) context, handler);
				break;
			case 2:
				someHomeComponent = new IndexComponent(
						(Activity) context, handler);
				break;
            case 3:
                // "platform_data_fetch_type" 2 picks the banner; any other value picks
                // AdvertiseCarouselWidget.
                if(2 == AppCore.getInstance().getConfigManager().getInt("platform_data_fetch_type")){
                    someHomeComponent= new HomeBannerView((Activity) context, handler);
                } else{
                    someHomeComponent = new AdvertiseCarouselWidget((Activity) context, handler);
                }
                break;
			case 4:
				someHomeComponent = new Module4Component((Activity) context,
						handler);
				break;
			case 5:
				someHomeComponent = new HomeMarqueeComponent(
						(Activity) context, handler);
				break;
			case 6:
				someHomeComponent = new Module6Component((Activity) context, handler);
				break;
            case 7:
                //当使用新接口获取首页模块展示信息时
                if (AppCore.getInstance().getConfigManager().getInt("platform_data_fetch_type") == 1) {
                    // Only this variant receives the desktop_function string, set before attachTo
                    // below and before initData calls load.
                    someHomeComponent = new DesktopFunctionComponent((Activity) context, handler);
                    ((DesktopFunctionComponent) someHomeComponent).setDesktopFunctions(AppCore.getInstance().getConfigManager().getString("desktop_function"));
                }else{
                    someHomeComponent = new HomeIconComponent((Activity) context, handler);
                }
                break;
			case 8:
				someHomeComponent = new Module8Component((Activity) context, handler);
				break;
			case 9:
				someHomeComponent = new Module9Component((Activity) context, handler);
				break;
            case 10:
                someHomeComponent = new Module10Component((Activity) context, handler);
                homeModeFlag = 1;
                break;
            case 11:
                someHomeComponent = new IpoComponent((Activity) context,handler);
                break;
            case 12:
                someHomeComponent = new Module12Component((Activity) context,handler);
                break;
            case 13:
                someHomeComponent = new Module13Component((Activity) context, handler);
                break;
            case 14:
                // Like ID 3 this tests for fetch type 2, while ID 7 tests for 1, so with value 1
                // this ID gives AdvertiseWidget yet ID 7 gives DesktopFunctionComponent.
                if(2 == AppCore.getInstance().getConfigManager().getInt("platform_data_fetch_type")){
                      someHomeComponent = new FinancialProductWidget((Activity) context, handler);
                } else {
                    someHomeComponent = new AdvertiseWidget(
                            (Activity) context, handler);
                }
                break;
			case 15:
				someHomeComponent = new NoticeView((Activity) context,
						handler);
				break;
			case 18:
				someHomeComponent = new IpoCalendarComponent(
						(Activity) context, handler);
				break;
			case 19:
				someHomeComponent = new Module19Component((Activity) context,
						handler);
				break;
			default:
				break;
			}
		// attachTo runs here, during creation, so each component is in its parent before any load
		// call.
		if (someHomeComponent != null) {
			someHomeComponent.attachTo(parent);
		}
		return someHomeComponent;
	}
	@Override
	public void initData() {
		
		LinearLayout lw=new LinearLayout(context);
		lw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		// With a non-null root, inflate adds the layout to lw and returns lw, so rootView is that
		// full-size wrapper, not the layout's own root.
		rootView = (LinearLayout) inflater.inflate(R.layout.home_activity,
				lw);
		// Set before any component is created below.
		SdkContext.getInstance().setContext(
				AppCore.getInstance().getContext());
		final LinearLayout linearLayout = (LinearLayout) findView(R.id.linearLayout);
		refreshScrollView = (PullToRefreshScrollView) findView(R.id.scroll);
		refreshScrollView
				.setOnRefreshListener(new HomeRefreshListener(this));

		paoLayout = (LinearLayout) findView(R.id.pao);
		// Alpha 0 makes the strip fully transparent whatever the colour values.
		paoLayout.setBackgroundColor(Color.argb(0, 255, 0, 0));

		String dateString = StringUtils.formatDate(System
				.currentTimeMillis());
		String cacheDateString = AppCore.getInstance()
				.getCachedString();
        //加载本地存储时间
		if (cacheDateString != null) {
			// A cached value must be decimal milliseconds, or Long.parseLong throws and initData
			// stops here.
			dateString = StringUtils.formatDate(Long
					.parseLong(cacheDateString));
		}
		// The cache keeps the first time in milliseconds, the form read above.
		AppCore.getInstance().setCachedString(cacheDateString != null ? cacheDateString
				: String.valueOf(System.currentTimeMillis()));

		// Fills the shared SplashActivity size only when either side is still 0, using this
		// activity's default display.
		if (SplashActivity.screenWidth == 0
				|| SplashActivity.screenHeight == 0) {
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			SplashActivity.screenWidth = display.getWidth();
			SplashActivity.screenHeight = display.getHeight();
		}

        int homeType = AppCore.getInstance().getConfigManager().getInt("show_type_home");
        String home_model = AppCore.getInstance().getConfigManager().getString("home_model");
        // Only show type 2 changes the list. A non-blank home_model wins in both branches;
        // otherwise the default is 3,2,7,6,5 when source_of_information is true and function 1-18
        // exists, else 3,2,7,6. Other show types keep the current static value.
        if(homeType == 2){
            //信息源配置
           boolean hasNews = AppCore.getInstance().getConfigManager().getBoolean("source_of_information");
             //当有相应信息产品权限则
            if(hasNews && AppCore.getInstance().getStorageManager().getFunctionMap().containsKey("1-18")){
                if (!StringUtils.isBlank(home_model)) {
                    componentIds = home_model;
                } else {
                    componentIds = "3,2,7,6,5";
                }
            }else{
                if (!StringUtils.isBlank(home_model)) {
                    componentIds = home_model;
                } else {
                    componentIds = "3,2,7,6";
                }
            }

        }

		// Empty entries are skipped and IDs are trimmed, so "3,,2" and "3, 2" yield 3 then 2.
		String[] componentStrings = componentIds.split(",");
		// IDs are created in list order, so 3,2 attaches ID 3 before ID 2; a repeated ID creates a
		// second component.
		for (int i = 0; i < componentStrings.length; i++) {
			String strId = componentStrings[i];
			if (!TextUtils.isEmpty(strId)) {
				int compnentId = parseComponentId(strId.trim());
				// ID 5 goes into the marquee strip, which is then shown; all other IDs go into the
				// main layout.
				if (compnentId == 5 && paoLayout != null) {
					components.add(createComponent(
							paoLayout, compnentId));
					paoLayout.setVisibility(View.VISIBLE);
				} else {
					components.add(createComponent(
							linearLayout, compnentId));
				}
			}
		}

		components.removeAll(Collections.singleton(null));
		// load runs only after all components are created and attached, in list order.
		for (BaseHomeComponent component : components) {
			component.load();
		}

		// Runs after initData returns, on handler's looper.
		handler.post(new HomeNoticeTask(this));
	}

	@Override
	protected void initView() {

	}

	/**
	 * 仅在首次调用时发送启动请求.
	 */
	protected void reportLaunchOnce() {
		// statsReported is set last, so if any call below throws, the next onResume tries all of
		// them again.
		if (statsReported)
			return;
		TradeRequests.sendPlainRequest((String) null,
				"1");
		MessageServiceHelper.startMessageService(context);
		// 开始请求行情数据
		AppCore.getInstance().getStockDataManager().requestQuotes();
		statsReported = true;
	}
	/**
	 * Called from HomeRefreshListener; only components that implement HomeComponentListener
	 * refresh, and the others are left untouched.
	 */
	public void refreshComponents() {
		for (BaseHomeComponent component : this.components) {
			if (component instanceof HomeComponentListener) {
				((HomeComponentListener) component).refresh();
			}
		}
	}
	@Override
	public void onPause() {
		TCAgent.onPageEnd(context, "首页");
		// Emptied on every pause so the next onResume rebuilds the list from the components'
		// current stock lists.
		subscribedStocks.clear();
		super.onPause();
		for (BaseHomeComponent component : components) {
			component.onPause();
		}
	}

	@Override
	public void onResume() {
		TCAgent.onPageStart(context, "首页");
		// Runs before super.onResume and the component loop, and only does work on the first
		// resume of this instance.
		reportLaunchOnce();
		super.onResume();
		for (BaseHomeComponent component : components) {
			component.onResume();
			if (component instanceof StockListProvider) {
				List<StockItem> stockItemList = ((StockListProvider) component)
						.getStockList();
				if (stockItemList != null) {
					// If one provider gives [x, y] and a later one [y, z], the result is [x, y, z]
					// by StockItem.equals; the first list is copied as is, so duplicates inside it
					// stay.
					if (subscribedStocks.isEmpty()) {
						subscribedStocks.addAll(stockItemList);
					} else {
						for (StockItem stockItem : stockItemList) {
							if (!subscribedStocks.contains(stockItem))
								subscribedStocks.add(stockItem);
						}
					}
				}
			}
		}
		// Replies go to handler, where HomeConfigHandler passes any Packet to all components; no
		// request is sent when no provider gave stocks.
		if (subscribedStocks != null && (!subscribedStocks.isEmpty())) {
			TradeRequests.sendBatchBytesRequest(
					subscribedStocks, IndexComponent.requestTypes,
					null, handler);
		}
		// Sent on every resume, unlike the launch requests.
		TradeRequests.sendPayQuery(handler);
		// Exceptions from navigation are printed and do not stop onResume.
		if (BaseBroadcastReceiver.hasPendingExtras()) {
			try {
				ActivityNavigator.navigateTo(context,
						"1-22");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


}
