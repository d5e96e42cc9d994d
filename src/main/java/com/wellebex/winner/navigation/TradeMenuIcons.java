/*
 * Turns the menu configuration of a page into ActivityEntry tiles with icons. The private
 * constructor fills a static map from menu ids to drawables, so the map is populated once the
 * lazily created singleton exists, and loadMenuItems, being an instance method, always runs after
 * that. It reads the page's main_function entries, skips the logout menu 1-21-3, attaches each
 * id's icon or 0, then removes hidden entries.
 */
package com.wellebex.winner.navigation;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class TradeMenuIcons {
	private static TradeMenuIcons instance;
	
	private static HashMap<String,Integer> iconMap = new HashMap<String,Integer>();
	/**
	 * Several ids share one drawable, e.g. 1-21-17, 1-21-23 and 1-21-24 all use mi_btn_xianjinbao.
	 */
	private TradeMenuIcons(){
		//委托交易
		iconMap.put("1-21-4",R.drawable.mi_btn_zhengquan);
		iconMap.put("1-21-4-27",R.drawable.mi_btn_zhengquan);
		//基金交易
		iconMap.put("1-21-5",R.drawable.mi_btn_jijin);
		//三板交易
		iconMap.put("1-21-8",R.drawable.mi_btn_sanban);
		iconMap.put("1-21-30",R.drawable.mi_btn_sanban);
		//报价回购交易
		iconMap.put("1-21-11",R.drawable.mi_btn_baojiahuigou);
		//多银行
		iconMap.put("1-21-7",R.drawable.mi_btn_duoyinhang);
		iconMap.put("1-21-6",R.drawable.mi_btn_yinzhengzhuanzhang);
		//融资融券
		iconMap.put("1-21-9",R.drawable.mi_btn_rzrq);
		//现金宝
		iconMap.put("1-21-17",R.drawable.mi_btn_xianjinbao);
		//新股申购
		iconMap.put("1-21-52",R.drawable.ipo_xgsg);
		//货币基金
		iconMap.put("1-21-13",R.drawable.mi_btn_moneyary_fund);
		//安全退出
		iconMap.put("1-21-20",R.drawable.mi_btn_anquan);
		//注销
		iconMap.put("1-21-3",R.drawable.mi_btn_zhuxiao);
		//密码修改
		iconMap.put("1-21-2",R.drawable.mi_btn_mimaxiugai);
		//多金融产品
		iconMap.put("1-21-21",R.drawable.mi_btn_duojinrongchanping);
		iconMap.put("1-21-22-2", R.drawable.mi_zhuanrongtongyueding);
		iconMap.put("1-21-22-1", R.drawable.mi_zhuanrongtongchujie);
		iconMap.put("1-21-22-3", R.drawable.mi_zhuanxiangrongzirongquan);
		iconMap.put("1-21-23",R.drawable.mi_btn_xianjinbao);
		//港股交易
		iconMap.put("1-21-24",R.drawable.mi_btn_xianjinbao);
		//账户切换
		iconMap.put("1-21-10",R.drawable.mi_btn_zhanghaoqiehuan);
		//股票质押
		iconMap.put("1-51",R.drawable.menu_gupiaozhiya);
		//沪港通
		iconMap.put("1-21-39",R.drawable.mi_hugangtong);
		//深港通
		iconMap.put("1-21-58",R.drawable.mi_shengangtong);
		//新以融
		iconMap.put("1-21-33",R.drawable.mi_xinyirong);
		//快以融
		iconMap.put("1-21-34",R.drawable.mi_kuaiyirong);
	}
	
	/**
	 * Created on the first call; later calls return the same object and never refill the map.
	 */
	public static TradeMenuIcons getInstance(){
		if(null == instance){
			instance = new TradeMenuIcons();
		}
		return instance;
	}
	
	private static ActivityEntry createMenuItem(String id, String name){
		// A configured menu id with no icon entry gets no icon (0).
		return new ActivityEntry(name, iconMap.containsKey(id) ? iconMap.get(id).intValue() : 0, id, null, null);
	}
	
	/**
	 * Removes an entry in place only when its id is non-empty, listed as hidden and not renamed,
	 * so a renamed entry stays visible even if hidden.
	 */
	private void removeHiddenItems(List<ActivityEntry> items)
	{
		Set<String> hiddenItemNames = AppCore.getInstance().getStorageManager().getHiddenItemNames();
		HashMap<String, String> renamedItems = AppCore.getInstance().getStorageManager().getRenamedItems();
		for (int i = 0 ; i < items.size() ; ++i)
		{
			ActivityEntry tiles = items.get(i);
			String id = tiles.getId();
			if (id != null && !"".equals(id) && hiddenItemNames.contains(id) && !renamedItems.containsKey(id))
			{
				items.remove(i);		
				// Steps back after a removal because the next entry has slid into index i; without
				// it that entry would be skipped.
				--i;
			}
		}
	}
	
	public ArrayList<ActivityEntry> loadMenuItems(String pageName){
		//获取菜单配置
		ArrayList<MenuConfigItem> menuList = AppCore.getInstance().getCacheStore().getMenuConfigs(pageName, "main_function");
		ArrayList<ActivityEntry> items = new ArrayList<ActivityEntry>();
		for(int i = 0; i < menuList.size(); i++){
			//过滤注销菜单
			if (!menuList.get(i).getId().equals("1-21-3")) {
				items.add(createMenuItem(menuList.get(i).getId(), menuList.get(i)
						.getName()));
			}					
		}
		removeHiddenItems(items);
		return items;
	}
}
