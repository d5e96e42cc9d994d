/*
 * Paged grid of home icons: items become icon views, which are grouped eight to a page as
 * four-column grids and shown in a view pager with a dot indicator. setupViews must run once,
 * after the click listener is set, because createItemView attaches the listener only if it is
 * already present. It uses cached WebParams if the push cache holds them, and otherwise reads
 * default icons from a JSON asset. setIconData rebuilds the pages from new data through
 * buildViews, which also prunes the image cache.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.widget.HsViewPager;
import com.wellebex.winner.application.widget.InsideGridView;
import com.wellebex.winner.application.widget.NoticeNum;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.WebParams;
import com.wellebex.winner.navigation.JumpRouter;
import com.wellebex.winner.navigation.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页图标按钮视图，按页显示图标
 * 
 */
public class HomeIconView extends FormatNetData {
	private IconPagerAdapter pagerAdapter;
	private HsViewPager viewPager;
	NoticeNum dot;
	/**
	 * Must be set before views are built; views created earlier never get a listener.
	 */
	private View.OnClickListener itemClickListener;

	public HomeIconView(Context context) {
		super(context);
	}
	
	public HomeIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public String getCacheSubdir() {
		return "home_icons";
	}
	
	public void setOnItemClickListener(View.OnClickListener l) {
		this.itemClickListener = l;
	}
		
	/**
	 * 设置首页内容
	 *
	 */
	public void setupViews() {
		this.setOrientation(VERTICAL);
		View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.home_icon_view_layout, null);

		viewPager = (HsViewPager) view.findViewById(R.id.viewpage);
		dot = (NoticeNum) view.findViewById(R.id.dot);
		//先加载缓存数据，没有时使用assets中的默认数据
		Object data = AppCore.getInstance().getPushManager().getCache().getObject("home_icon_data");
		if(data != null){
			setIconData((List<WebParams>)data);
		}else {
			List<View> views = loadDefaultIcons();
			// Default icons skip buildViews, so the image cache is neither consulted nor pruned.
			setPages(groupIntoPages(views));
		}
		addView(view);
	}
	
	/**
	 * 设置图片集合
	 * @param views
	 */
	private void setPages(List<View> views) {
		// The first call creates and attaches the adapter; later calls swap the page list and
		// notify, and because getItemPosition returns POSITION_NONE every page is re-created.
		if (pagerAdapter==null) {
			// 首次设置时创建适配器
			pagerAdapter = new IconPagerAdapter(this);
			pagerAdapter.setItems(views);
			viewPager.setAdapter(pagerAdapter);
		}
		else {
			pagerAdapter.setItems(views);
			pagerAdapter.notifyDataSetChanged();
		}
		// One page or none hides the dots; otherwise the dot count matches the page count and a
		// new DotPageChangeListener is set.
		if(views.size() <= 1){
			dot.setVisibility(View.GONE);
		}else{
			dot.setVisibility(View.VISIBLE);
			dot.setNormalPointRes(R.drawable.gray_point);
			dot.setSelectedPointRes(R.drawable.red_point);
			dot.setPointCount(views.size());
			viewPager.setOnPageChangeListener(new DotPageChangeListener(this));
		}
	}
	
	/**
	 * 把图标按每页8个分组，每页为一个4列的表格
	 * @param views
	 * @return 页面集合
	 */
	private List<View> groupIntoPages(List<View> views) {
		List<View> ret = new ArrayList<View>();
		// Ceiling of size / 8: 17 icons give 17 / 8 + 1 = 3 pages, the last holding one icon,
		// while 16 icons give exactly 2 pages.
		int pageCount = views.size() % 8 == 0 ? views.size() / 8: views.size() / 8 + 1;
		for (int i=0; i<pageCount; ++i) {
			List<View> tmp = new ArrayList<View>();
			// Page i takes the slice from i*8 up to the smaller of (i+1)*8 and size.
			for (int j=i*8; j<(i+1)*8 && j<views.size(); ++j) {
				tmp.add(views.get(j));
			}
			GridView gv = new InsideGridView(getContext());
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
			gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gv.setLayoutParams(lp);
			gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gv.setHorizontalSpacing(0);
			gv.setVerticalSpacing(0);
			gv.setNumColumns(4);//每行4列
			gv.setBackgroundColor(getResources().getColor(R.color._ffffff));

			// Each page's adapter hands back these prebuilt views directly.
			gv.setAdapter(new IconGridAdapter(this, tmp));
			
			ret.add(gv);
		}
		return ret;
	}
	
	/**
	 * 构造首页图标按钮view
	 * @param data
	 * @return 图标按钮view
	 */
	@Override
	public View createItemView(WebParams data) {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.home_icon_button_item, null);
		ImageView img = (ImageView) view
				.findViewById(R.id.home_icon_imageview);

		TextView name = (TextView) view.findViewById(R.id.home_icon_text);
		name.setText(data.getTitle());
		img.setImageResource(R.drawable.icon_home_default);
		// The image starts as the default drawable. Picasso gets the URL formatted by
		// StringUtils.formatUrl, but the callback keeps the unformatted URL for its https check
		// and for retries.
		String imgurl =data.getImageUrl();
		imgurl = StringUtils.formatUrl(imgurl);
		Picasso.with(getContext()).load(imgurl).error(R.drawable.icon_home_default).into(img, new
				ImageLoadCallback(this, img, data.getImageUrl()));
		// Items with an empty target get neither the tag nor the listener.
		if(!StringUtils.isEmpty(data.getTarget())) {
			View v = view.findViewById(R.id.home_icon_layout);
			v.setTag(R.id.home_event_data, data);
			if(itemClickListener != null){
				v.setOnClickListener(itemClickListener);
			}
		}
		return view;
	}
	
	/**
	 * 从assets读取默认的首页图标数据，构造图标集合
	 * @return 图标集合，读取失败时为null
	 */
	private List<View> loadDefaultIcons() {
		List<View> views = new ArrayList<View>();
		try {
			AssetManager am = this.getContext().getAssets();
			// Lines are joined without separators, and the top-level "data" array is then parsed.
			InputStream is = am.open("home_icons/homeicon");
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line;
			StringBuilder sb = new StringBuilder();
			while((line = br.readLine()) != null){
				sb.append(line);
			}
			br.close();
			isr.close();
			is.close();
			JSONObject jsonObject = new JSONObject(sb.toString());
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject t1 = (JSONObject)jsonArray.get(i);
				WebParams w1 = JumpRouter.parseMenuItem(t1);
				views.add(this.createItemView(w1));
			}

		} catch (Exception e) {
			// Any read or parse failure throws away partial results and returns null.
			e.printStackTrace();
			views = null;
		}
		return views;
	}

	public void setIconData(List<WebParams> mAd) {
		List<View> views = this.buildViews(mAd);
		views = groupIntoPages(views);
		// An empty list still prunes the image cache in buildViews but leaves the pages already
		// shown.
		if(mAd != null && mAd.size() != 0){
			setPages(views);
		}
	}
	
}
