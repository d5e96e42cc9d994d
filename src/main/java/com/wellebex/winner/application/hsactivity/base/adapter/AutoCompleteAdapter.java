/*
 * Feeds a code input's drop-down from a copy of the entries given at construction. The filter
 * builds a new list from that copy, and publishResults swaps it in as shown, which getCount,
 * getItem and getView then read. findEntry searches the full copy, whatever is shown.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.wellebex.sdk.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down of a code input: the entries whose code starts with the typed text, each shown
 * as "code name"; findEntry resolves the text of the input to its entry.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

	private final Context context;
	private final List<SearchResult> entries;
	private List<SearchResult> shown;

	public AutoCompleteAdapter(Context context, List<SearchResult> entries) {
		this.context = context;
		// Copying keeps later changes to the caller's list out of the filter and findEntry; until
		// the first filter runs, every entry shows.
		this.entries = new ArrayList<SearchResult>(entries);
		this.shown = this.entries;
	}

	/** The entry whose code, name or "code name" is the text; null when none is. */
	public SearchResult findEntry(String text) {
		if (text == null) {
			return null;
		}
		String t = text.trim();
		for (SearchResult entry : entries) {
			// The text is trimmed, the code matches ignoring case and the names match exactly, so
			// " abc " finds an entry coded "ABC"; the first match in entry order wins.
			if (t.equalsIgnoreCase(entry.getCode()) || t.equals(entry.getName()) || t.equals(entry.getDisplayName())) {
				return entry;
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public SearchResult getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView
				: (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
		view.setText(getItem(position).getDisplayName());
		return view;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence prefix) {
				List<SearchResult> found = new ArrayList<SearchResult>();
				// Prefix and codes are both upper-cased, so "sh" keeps a code "SH600"; an empty or
				// null prefix keeps every entry except those with a null code.
				String p = prefix == null ? "" : prefix.toString().trim().toUpperCase();
				for (SearchResult entry : entries) {
					if (entry.getCode() != null && entry.getCode().toUpperCase().startsWith(p)) {
						found.add(entry);
					}
				}
				FilterResults results = new FilterResults();
				results.values = found;
				results.count = found.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				shown = (List<SearchResult>) results.values;
				notifyDataSetChanged();
			}

			@Override
			public CharSequence convertResultToString(Object resultValue) {
				// Picking a row writes only its code into the input, not the "code name" the row
				// shows.
				return ((SearchResult) resultValue).getCode();
			}
		};
	}
}
