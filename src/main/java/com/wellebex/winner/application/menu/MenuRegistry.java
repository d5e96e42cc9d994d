/*
 * Builds, once per process, a map from string menu ids such as "1-6-4" to MenuItem entries naming
 * the activity each id opens, and lets callers resolve an id through findItem. The constructor
 * fills the map in a fixed order; some ids get a different activity depending on values read
 * through AppCore's config manager, and several shared title fields in MenuConstants are adjusted
 * by app type. Titles saved in the storage manager's menu configs then replace the built-in titles
 * of items registered up to that point. Ids that were never registered resolve to null.
 */
package com.wellebex.winner.application.menu;

import android.content.res.Resources;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.guide.GuideActivity;
import com.wellebex.winner.application.hsactivity.help.HelpActivity;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.home.components.SalesDepartmentInfoActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;
import com.wellebex.winner.application.hsactivity.hybird.InfoDetailActivity;
import com.wellebex.winner.application.hsactivity.hybird.KeFuHybridActivity;
import com.wellebex.winner.application.hsactivity.hybird.MyStockWebViewActivity;
import com.wellebex.winner.application.hsactivity.info.activity.DisplayContent;
import com.wellebex.winner.application.hsactivity.info.activity.FZInfo;
import com.wellebex.winner.application.hsactivity.info.activity.InfoRealtimeActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoSerialsActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceListActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.message.MessageCenterActivity;
import com.wellebex.winner.application.hsactivity.productstore.DetailActivity;
import com.wellebex.winner.application.hsactivity.productstore.InvestMoreListViewActivity;
import com.wellebex.winner.application.hsactivity.quote.block.ExitMarketStockActivity;
import com.wellebex.winner.application.hsactivity.quote.block.RegionActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.QuoteDDEListActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.StockDDEActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundCompanyDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AHActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.HKMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.hk_sh.HkShMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.indexs.DapanStockActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.FuturesList;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteList;
import com.wellebex.winner.application.hsactivity.quote.mystock.EditMyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionDetailListActivity;
import com.wellebex.winner.application.hsactivity.quote.outerexchange.OuterExchangeActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.OuterPlateActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.ShowDataSetDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ForeignExchangeSortActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.FuturesPaiming;
import com.wellebex.winner.application.hsactivity.quote.sort.GlobalIndexActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.OuterDiscActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ShareTransferPaimingActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.TurnChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.winners.WinnersListActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.application.hsactivity.remind.StockRemindActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeScannerActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeUpdaterActivity;
import com.wellebex.winner.application.hsactivity.setting.About;
import com.wellebex.winner.application.hsactivity.setting.FriendRecommendActivity;
import com.wellebex.winner.application.hsactivity.setting.UserSetActivity;
import com.wellebex.winner.application.hsactivity.sites.SiteSelectActivity;
import com.wellebex.winner.application.hsactivity.trade.NetVoteMotionGuangDa;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShuhuiActivity;
import com.wellebex.winner.application.hsactivity.trade.stockprice.WebHomeTradeActivity;
import com.wellebex.winner.cache.config.MenuConfig;

import java.util.HashMap;
import java.util.Set;

public class MenuRegistry {
	private static MenuRegistry instance;

	/**
	 * The second null check inside the lock stops a thread that waited on the lock from building
	 * another registry after the first thread has already assigned one.
	 */
	public static MenuRegistry getInstance() {
		if (instance == null) {
			synchronized (MenuRegistry.class) {
				if (instance == null) {
					instance = new MenuRegistry();
				}
			}
		}
		return instance;
	}

	/**
	 * Keyed by menu id; a later put with the same id replaces the earlier item, so each id maps to
	 * one entry.
	 */
	private HashMap<String, MenuItem> menuItems;

	private MenuRegistry() {
		menuItems = new HashMap<String, MenuItem>();
		AppCore.getInstance().getConfigManager();
		MenuSetFactory.getInstance().buildMenuSet(MenuSetFactory.mode);

		menuItems.put("1", new MenuItem("新手引导", GuideActivity.class));

		menuItems.put("1-1", new MenuItem("站点选择", SiteSelectActivity.class));
		// "1-3" is registered only when app_type is not "fzzq"; for "fzzq" findItem("1-3") returns
		// null.
		if (!AppCore.getInstance().getConfigManager().getString("app_type").equals("fzzq"))
			menuItems.put("1-3", new MenuItem("注册",
					PhoneNumLoginActivity.class));
		// The title for "1-4" comes from the app_name string resource rather than a fixed literal.
		Resources resource = AppCore.getInstance().getContext()
				.getResources();
		String appName = resource.getString(R.string.app_name);
		menuItems.put("1-4", new MenuItem(appName, HsMainActivity.class));
		menuItems.put("1-4-1", new MenuItem("首页设置",
				IndexWidgetSetting.class));
		menuItems.put("1-4-2", new MenuItem("营业部",
				SalesDepartmentInfoActivity.class));

		// Children of "1-18" are put before "1-18" itself; insertion order has no effect on lookup
		// in a HashMap.
		menuItems.put("1-18-1", new MenuItem("综合资讯3,4级",
				InfoServiceListActivity.class));
		menuItems.put("1-18-2", new MenuItem("资讯详情", DisplayContent.class));
		menuItems.put("1-18-3", new MenuItem("资讯标题列表",
				InfoSerialsActivity.class));
		menuItems.put("1-44", new MenuItem("实时资讯",
				InfoRealtimeActivity.class));
		
		// 列表页面
		menuItems.put("1-21-31-1", new MenuItem("行情列表页面", QuoteList.class));
		menuItems.put("1-7-1", new MenuItem("编辑自选",
				EditMyStockActivity.class));
		// Ids are matched as exact strings; most nest with dashes, but these two use an
		// underscore, so "1-50-1" would not find the detail item.
		menuItems.put("1-50_1", new MenuItem("详情", DetailActivity.class));
		menuItems.put("1-50_2", new MenuItem("理财",
				InvestMoreListViewActivity.class));
		menuItems.put("1-9", new MenuItem("综合排名", PaimingStockActivity.class));
		
		menuItems.put("1-14", new MenuItem("港股行情", HKMainBordActivity.class));
		menuItems.put("1-14-1", new MenuItem("港股AH", AHActivity.class));
		// Right after this, "1-15" is chosen by outer_disc_futures_data_source: a value whose last
		// character is 1 registers OuterDiscActivity, and any other value registers
		// OuterPlateActivity under the same id.
		menuItems.put("1-48", new MenuItem("股转市场", ShareTransferPaimingActivity.class));

		// 外盘行情
		if (AppCore
				.getInstance()
				.getConfigManager()
				.getString("outer_disc_futures_data_source")
				.endsWith("1"))
			menuItems.put("1-15", new MenuItem("外盘行情", OuterDiscActivity.class));
		else
			menuItems.put("1-15",
					new MenuItem("外盘行情", OuterPlateActivity.class));

		menuItems.put("1-36", new MenuItem("港股通", HkShMainBordActivity.class));
		// 交易
		menuItems.put("1-21-5-1", new MenuItem("基金认购",
				FundRengouActivity.class, R.drawable.li_trade_rengou));
		menuItems.put("1-21-5-2", new MenuItem("基金申购",
				FundShengouActivity.class, R.drawable.li_trade_shengou));
		menuItems.put("1-21-5-3", new MenuItem("基金赎回",
				FundShuhuiActivity.class, R.drawable.li_trade_shuhui));

		// 退市板块
		menuItems.put("1-27", new MenuItem("退市板块", ExitMarketStockActivity.class));
		// 全球指数
		menuItems.put("1-32", new MenuItem("全球指数", GlobalIndexActivity.class));
		// 安全: the scans (quick, full) and the signature update
		menuItems.put("1-31", new MenuItem("安全", SafeActivity.class));
		// Both scan ids map to the same SafeScannerActivity class; only their ids and titles
		// differ here.
		menuItems.put("1-31-1", new MenuItem("快速扫描", SafeScannerActivity.class));
		menuItems.put("1-31-2", new MenuItem("安全扫描", SafeScannerActivity.class));
		menuItems.put("1-31-3", new MenuItem("特征码更新", SafeUpdaterActivity.class));
		// 外盘详情
		menuItems.put("1-15-1", new MenuItem("外盘详情", ShowDataSetDetailActivity.class));
		// 大盘行情
		menuItems.put("1-8", new MenuItem("大盘行情", DapanStockActivity.class));
		// 板块行情
		menuItems.put("1-10", new MenuItem("板块行情", RegionActivity.class));
		// 板块详情
		menuItems.put("1-10-1", new MenuItem("板块详情", StockBlockDetailActivity.class));

		// 外汇行情
		if (AppCore
				.getInstance()
				.getConfigManager()
				.getString("foreign_exchange_data_source")
				.endsWith("1"))
			menuItems.put("1-16", new MenuItem("外汇行情", ForeignExchangeSortActivity.class));
		else
			menuItems.put("1-16", new MenuItem("外汇行情", OuterExchangeActivity.class));

		// 个股期权
		menuItems.put("1-35", new MenuItem("个股期权", StockOptionActivity.class));
		menuItems.put("1-35-1", new MenuItem("个股期权标的详情列表",StockOptionDetailListActivity.class));
		// 期货行情
		menuItems.put("1-13", new MenuItem("期货行情", FuturesPaiming.class));
		// 期货列表
		menuItems.put("1-13-1", new MenuItem("期货列表", FuturesList.class));

		// 基金行情
		menuItems.put("1-17", new MenuItem("基金行情", FundMarketActivity.class));
		// 基金公司
		menuItems.put("1-17-1", new MenuItem("基金公司", FundCompanyDetailActivity.class));
		// dde决策
		menuItems.put("1-23", new MenuItem("DDE决策", QuoteDDEListActivity.class));
		// 个股行情
		menuItems.put("1-6", new MenuItem("股票行情", StockDetailActivity.class));
		// 个股综合屏
		menuItems.put("1-6-1", new MenuItem("个股综合屏", ColligateActivity.class));
		// 个股成交明细
		if(AppCore.getInstance().getConfigManager().getInt("quote_limit_tick_type") == 0){
			// A quote_limit_tick_type of 0 registers ChengjiaomingxiActivity under "1-6-4"; any
			// other value, for example 1, registers TurnChengjiaomingxiActivity under the same id.
			menuItems.put("1-6-4", new MenuItem("成交明细", ChengjiaomingxiActivity.class));
		}else{
			menuItems.put("1-6-4", new MenuItem("成交明细", TurnChengjiaomingxiActivity.class));
		}
		// 个股资金流
		menuItems.put("1-23-1", new MenuItem("资金流", StockDDEActivity.class));
		// 个股资讯
		menuItems.put("1-92", new MenuItem("个股资讯", StockInformationMoreActivity.class));
		// 个股关联板块
		menuItems.put("1-6-6", new MenuItem("个股关联板块", StockBlockActivity.class));
		//新F10
		menuItems.put("1-6-5", new MenuItem("资讯F10",
				NewF10QuoteActivity.class));
		// 设置
		menuItems.put("1-20", new MenuItem("设置", UserSetActivity.class));
		// 帮助
		menuItems.put("1-19", new MenuItem("帮助", HelpActivity.class));
		// 消息中心
		menuItems.put("1-22", new MenuItem("消息中心",
				MessageCenterActivity.class));

		// 资讯服务
		menuItems.put("1-18", new MenuItem("东方资讯",
				InfoServiceMainActivity.class));

		// WEB页面打开
		menuItems.put("1-90", new MenuItem("单纯web页面", HtmlActivity.class));
		// "1-90", "1-1-5" and "1-1-6" all resolve to HtmlActivity with the same title, giving
		// three ids for one screen.
		menuItems.put("1-1-5", new MenuItem("单纯web页面", HtmlActivity.class));
		menuItems.put("1-1-6", new MenuItem("单纯web页面", HtmlActivity.class));

		//虚拟投票入口
		menuItems.put("1-6-7", new MenuItem("F10",
				NetVoteMotionGuangDa.class, R.drawable.li_stock_vote_meeting));

		// 关于
		menuItems.put("1-91", new MenuItem("关于", About.class));
		// 好友推荐
		menuItems.put("1-28", new MenuItem("好友推荐",
				FriendRecommendActivity.class));
		//登录
		menuItems.put("1-21-1", new MenuItem("交易登录", LoginActivity.class));
		// 基金行情
		MenuConfig menuEntry = AppCore
				.getInstance().getStorageManager().getMenuConfigs().get("1-17");
		// The stored title for "1-17" is copied into MenuConstants.FUND_MARKET.title only when
		// such a config exists; otherwise that field keeps its existing value.
		if (menuEntry != null) {
			String title = menuEntry.getTitle();
			MenuConstants.FUND_MARKET.title = title;
		}

		String appType = AppCore.getInstance().getConfigManager().getString("app_type");
		// A null app_type skips both branches and leaves the MenuConstants titles as they were.
		// For "fzzq" three title resources and the ETF title are switched; for "xnzq" only the
		// MenuTitles resource changes.
		if(appType != null && appType.equals("fzzq")) {
			MenuConstants.OUTER_DISC.titleRes = R.string.mt_WaiPan_fzzq;
			MenuConstants.MenuTitles.titleRes = R.string.mt_ZiXun_fzzq;
			MenuConstants.FUND_MARKET.titleRes = R.string.mt_JiJinHangQing_fzzq;
			// menu_etf_name is read only in the "fzzq" branch and assigned unchanged.
			String etfName = AppCore.getInstance().getConfigManager().getString("menu_etf_name");
			MenuConstants.ETF.title = etfName;
		} else if (appType != null && appType.equals("xnzq")) {
			MenuConstants.MenuTitles.titleRes = R.string.mt_ZiXun_xnzq;
		}
		// Runs after the MenuConstants changes but before the remaining puts, so ids registered
		// below, such as "1-18-4" or "1-80", keep their hard-coded titles even when a stored
		// config exists for them.
		refreshTitles();
		menuItems.put("1-18-4", new MenuItem("蓝海综合资讯", FZInfo.class));
		menuItems.put("1-18-5", new MenuItem("蓝海综合资讯详情", InfoDetailActivity.class));

		//在线委托
		menuItems.put("1-21-55-1", new MenuItem("股票埋单", WebHomeTradeActivity.class));
		//自选资讯
		menuItems.put("1-45", new MenuItem("自选资讯", MyStockWebViewActivity.class));

		//个股龙虎榜
		menuItems.put("1-6-8", new MenuItem("个股龙虎榜", WinnersListActivity.class));
		
		//在线开户
		menuItems.put("1-60", new MenuItem("在线开户", MainActivity.class));
		//在线客服
		menuItems.put("1-70", new MenuItem("在线客服", KeFuHybridActivity.class));
		//股价提醒
		menuItems.put("1-80", new MenuItem("股价提醒", StockRemindActivity.class));
	}
	
	/**
	 * For each id in the stored menu configs, replaces the title of the matching registered item
	 * and skips ids with no item. Example: a stored config for "1-20" with title T renames the
	 * settings item to T, while a config for an unregistered id changes nothing.
	 */
	private void refreshTitles() {
		HashMap<String, MenuConfig> menuEntries = AppCore.getInstance()
				.getStorageManager().getMenuConfigs();
		Set<String> keys = menuEntries.keySet();
		for (String key : keys) {
			MenuItem item = findItem(key);
			if (item != null) {
				item.setTitle(menuEntries.get(key).getTitle());
			}
		}
	}

	/**
	 * Returns null for an unknown id; every put stores a non-null item, so a registered id never
	 * yields null here.
	 */
	public MenuItem findItem(String id) {
		if (menuItems.containsKey(id)) {
			return menuItems.get(id);
		}
		return null;
	}
}
