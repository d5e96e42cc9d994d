/*
 * Builds the trade home panel as one collapsible section per menu item, each with an icon, a title
 * and a grid of buttons built on demand. attachTo walks menuItems, drops some ids and picks each
 * icon by id or name. It fills a WidgetEntry list either with fixed entries or from the cache
 * store, keyed by the category title and the item id. Sections with entries get a
 * CheckedToggleListener, start expanded when their attributes hold expand=1, and get top margins
 * from their group. Every button carries a Bundle tag that WidgetClickListener reads through one
 * shared MenuClickListener. setCategory and setMenuItems must be called before attachTo.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.MenuClickListener;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeGridBaseView;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

public class ShowWidgetPanel extends TradeGridBaseView {

    /**
     * Category key, passed as the first argument to every cache store lookup in attachTo.
     */
    protected String title;
    /**
     * Read by attachTo with no null check. It is set through setMenuItems.
     */
    protected List<MenuConfigItem> menuItems;
    /**
     * Counts the sections that got entries, so each added section gets a 1-based number in the
     * order it was added. It is never reset, so a second attachTo continues the count.
     */
    private int expandCount = 0;

    /**
     * Returns true only when the first comma-separated entry containing expand has exactly 1 after
     * its first '='. For "size=2,expand=1" the result is true. For "expand=0,expand=1" it is
     * false, since only the first match is read.
     */
    private boolean isExpanded(String cfgString) {
        // entries are comma separated key=value pairs
        String[] items = cfgString.split(",");
        for (String item : items) {
            if(item.contains("expand")){
                // With no '=' in the entry, indexOf gives -1 and the whole entry is taken, so a
                // bare "expand" yields false.
                String expandString = item.substring(item.indexOf('=') + 1, item.length());
                return expandString != null && expandString.equals("1");
            }
        }
        return false;
    }

    /**
     * One listener shared by every button made here. The target of each click comes from that
     * button's Bundle tag, not from the listener.
     */
    MenuClickListener buttonClickListener = new MenuClickListener(new WidgetClickListener(this));

    public ShowWidgetPanel(Activity activity, Handler handler) {
        super(activity, handler);
    }

    /**
     * Same as a titled button with both titles null, so its Bundle gets no title key.
     */
    protected Button createWidgetButton(int lines, String jumpId, String label, int tradeType, int index) {
        return createTitledButton(lines, jumpId, label, tradeType, index, null, null);
    }



    /**
     * Inflates a button, wraps long labels onto two lines and tags it with the Bundle that
     * WidgetClickListener reads. label must be non-null, since its length is read before anything
     * else. lines is stored as menuLines; from CheckedToggleListener it is the section number.
     */
    protected Button createTitledButton(int lines, String jumpId, String label, int tradeType, int index,
                                        String titleName,String name) {

        Button button = (Button) activity.getLayoutInflater().inflate(getLayoutId(), null);

        // Labels longer than 7 characters break after the seventh. A 9-character label becomes 7
        // characters, a newline and 2 characters.
        if (label.length() > 7) {
            label = label.substring(0, 7) + "\n" + label.substring(7, label.length());
        }

        button.setText(label);
        button.setBackgroundResource(R.drawable.show_widget_btn_selector);
        button.setGravity(Gravity.CENTER);
        button.setLines(2);
        button.setTextColor(activity.getResources().getColor(R.color.tab_line_no_select));

        Bundle extraInfo = new Bundle();
        extraInfo.putString("jumpId", jumpId);
        extraInfo.putInt("tradeType", tradeType);
        extraInfo.putInt("menuLines", lines);
        extraInfo.putInt("index", index);
        // Both titles use the "title" key, so name overwrites titleName when both are given.
        if (titleName != null) {
            extraInfo.putString("title", titleName);
        }
        if(name != null){
        	extraInfo.putString("title", name);
        }
        // "name" holds the label after any line break has been inserted.
        if(label != null){
        	extraInfo.putString("name", label);
        }
        button.setTag(extraInfo);
        button.setOnClickListener(buttonClickListener);

        return button;
    }

    /**
     * 创建一个按钮
     */
    protected Button createSimpleButton(String id, String name, int tradeType) {

        // Its Bundle holds only jumpId and tradeType. WidgetClickListener therefore reads index 0
        // and no title or name for this button.
        Button btn = (Button) activity.getLayoutInflater().inflate(getLayoutId(), null);
        btn.setText(name);
        btn.setBackgroundResource(R.drawable.show_widget_btn_selector);
        // Names of 8 or more characters get 12sp text and 8px of top and bottom padding; shorter
        // ones keep the layout defaults.
        if (name.length() >= 8) {
            btn.setTextSize(12);
            btn.setPadding(0, 8, 0, 8);
        }
        btn.setGravity(Gravity.CENTER);
        btn.setLines(2);
        btn.setTextColor(activity.getResources().getColor(R.color.tab_line_no_select));
        Bundle extraInfo = new Bundle();
        extraInfo.putString("jumpId", id);
        extraInfo.putInt("tradeType", tradeType);
        btn.setTag(extraInfo);
        btn.setOnClickListener(buttonClickListener);
        return btn;
    }

    /**
     * Inflates one show_widget section per kept menu item and adds it to parent. parent must be a
     * LinearLayout, since margins are set through LinearLayout.LayoutParams.
     */
    @SuppressLint("InflateParams")
    @Override
    public void attachTo(ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Group names are kept parallel to menuItems by position, with null mapped to "" so the
        // margin comparisons below can call equals on them.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < menuItems.size(); i++) {
            String group = menuItems.get(i).getGroup();
            if (group == null) {
                group = "";
            }
            list.add(group);
        }
        for (int i = 0; i < menuItems.size(); i++) {
            MenuConfigItem item = menuItems.get(i);
            String id = item.getId();
            String name = item.getName();
            String id1 = item.getId();

            // These three ids get no section at all; no view is even inflated for them.
            if ("1-21-4".equals(id) || "1-21-9-1".equals(id) || "1-21-6".equals(id)) {

            } else {
                // Skipped items still advance i, so the margin rules below compare menuItems
                // positions, not positions of sections actually added.
                ViewGroup widgetView = (ViewGroup) layoutInflater.inflate(R.layout.show_widget, null);
                TextView titleTextView = (TextView) widgetView.findViewById(R.id.trade_textview);
                Drawable img = activity.getResources().getDrawable(R.drawable.trade_home_show_widget);
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                // 创建数据加入list
                ArrayList<WidgetEntry> widgets = new ArrayList<WidgetEntry>();
                // The chain tests id and name in order, and the first match wins. This first id
                // drops the section after its view has already been inflated. Items that match
                // nothing get the same default icon set above.
                if (id1.equals("1-21-30-1-1")) {
                    continue;
                } else if (id1.equals("1-21-59")) {
                    img = activity.getResources().getDrawable(R.drawable.image_fund);
                } else if (id1.equals("1-21-5")) {
                    // 基金模块的图片
                    img = activity.getResources().getDrawable(R.drawable.image_fund);
                } else if (name.equals("理财")) {
                    img = activity.getResources().getDrawable(R.drawable.image_finance);
                } else if (name.equals("债券")) {
                    img = activity.getResources().getDrawable(R.drawable.image_bond);
                } else if (id1.equals("1-21-9-2")) {
                    img = activity.getResources().getDrawable(R.drawable.image_financing);
                } else if (id1.equals("1-21-9-3")) {
                    img = activity.getResources().getDrawable(R.drawable.image_margin);
                } else if (id1.equals("1-21-39")) {
                    img = activity.getResources().getDrawable(R.drawable.image_ah_connect);
                    // These two ids get six fixed entries with indexes 0 to 5, and
                    // WidgetClickListener forwards that index only for these two ids. Every entry
                    // takes its trade type from the first element of items, so items must not be
                    // empty here.
                    widgets.add(new WidgetEntry(this, item.getId(), "买入", items.get(0).getTradeType(), 0));
                    widgets.add(new WidgetEntry(this, item.getId(), "卖出", items.get(0).getTradeType(), 1));
                    widgets.add(new WidgetEntry(this, item.getId(), "撤单", items.get(0).getTradeType(), 2));
                    widgets.add(new WidgetEntry(this, item.getId(), "持仓", items.get(0).getTradeType(), 3));
                    widgets.add(new WidgetEntry(this, item.getId(), "查询", items.get(0).getTradeType(), 4));
                    widgets.add(new WidgetEntry(this, item.getId(), "其他", items.get(0).getTradeType(), 5));
                } else if (id1.equals("1-21-58")) {
                    img = activity.getResources().getDrawable(R.drawable.mi_shengangtong);
                    widgets.add(new WidgetEntry(this, item.getId(), "买入", items.get(0).getTradeType(), 0));
                    widgets.add(new WidgetEntry(this, item.getId(), "卖出", items.get(0).getTradeType(), 1));
                    widgets.add(new WidgetEntry(this, item.getId(), "撤单", items.get(0).getTradeType(), 2));
                    widgets.add(new WidgetEntry(this, item.getId(), "持仓", items.get(0).getTradeType(), 3));
                    widgets.add(new WidgetEntry(this, item.getId(), "查询", items.get(0).getTradeType(), 4));
                    widgets.add(new WidgetEntry(this, item.getId(), "其他", items.get(0).getTradeType(), 5));
                } else if (name.equals("泉友利")) {
                    // A single entry for the item itself. Because widgets is then non-empty, the
                    // cache lookup below is skipped.
                    widgets.add(new WidgetEntry(this, item.getId(), item.getName(), items.get(0).getTradeType()));
                } else if (id1.equals("1-21-11")) {
                    // One entry for the item itself, which makes widgets non-empty and skips the
                    // cache lookup.
                    widgets.add(new WidgetEntry(this, item.getId(), item.getName(), items.get(0).getTradeType()));
                    img = activity.getResources().getDrawable(R.drawable.image_bjhg);
                } else if (id1.equals("1-21-13")) {
                    img = activity.getResources().getDrawable(R.drawable.image_huobijijin);
                } else if (name.equals("银证")) {
                    img = activity.getResources().getDrawable(R.drawable.image_yinzheng);
                } else if (name.equals("多银行")) {
                    img = activity.getResources().getDrawable(R.drawable.image_multibank);
                } else if (name.equals("密码修改")) {
                    img = activity.getResources().getDrawable(R.drawable.image_mima);
                } else if (id1.equals("1-21-30")) {
                    img = activity.getResources().getDrawable(R.drawable.image_unit_transfer_system);
                } else if (name.equals("多金融产品") || name.equals("多金融-银行理财") || name.equals("多金融-服务产品") || name.equals("多金融-证券理财")) {
                    img = activity.getResources().getDrawable(R.drawable.image_multi_finance_product);
                } else if (name.equals("新股申购")) {
                    img = activity.getResources().getDrawable(R.drawable.image_new_stock_purchase);
                } else if (id1.equals("1-21-9-4")) {
                    img = activity.getResources().getDrawable(R.drawable.image_collateral);
                } else if (name.equals("综合查询")) {
                    img = activity.getResources().getDrawable(R.drawable.image_comprehensive_search);
                } else if (name.equals("个股期权")) {
                    img = activity.getResources().getDrawable(R.drawable.image_stock_option);
                } else if (name.equals("新易融")) {
                    img = activity.getResources().getDrawable(R.drawable.image_newyirong);
                } else if (name.equals("股票质押")) {
                    img = activity.getResources().getDrawable(R.drawable.image_stock_pledge);
                } else if (name.equals("现金宝") || name.equals("月月红")
                        || name.equals("现金易")) {
                    img = activity.getResources().getDrawable(R.drawable.image_cash_treasure);
                } else if (name.equals("转账")) {
                    img = activity.getResources().getDrawable(R.drawable.image_transfer_account);
                } else if (name.equals("三板委托")) {
                    img = activity.getResources().getDrawable(R.drawable.three_board_commission);
                } else if (name.equals("安全")) {
                    img = activity.getResources().getDrawable(R.drawable.trade_security);
                } else if (name.equals("约定")) {
                    img = activity.getResources().getDrawable(R.drawable.trade_deal);
                } else if (name.equals("适当性管理")) {
                    img = activity.getResources().getDrawable(R.drawable.appropriate_management);
                } else if (id1.equals("1-21-9")) {
                    img = activity.getResources().getDrawable(R.drawable.trade_account_rzrq);
                } else if (id1.equals("1-21-51")) {
                    img = activity.getResources().getDrawable(R.drawable.image_lof);
                }else if (id1.equals("1-51")) {
                    img = activity.getResources().getDrawable(R.drawable.image_stock_pledge);
                } else if(id1.equals("1-21-7")){
                	img = activity.getResources().getDrawable(R.drawable.image_multibank);
                }
				else if(id1.equals("1-21-2")){
                	img = activity.getResources().getDrawable(R.drawable.image_mima);
                }
                else if(id1.equals("1-21-6")){
                	img = activity.getResources().getDrawable(R.drawable.image_yinzheng);
                }
                else if(id1.equals("1-21-4-19")){
                	img = activity.getResources().getDrawable(R.drawable.image_yinzheng);
                } else if(id1.equals("1-21-55")){
                	 img = activity.getResources().getDrawable(R.drawable.image_stock_price);
                }
                else if (id1.equals("1-21-4-37")) {
                	img = activity.getResources().getDrawable(R.drawable.image_stock_vote);
                } else {
                    img = activity.getResources().getDrawable(R.drawable.trade_home_show_widget);
                }
                // This app_type setting replaces whatever icon the chain chose.
                if ("sxzq".equals(AppCore.getInstance().getConfigManager().getValue("app_type"))) {
                    img = activity.getResources().getDrawable(R.drawable.hs_trade_show_widget_redline);
                }
                titleTextView.setText(name);
                titleTextView.setTextColor(activity.getResources().getColor(R.color._676769));
                // Applied again because img may have changed since the default was set after
                // inflation.
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                if (widgets.size() == 0) {
                    // first holds the item's child groups. When there are none, the item's own sub
                    // items are read directly, with a null child id.
                    List<MenuConfigItem> first = AppCore.getInstance().getCacheStore().getMenuItems(title, id);
                    if (first == null || first.size() == 0) {
                        List<MenuConfigItem> second = AppCore.getInstance().getCacheStore().getSubMenuItems(title, id, null);
                        // A null list drops the whole section. An empty list also leaves widgets
                        // empty, so the section is not added.
                        if (second == null) {
                            continue;
                        }
                        for (MenuConfigItem s : second) {
                            // Four ids are left out on this path; the two-level path below leaves
                            // out only the first two.
                            if (s.getId().equals("1-21-12") || s.getId().equals("1-21-16") || s.getId().equals("1-21-9-6-2") || s.getId().equals("1-21-9-6-3")) {

                            } else if(id.equals("1-21-17") && s.getId().equals("1-21-5-5")){
                                WidgetEntry widgetEntry = new WidgetEntry(this, s.getId(), s.getName(), items.get(0).getTradeType());
                                widgetEntry.setTitleName("赎回撤单");
                                widgets.add(widgetEntry);
                            } else{
                                widgets.add(new WidgetEntry(this, s.getId(), s.getName(), items.get(0).getTradeType()));
                            }
                        }
                    } else {
                        for (MenuConfigItem f : first) {
                            List<MenuConfigItem> temp = AppCore.getInstance().getCacheStore().getSubMenuItems(title, id, f.getId());
                            // A null child list ends the loop over groups. Entries already
                            // collected from earlier groups are kept.
                            if (temp == null) {
                                break;
                            }
                            for (MenuConfigItem t : temp) {
                                if (t.getId().equals("1-21-12") || t.getId().equals("1-21-16")) {

                                } else {
                                    widgets.add(new WidgetEntry(this, t.getId(), t.getName(), items.get(0).getTradeType()));
                                }
                            }
                        }
                    }
                }

                // Sections left with no entries are not added to parent, though they still advance
                // i for the margin rules.
                if (widgets.size() != 0) {
                    ViewStub stub = (ViewStub) widgetView.findViewById(R.id.ninecase_viewstub);
                    CheckBox checkbox = (CheckBox) widgetView.findViewById(R.id.trade_checkbox);
                    // Incremented before use, so section numbers start at 1.
                    expandCount++;

                    // The listener is set before setChecked, so checking below already builds the
                    // grid. The scroll it posts runs after addView has given the section a parent.
                    checkbox.setOnCheckedChangeListener(new CheckedToggleListener(this, stub, widgets,expandCount, widgetView));
                    widgetView.findViewById(R.id.show_title).setOnClickListener(new TitleClickListener(this, checkbox));

                    // 展开下拉
                    checkbox.setChecked(false);
                    // Expansion comes from the item's attributes string, for example "expand=1".
                    String expandString = item.getAttributes();
                    if (expandString != null && isExpanded(expandString)) {
                        checkbox.setChecked(true);
                    }

                    parent.addView(widgetView);
                    // The view was inflated without a root, so addView gave it default layout
                    // params and params is non-null here. The cast assumes a LinearLayout parent.
                    ViewGroup.LayoutParams params = widgetView.getLayoutParams();
                    // A 20px top margin separates groups, and a margin of 0 joins an item to the
                    // previous one in the same non-empty group. The first item always gets 20.
                    // For groups ["", "A", "A"], the third item gets 0.
                    if ((i + 1) != list.size()) {
                        if (i == 0) {
                            ((LinearLayout.LayoutParams) params).setMargins(0, 20, 0, 0);
                        } else if (!"".equals(list.get(i)) && list.get(i).equals(list.get(i - 1))) {
                            ((LinearLayout.LayoutParams) params).setMargins(0, 0, 0, 0);
                        } else {
                            ((LinearLayout.LayoutParams) params).setMargins(0, 20, 0, 0);
                        }
                    } else {
                        // The last item follows the same rule, with i > 0 guarding the look at the
                        // previous group. A one-item list therefore gets 20.
                        if(i > 0 && list.get(i).equals(list.get(i-1)) && !"".equals(list.get(i-1))) {
                            ((LinearLayout.LayoutParams) params).setMargins(0, 0, 0, 0);
                        }else {
                            ((LinearLayout.LayoutParams) params).setMargins(0, 20, 0, 0);
                        }
                    }

                    widgetView.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Must be set before attachTo, which keys every cache lookup on it.
     */
    public void setCategory(String title) {
        this.title = title;
    }

    /**
     * Stores the list used by attachTo as menuItems.
     */
    public void setMenuItems(List<MenuConfigItem> items) {
        // attachTo iterates this same list object, so changes made to it before the next attachTo
        // show up there.
        this.menuItems = items;
    }
}
