/*
 * A LinearLayout that wraps one expandable list whose rows come from either GroupAdapter or
 * ChildAdapter, each built over this view. Callers push data in through the setters (group names,
 * sort and column types, result and quote maps, snapshots), then call refreshGroups or
 * refreshChildAdapter to draw it. The owner reads the expand flags back, one per group name, to
 * decide which groups to request. Child clicks go to a ChildClickListener bound to this view. The
 * two static fields are shared by every instance.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.sdk.comm.packet.model.quote.QuoteRecord;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.protocol.packet.body.quote.group.SnapshotGroup;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainQuoteExpandList extends LinearLayout {
	public static QuoteSnapshot sharedSnapshot;
	/** The block ranking whose row was opened; the block page reads the row the intent names. */
	public static ResultSet currentResult;

	SnapshotGroup dataSource;
	private GroupAdapter groupAdapter;
	private ChildAdapter childAdapter;

	protected byte[] columnTypes;
	protected byte[] sortTypes;

	CustomExpandableListView expandList;
	/**
	 * One flag per group name, all true after setGroupNames. It is null before that call, so
	 * getExpandFlags returns null then.
	 */
	boolean[] expandFlags;

	List<StockItem> quoteItems;
	List<String> groupNames;
	List<StockInfo> stockInfos = new ArrayList<StockInfo>();
	QuoteSnapshot snapshot1, snapshot2, snapshot3, snapshot4, snapshot5,
			snapshot6, snapshot7, snapshot8, snapshot9, snapshot10;
	Map<String, ResultSet> resultMap = new HashMap<String, ResultSet>();
	/**
	 * When true, which is the default, each refresh expands every group again.
	 */
	private boolean expandAll = true;
	ExpandListListener expandListener;
	Context context;

	public MainQuoteExpandList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MainQuoteExpandList(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public void setQuoteData(SnapshotGroup dataSource, List<StockItem> items) {
		this.dataSource = dataSource;
		this.quoteItems = items;
	}

	public void setSnapshot1(QuoteSnapshot snapshot) {
		// Locks on the incoming snapshot, so a null argument throws NullPointerException before
		// the field is set. setSnapshot2 through setSnapshot10 behave the same way.
		synchronized (snapshot) {
			this.snapshot1 = snapshot;
		}
	}

	public void setExpandListener(ExpandListListener listener) {
		this.expandListener = listener;
	}

	public void setGroupNames(List<String> groupNames) {
		// Each call allocates a new flag array, so any flag cleared earlier goes back to true. The
		// view keeps the caller's list, not a copy.
		this.groupNames = groupNames;
		expandFlags = new boolean[groupNames.size()];
		for (int i = 0; i < expandFlags.length; i++) {
			expandFlags[i] = true;
		}
	}

	/** The quotes of the rows, by code, that the groups draw. */
	Map<String, QuoteRecord> quoteMap = new HashMap<String, QuoteRecord>();

	public void setQuoteMap(Map<String, QuoteRecord> quoteMap) {
		this.quoteMap = quoteMap;
	}

	public void setResultMap(Map<String, ResultSet> resultMap) {
		this.resultMap = resultMap;
	}

	public void setSnapshot2(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot2 = snapshot;
		}
	}

	public void setExpandAll(boolean expandAll) {
		this.expandAll = expandAll;
	}

	public void setColumnTypes(byte[] columnTypes) {
		this.columnTypes = columnTypes;
	}

	public void setSnapshot3(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot3 = snapshot;
		}
	}

	public void setSnapshot4(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot4 = snapshot;
		}
	}

	public void setSnapshot5(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot5 = snapshot;
		}
	}

	public void setSnapshot6(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot6 = snapshot;
		}
	}

	public void setSnapshot7(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot7 = snapshot;
		}
	}

	public void setSnapshot8(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot8 = snapshot;
		}
	}

	public void setSnapshot9(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot9 = snapshot;
		}
	}

	public void setSnapshot10(QuoteSnapshot snapshot) {
		synchronized (snapshot) {
			this.snapshot10 = snapshot;
		}
	}

	public void setSortTypes(byte[] sortTypes) {
		this.sortTypes = sortTypes;
	}

	public boolean[] getExpandFlags() {
		return expandFlags;
	}

	public void init() {
		LayoutInflater.from(context).inflate(R.layout.main_quote_expand_list, this);
		expandList = (CustomExpandableListView) findViewById(R.id.expand_list);
		// childClickListener is already set at this point, because field initializers run before
		// the constructor body calls init.
		expandList.setOnChildClickListener(childClickListener);
	}

	public void refreshGroups() {
		// Creates and installs GroupAdapter on the first call only; later calls just notify it, so
		// the adapter reads its data from this view when it draws. refreshChildAdapter installs
		// its own adapter on the same list, again only on its own first call.
		if (groupAdapter == null) {
			groupAdapter = new GroupAdapter(this);
			expandList.setAdapter(groupAdapter);
		} else {
			groupAdapter.notifyDataSetChanged();
		}
		// Expands each group index from 0 to getGroupCount minus 1.
		if (expandAll) {
			for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
				expandList.expandGroup(i);
			}
		}
	}

	public void refreshChildAdapter() {
		// Same create-once-then-notify pattern as refreshGroups, using ChildAdapter.
		if (childAdapter == null) {
			childAdapter = new ChildAdapter(this);
			expandList.setAdapter(childAdapter);
		} else {
			childAdapter.notifyDataSetChanged();
		}
		if (expandAll) {
			for (int i = 0; i < childAdapter.getGroupCount(); i++) {
				expandList.expandGroup(i);
			}
		}
	}

	View.OnClickListener groupClickListener = new GroupClickListener(this);
	ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);
}
