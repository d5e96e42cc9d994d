/*
 * List adapter that shows one StockNetVoteItem per row in VoteMotionInfoActivity's motion list.
 * getCount reports the list size, and getView fills a row's eight text views from the item at the
 * given position. Each inflated row keeps its views in a VotePsdViewHolder stored as the view's
 * tag, so recycled rows skip the lookups by id.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.application.hsactivity.trade.items.MarqueeTextView;
import com.wellebex.winner.application.widget.autofittext.AutofitTextView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

class VoteMotionInfoAdapter extends BaseAdapter {
	private ArrayList<StockNetVoteItem> items;
	private Context context;
	final VoteMotionInfoActivity activity;

	public VoteMotionInfoAdapter(VoteMotionInfoActivity activity, Context context, ArrayList<StockNetVoteItem> items) {
		this.activity = activity;
		this.context = context;
		this.items = items;

	}

	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing on size().
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		VotePsdViewHolder holder = null;
		// A fresh row is inflated without a parent and its holder is put in the tag; a recycled
		// convertView already carries that holder, so only the texts are set again below.
		if (convertView == null) {
			holder = new VotePsdViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.item_vote_motion_info, null);
			holder.titleView = (MarqueeTextView) view.findViewById(R.id.vote_title_list_item_1);
			holder.amountView = (AutofitTextView) view.findViewById(R.id.vote_title_list_item_2);
			holder.marqueeView = (MarqueeTextView) view.findViewById(R.id.vote_title_list_item_3);
			holder.feeView = (AutofitTextView) view.findViewById(R.id.vote_title_list_item_4);
			holder.limitView = (AutofitTextView) view.findViewById(R.id.vote_title_list_item_5);

			holder.rateView = (AutofitTextView) view.findViewById(R.id.vote_title_list_item_6);
			holder.dateView = (AutofitTextView) view.findViewById(R.id.vote_title_list_item_7);

			holder.noticeView = (MarqueeTextView) view.findViewById(R.id.vote_title_list_item_8);

			view.setTag(holder);

		} else {
			view = convertView;
			holder = (VotePsdViewHolder) view.getTag();
		}
		// Every field is set on each call, recycled or not, so a reused row never shows the values
		// of the item it held before.
		holder.titleView.setText(items.get(position).title);
		holder.amountView.setText(items.get(position).amount);
		holder.marqueeView.setText(items.get(position).motionName);
		holder.feeView.setText((items.get(position).fee));
		holder.limitView.setText(items.get(position).limit);

		// An empty rate is shown as "--" instead of a blank cell; the other fields are shown as
		// they are.
		if (StringUtils.isEmpty(items.get(position).rate)) {
			holder.rateView.setText("--");
		} else {
			holder.rateView.setText(items.get(position).rate);
		}

		holder.dateView.setText(items.get(position).date);
		holder.noticeView.setText(items.get(position).notice);

		return view;
	}


}
