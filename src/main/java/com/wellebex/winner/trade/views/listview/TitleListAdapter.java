/*
 * Adapter for a titled trade list. Each row shows up to four two-part columns of ItemText,
 * optional stamp sub-views, a check box for one function id, and an expandable strip of menu
 * buttons. setItems resets the per-row expanded flags and marks where date headers start; getView
 * binds a possibly recycled row from that state. The package's click listeners read the
 * package-private fields items, itemListener, subClickListener, checkStates and handler, and
 * report back through toggleChecked or the registered listeners. setItems must run before rows are
 * drawn, because getView and toggleChecked index the checked array by position.
 */
package com.wellebex.winner.trade.views.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InlinedApi")
public class TitleListAdapter extends BaseAdapter {
	protected Context context;
  /**
   * When true, expanding a row collapses all others.
   */
  private boolean singleSelect = true;
	/** 选中状态 **/
	private boolean[] checked;
	/**
	 * Read directly by the click listeners, which index it by row position.
	 */
	List<? extends TradeItem> items;

	private TitleConfig config;

	OnRowActionListener itemListener;
	OnSubClickListener subClickListener;

	/**
	 * Number of cell columns shown, with 0 meaning not yet known; getView derives it from the
	 * config on the first inflation.
	 */
	private int columnCount = 0;

	/**
	 * Layout for the 1-pixel-wide vertical dividers between menu buttons, with top and bottom
	 * margins of button_icon_padding.
	 */
	private LinearLayout.LayoutParams columnParams;
	/**
	 * Positions where the date differs from the previous row's; null when the first item has no
	 * date.
	 */
	private Map<Integer, Boolean> dateHeaderFlags;
	private int tradeType;//交易类型
	private String functionId;
	/**
	 * Shared with the page and with CheckBoxClickListener; maps each row's item to "true" or
	 * "false".
	 */
	HashMap<TradeItem, String> checkStates;
	Handler handler;

	public TitleListAdapter(Context context) {
		this.context = context;
		columnParams = new LinearLayout.LayoutParams(1,
				LinearLayout.LayoutParams.MATCH_PARENT);
		int padding = context.getResources().getDimensionPixelSize(
				R.dimen.button_icon_padding);
		columnParams.setMargins(0, padding, 0, padding);
	}

	/**
	 * One listener instance serves all rows; each view's tag tells it which row was clicked.
	 */
	private View.OnClickListener itemClick = new ItemClickListener(this);

	private View.OnClickListener subClick = new SubItemClickListener(this);

	private View.OnClickListener operateClick = new  OperateClickListener(this);

	/**
	 * Builds one equal-weight column holding a borderless button. The button's id is never set, so
	 * ItemClickListener takes its menu branch and decodes the tag row*10+column; for example, row
	 * 2, column 1 gives 21.
	 */
	private View createMenuButton(int row, MenuItem item, int column) {
		LinearLayout columnLayout = new LinearLayout(context);
		columnLayout.setLayoutParams(new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

		columnLayout.setGravity(Gravity.CENTER);

		Button button = new Button(context);
		button.setText(item.getText());
		if (item.getColor() != -1) {
			button.setTextColor(item.getColor());
		}
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
		button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(),
				null, null);
		button.setOnClickListener(itemClick);
		button.setTag(row * 10 + column);
		button.setBackgroundColor(context.getResources().getColor(
				android.R.color.transparent));
		button.setPadding(0, 0, 0, 0);
		columnLayout.addView(button, columnLayout.getLayoutParams());

		return columnLayout;
	}

	private boolean isNull(ItemText text) {
		return text == null;
	}

	public TitleConfig getConfig() {
		return config;
	}

	/**
	 * In single-select mode the tapped row flips and every other row collapses; for example,
	 * [true,false] with row 1 tapped becomes [false,true]. Otherwise only the tapped row flips.
	 * row must lie within the list last passed to setItems.
	 */
	public void toggleChecked(int row) {
		if (singleSelect) {
			for (int i = 0; i < checked.length; i++) {
				if (i == row) {
					checked[i] = checked[i] == false;
				} else {
					checked[i] = false;
				}
			}
		} else {
			checked[row] = checked[row] == false;
		}
		notifyDataSetChanged();
	}

	/**
	 * A null view is ignored and a null item hides the view. An unset color or size (-1) leaves
	 * the view's existing value.
	 */
	protected void bindText(TextView view, ItemText item) {
		if (view != null) {
			if (item == null) {
				view.setVisibility(View.GONE);
			} else {
				view.setText(item.getText());
				if (item.getColor() != -1) {
					view.setTextColor(item.getColor());
				}
				if (item.getTextSize() != -1) {
					// The plain int size is applied as scaled pixels.
					view.setTextSize(item.getTextSize());
				}
			}
		}

	}

	public void setItemListener(OnRowActionListener itemListener) {
		this.itemListener = itemListener;
	}

	public void setSubClickListener(OnSubClickListener subClickListener) {
		this.subClickListener = subClickListener;
	}

	public void setConfig(TitleConfig config) {
		this.config = config;
	}

	/**
	 * Sets the count only while it is still 0 and the argument is positive; unlike setColumnCount,
	 * later calls are ignored.
	 */
	public final void initColumnCount(int columnCount) {
		if (this.columnCount == 0 && columnCount > 0) {
			this.columnCount = columnCount;
		}
	}

	/**
	 * Replacing the items also collapses every row, because checked is reallocated at the new
	 * size.
	 */
	public void setItems(List<? extends TradeItem> items) {
		this.items = items;
		int checkedSize = items == null ? 0 : items.size();
		checked = new boolean[checkedSize];
		dateHeaderFlags = null;

		if (items != null && items.size() > 0) {
			// Headers are built only if the first item has a date. A flag marks each change from
			// the previous row, not each distinct date, so dates A,A,B,B,A flag positions 0, 2 and
			// 4.
			if (!TextUtils.isEmpty(items.get(0).getDate())) {
				dateHeaderFlags = new HashMap<Integer, Boolean>();
				// Starting from empty makes position 0 differ, so the first row always gets a
				// header.
				String date = "";
				for (int i = 0; i < items.size(); i++) {
					if (!date.equals(items.get(i).getDate())) {
						date = items.get(i).getDate();
						dateHeaderFlags.put(i, true);
					}
				}
			}
		}
	}
	
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setFunctionId(int functionId) {
		this.functionId = String.valueOf(functionId);
	}

	/** The withdraw list's check boxes (menu id 1-21-4-5): the page's check states and the handler told of each click. */
	@SuppressWarnings("unchecked")
	public void setCheckStates(String functionId, HashMap<? extends TradeItem, String> checkStates, Handler handler) {
		this.functionId = functionId;
		// The cast keeps the same map object, so the page and the adapter see the same entries.
		this.checkStates = (HashMap<TradeItem, String>) checkStates;
		this.handler = handler;
	}

	public void setTradeType(int tradeType){
		this.tradeType = tradeType;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The column count can be derived only on a fresh inflation, and config must be set by
		// then. For example, a config count of 7 gives 7/2 + 7%2 = 4, and a count of 0 falls back
		// to 4.
		if (convertView == null) {
			if (columnCount == 0) {
				columnCount = (config.getColumnCount() / 2)
						+ (config.getColumnCount() % 2);

				if (columnCount == 0) {
					columnCount = 4;
				}
			}
			convertView = LayoutInflater.from(context).inflate(
					R.layout.title_list_item, null);
		}

		// convertView may be a recycled row, which is why the sections below set visibility in
		// both branches.
		TradeItem item = items.get(position);

		TextView dateView = (TextView) convertView
				.findViewById(R.id.title_list_items_date);
		// Both null checks are needed: unflagged positions have no entry, and unboxing a null
		// Boolean would throw.
		if (dateHeaderFlags != null && dateHeaderFlags.get(position) != null && dateHeaderFlags.get(position)) {
			dateView.setVisibility(View.VISIBLE);
			dateView.setText(item.getDate());
		} else {
			dateView.setVisibility(View.GONE);
		}
		
		// Column n shows only when columnCount is greater than n-1 and at least one of its two
		// cells is non-null.
		if (columnCount > 0 && (!isNull(item.getCell1Left()) || !isNull(item.getCell1Right()))) {
			convertView.findViewById(R.id.title_list_item_column_1).setVisibility(View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_1),
					item.getCell1Left());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_2),
					item.getCell1Right());
		} else {
			convertView.findViewById(R.id.title_list_item_column_1).setVisibility(
					View.GONE);
		}

		if (columnCount > 1 && (!isNull(item.getCell2Left()) || !isNull(item.getCell2Right()))) {
			convertView.findViewById(R.id.title_list_item_column_2).setVisibility(View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_3),
					item.getCell2Left());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_4),
					item.getCell2Right());
		} else {
			convertView.findViewById(R.id.title_list_item_column_2).setVisibility(
					View.GONE);
		}

		if (columnCount > 2 && (!isNull(item.getCell3Left()) || !isNull(item.getCell3Right()))) {
			convertView.findViewById(R.id.title_list_item_column_3).setVisibility(View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_5),
					item.getCell3Left());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_6),
					item.getCell3Right());
		} else {
			convertView.findViewById(R.id.title_list_item_column_3).setVisibility(
					View.GONE);
		}

		if (columnCount > 3 && (!isNull(item.getCell4Left()) || !isNull(item.getCell4Right()))) {
			convertView.findViewById(R.id.title_list_item_column_4).setVisibility(View.VISIBLE);
			if (!isNull(item.getCell4Left())) {
				if (item.getCell4Left().getText() != null
						&& item.getCell4Left().getText().length() > 0) {
					// Long left text in column 4 shrinks to round(14 / (length/10)), so 10
					// characters give 14, 20 give 7 and 28 give 5. The size is stored on the item
					// itself, so it stays on later binds.
					int length = item.getCell4Left().getText().length();
					if (length >= 10) {
						int textSize = (int) Math.round(14 / (length / 10.0));
						item.getCell4Left().setTextSize(textSize);
					}
				}
			}
			bindText((TextView) convertView.findViewById(R.id.title_list_item_7),
					item.getCell4Left());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_8),
					item.getCell4Right());
		} else {
			convertView.findViewById(R.id.title_list_item_column_4).setVisibility(
					View.GONE);
		}

		//特定应用类型与交易类型下显示操作按钮
		if (!"htzq".equals(AppCore.getInstance().getAppType()) && tradeType == 7439) {
			convertView.findViewById(R.id.title_list_item_column_5).setVisibility(View.VISIBLE);
			((Button)convertView.findViewById(R.id.title_list_item_operate)).setText("解约");
			// Tag position*10 makes OperateClickListener decode this row with column 0.
			convertView.findViewById(R.id.title_list_item_operate).setTag(position * 10);
			convertView.findViewById(R.id.title_list_item_operate).setOnClickListener(operateClick);
		}
		
		View divLine = convertView.findViewById(R.id.divider);
		// The divider shows when at least one of the three stamp drawables exists.
		if(item.getStamp1() == null && item.getStamp2() == null && item.getStamp3() == null){
			divLine.setVisibility(View.GONE);
		}else{
			divLine.setVisibility(View.VISIBLE);
		}
		
		LinearLayout sybLayout = (LinearLayout)convertView.findViewById(R.id.otc_trans_hold_ll);
		LinearLayout otcTransfer = (LinearLayout)convertView.findViewById(R.id.otc_trans_total);
		ImageView stamp = (ImageView)convertView.findViewById(R.id.title_list_stamp);
		TextView multiTxt = (TextView)convertView.findViewById(R.id.multi_tv);
		// sybLayout's final visibility is decided by the stamp-2 check below, which runs after
		// this one.
		if(item.getStamp1() != null && item.getMultiText1() != null){
			sybLayout.setVisibility(View.VISIBLE);
			otcTransfer.setVisibility(View.VISIBLE);
			stamp.setImageDrawable(item.getStamp1());
			multiTxt.setText(item.getMultiText1());
			multiTxt.setOnClickListener(subClick);
			// The tag holds the row position, which SubItemClickListener passes on.
			multiTxt.setTag(position);
		}else{
			sybLayout.setVisibility(View.GONE);
		}
		
		TextView multiTxt1 = (TextView)convertView.findViewById(R.id.multi_tv1);
		ImageView stamp1 = (ImageView)convertView.findViewById(R.id.title_list_stamp1);
		if(item.getStamp2() != null && item.getMultiText2() != null){
			otcTransfer.setVisibility(View.VISIBLE);
			sybLayout.setVisibility(View.VISIBLE);
			stamp1.setImageDrawable(item.getStamp2());
			multiTxt1.setText(item.getMultiText2());
			multiTxt1.setOnClickListener(subClick);
			multiTxt1.setTag(position);
		}else{
			sybLayout.setVisibility(View.GONE);
		}
		
		LinearLayout back = (LinearLayout)convertView.findViewById(R.id.withdrawals);
		TextView multiTxt2 = (TextView)convertView.findViewById(R.id.multi_tv2);
		ImageView stamp2 = (ImageView)convertView.findViewById(R.id.title_list_stamp2);
		if(item.getStamp3() != null && item.getMultiText3() != null){
			otcTransfer.setVisibility(View.VISIBLE);
			back.setVisibility(View.VISIBLE);
			multiTxt2.setText(item.getMultiText3());
			stamp2.setImageDrawable(item.getStamp3());
			back.setOnClickListener(subClick);
			back.setTag(position);
		}else{
			back.setVisibility(View.GONE);
		}

		View itemsView = convertView.findViewById(R.id.title_list_items);
		itemsView.setTag(position);
		itemsView.setOnClickListener(itemClick);

		
		
		// 创建处理按钮
		LinearLayout columnLayout = (LinearLayout) convertView
				.findViewById(R.id.title_list_menu_content);
		// The menu buttons are rebuilt on each bind, since a recycled row still holds the buttons
		// of its earlier row.
		columnLayout.removeAllViews();

		List<MenuItem> menuItems = item.getMenuItems();

		if (menuItems != null) {
			for (int i = 0; i < menuItems.size(); i++) {
				// Dashed dividers go between buttons, not before the first, so three items give
				// button, line, button, line, button.
				if (i > 0) {
					View columnLine = new View(context);
					columnLine.setLayoutParams(columnParams);
					columnLine.setBackgroundResource(R.drawable.dash_line_vertical);
					columnLayout.addView(columnLine);
				}
				columnLayout.addView(createMenuButton(position, menuItems.get(i), i));
			}
		}

		// The menu strip is visible only for rows expanded through toggleChecked.
		convertView.findViewById(R.id.title_list_menu).setVisibility(
				checked[position] ? View.VISIBLE : View.GONE);
		
		final CheckBox ckView = (CheckBox)convertView.findViewById(R.id.check_item);
		// The check box appears only for account detail type 1 on the function id given to
		// setCheckStates.
		if (AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountDetail().getType() == 1 && "1-21-4-5".equals(functionId)) {
			ckView.setVisibility(View.VISIBLE);
		
			if(checkStates != null && checkStates.size() > 0){
				String checkStr = checkStates.get(items.get(position));
				// When the map is non-empty, this row's item must be a key in it.
				ckView.setChecked(checkStr.equals("true")?true:false);
			}
			// A new listener on each bind captures this row's position and box.
			ckView.setOnClickListener(new CheckBoxClickListener(this, ckView, position));
		}

		// 最后一个展开的item到底了滚动到底部
		ListView listView = (ListView) parent;
		// The cast requires parent to be a ListView. The expanded row is selected only when it is
		// the last visible row and parent.getScrollY() is 0.
		if (listView.getLastVisiblePosition() == position
				&& checked[position] && parent.getScrollY() == 0) {
			listView.setSelection(position);
		}

		return convertView;
	}

}
