/*
 * Builds a static, scrolling menu from the app's configured quote categories. Each category gets a
 * title strip followed by its clickable items, three to a row. Before drawing, initView inserts
 * one clickable entry per account into the first category whose id is "1-48", at a configured
 * position. Nothing is fetched, so startRefresh and stopRefresh do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.body.account.AccountManager;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.util.List;
import java.util.Map;

public class QuoteMoreView extends AbstractQuoteView {
	Context context;
	List<QuoteCategory> categories;

	public QuoteMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public QuoteMoreView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void addAccountItems(Map<String, AccountRecord> accounts,
			QuoteCategory category) {
		List<QuoteItem> items = category.getItems();
		// Turns the 1-based share_transfer_layer_index into a 0-based position clamped to 0..size,
		// then inserts one item per account in map order, each after the previous one. For
		// example, with 5 items: "3" inserts at 2, 3 and so on; "9" appends starting at 5; "0"
		// starts at 0. A non-numeric value makes parseInt throw.
		int position = Integer.parseInt(AppCore.getInstance().getConfigManager().getString("share_transfer_layer_index")) - 1;
		if (items.size() < position) {
			position = items.size();
		} else if (position < 0) {
			position = 0;
		}

		for (Map.Entry<String, AccountRecord> entry : accounts.entrySet()) {
			String accountCode = entry.getKey();
			QuoteItem item = new QuoteItem();

			// Every account entry has code "1-48" and type 0x1c00, and differs only in its name,
			// the account key.
			item.setCode("1-48");
			item.setType(0x1c00);
			item.setClickable(true);
			item.setName(accountCode);
			items.add(position, item);
			position++;
		}
	}

	@Override
	public void startRefresh() {
	}

	@Override
	public void stopRefresh() {
	}

	public void initView() {
		// Only the first matching category receives accounts because of the break. When there are
		// no accounts, nothing is inserted.
		categories = AppCore.getInstance().getQuoteItems().getCategories();
		Map<String, AccountRecord> accounts = AccountManager.getAccounts();

		if (accounts != null && accounts.size() > 0) {
			for (QuoteCategory category : categories) {
				if ("1-48".equals(category.getId())) {
					addAccountItems(accounts, category);
					break;
				}
			}
		}

		ScrollView contentView = createContentView();
		this.addView(contentView);
	}
	
	public ScrollView createContentView() {
		// 滚动区域视图
		ScrollView scrollView = new ScrollView(context);
		scrollView.setHorizontalFadingEdgeEnabled(false);
		scrollView.setVerticalFadingEdgeEnabled(false);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		scrollView.setBackgroundColor(QuoteColors
				.getColor(R.color._d6d6d9));
		// 内容区域视图
		LinearLayout containLayout = new LinearLayout(context);
		LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout containBlackSpace = new LinearLayout(context);

		containBlackSpace.setLayoutParams(containParams);

		containLayout.setLayoutParams(containParams);
		containLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(containLayout);

		LinearLayout groupLayout = null;

		int margin = (int) context.getResources().getDimension(
				R.dimen.kline_bar_width);

		for (int i = 0; i < categories.size(); i++) {
			LinearLayout titleLayout = new LinearLayout(context);
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			int pixels = StringUtils.dpToPx(0.5f);
			if (i == 0) {
				titleParams.setMargins(0, 0, 0, pixels);
			} else {
				titleParams.setMargins(0, pixels, 0, pixels);
			}
			titleLayout.setOrientation(LinearLayout.HORIZONTAL);
			titleLayout.setLayoutParams(titleParams);
			titleLayout.setBackgroundColor(QuoteColors
					.getColor(R.color._f6f6f8));
			QuoteCategory category = categories.get(i);
			TextView title = new TextView(context);
			title.setMinimumHeight(StringUtils.dpToPx(27.0f));
			title.setText(category.getName());
			title.setTextColor(context.getResources().getColor(
					R.color._676769));
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimensionPixelSize(R.dimen.font_smallest));
			title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			title.setLayoutParams(params);
			title.setPadding(margin * 2, 0, 0, 0);
			titleLayout.addView(title);
			containLayout.addView(titleLayout);
			List<QuoteItem> items = category.getItems();
			int shown = 0;
			for (int index = 0; index < items.size(); index++) {
				QuoteItem item = items.get(index);
				if (item.isClickable()) {
					TextView textView = new TextView(context);
					textView.setTextColor(getResources().getColor(
							R.color._454545));
					// The listener receives the category index and the item's index in the full
					// list, counting non-clickable items.
					textView.setOnClickListener(new ItemClickListener(this,
							i, index));
					textView.setGravity(Gravity.CENTER);
					// 每行三项
					LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
							SplashActivity.screenWidth / 3 - StringUtils.dpToPx(17.0f),
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// Each item is a third of SplashActivity.screenWidth less 17dp wide, with
					// left, top, right and bottom margins of 2, 2, 1 and 2 times kline_bar_width.
					itemParams.setMargins(margin * 2, margin * 2, margin,
							margin * 2);
					textView.setLayoutParams(itemParams);
					// Rows break by the number of clickable items shown in this category.
					if (shown++ % 3 == 0) {
						// shown is read before it increments, so rows start at the 1st, 4th, 7th
						// clickable item. groupLayout carries over between categories, but a
						// category's first clickable item always replaces it, because shown
						// restarts at 0 for each category.
						groupLayout = new LinearLayout(context);
						groupLayout.setBackgroundColor(Color.WHITE);
						groupLayout.setOrientation(LinearLayout.HORIZONTAL);
						containLayout.addView(groupLayout);
						textView.setLayoutParams(itemParams);
					}
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
							.getDimensionPixelSize(R.dimen.font_smaller));
					textView.setText(item.getName());
					groupLayout.addView(textView);
				}
			}
		}
		return scrollView;
	}
}
