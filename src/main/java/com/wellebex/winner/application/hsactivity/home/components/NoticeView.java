/*
 * Home-page component that shows notices in a ViewFlipper inside an inflated bar. attachTo must
 * run first, because it creates the notice list and views and reads the fetch type from config.
 * With type 1 the notice comes from a comma-separated config string that is checked by date. With
 * any other type, notices are fetched over HTTP through NoticeFetchCallback, which filters them
 * with isDateInRange and posts update tasks to the handler. refresh always fetches over HTTP,
 * whatever the fetch type.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.UserInfoUrls;
import com.wellebex.stockwinner.dhzq.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeView extends BaseHomeComponent implements HomeComponentListener {
	ViewFlipper flipper;
	List<NoticeItem> notices;
	View rootView;
	SkinStyle style;
	/**
	 * 1 selects the config source and the "yyyy-MM-dd" date format; any other value selects HTTP
	 * fetching and "yyyyMMdd". attachTo overwrites it.
	 */
	int fetchType = 1;
	View.OnClickListener itemClickListener = new NoticeClickListener(
			this);

	public NoticeView(Activity c, Handler handler) {
		super(c, handler);
	}
	
	/**
	 * Returns true when either date is empty. Otherwise both dates must parse, begin must not be
	 * after now, end must not be before begin, and now must fall no later than one day past end; a
	 * date that fails to parse gives false.
	 */
	final boolean isDateInRange(String begin, String end)
	{
		boolean ret = false;
		if(TextUtils.isEmpty(begin) || TextUtils.isEmpty(end))
		{
			ret = true;
		}
		else
		{
			SimpleDateFormat format = null;
			if(fetchType == 1)
			{
				format = new SimpleDateFormat("yyyy-MM-dd");
			}
			else
			{
				format = new SimpleDateFormat("yyyyMMdd");
			}

			Date startDate = null;
			try {
				startDate = format.parse(begin);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			Date endDate = null;
			try {
				endDate = format.parse(end);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			Date currDate = new Date(System.currentTimeMillis());
	        // end parses to midnight at the start of its day, so adding 24 hours keeps a notice
	        // showing through the whole end day.
	        ret = endDate != null && startDate != null && endDate.getTime() + (24L * 3600L * 1000L) >= currDate.getTime() && startDate.getTime() <= currDate.getTime()
	        		&& endDate.getTime() >= startDate.getTime();
		}
        return ret;
	}
	
	private boolean isWithinDateRange(String[] t)
	{
		return isDateInRange(t[0], t[1]);
	}
	
	/**
	 * Field 2 equal to "y" in any letter case forces the notice on; otherwise fields 0 and 1 must
	 * form a current date range. The array needs at least three fields.
	 */
	private boolean isValidNotice(String[] t)
	{
		boolean ret = false;
		if("y".equals(t[2].toLowerCase())){
			ret = true;
		}
		else
			ret = isWithinDateRange(t);
		return ret;
	}
	
	private void fetchNotices()
	{
		// Always sends site_id 10; the callback fills notices and posts its view changes through
		// handler.
		OkHttpUtil.getWithQuery(UserInfoUrls.NOTICE_URL, 
				"site_id", "10",
				new NoticeFetchCallback(this));
	}

	@Override
	public void onPause() {

	}

	@Override
	public void attachTo(ViewGroup parent) {
		style = new SkinStyleFactory(activity).createStyle(2);
		fetchType = AppCore.getInstance().getConfigManager().getInt("platform_data_fetch_type");
		
		// The notice list and views are created here, so neither refresh nor the fetch callback
		// may run before attachTo.
		notices = new ArrayList<NoticeItem>();
		rootView = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_notice_layout, null);
		parent.addView(rootView);
		flipper = (ViewFlipper) rootView.findViewById(R.id.viewfipper);
		FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.fl_home_notice);
        ImageButton deleteButton = (ImageButton) rootView.findViewById(R.id.home_notice_delete);
        deleteButton.setOnClickListener(new HideViewClickListener(this, frameLayout));
		
		// In type 1 one static TextView is added even when no notice passes the check, and it is
		// then left without text or tag.
		if(fetchType == 1)
		{
			TextView notice = (TextView) LayoutInflater.from(activity).inflate(
					R.layout.home_notice_item, null);
			notice.setOnClickListener(itemClickListener);
			flipper.addView(notice);
			// Only 4 or 5 fields show a notice; the 4-field form leaves the fourth NoticeItem
			// argument null and moves field 3 into the last slot.
			String[] dateInfo = AppCore.getInstance().getConfigManager().getString("homeaffiche_ex_new").split("\\,");
			//支持4或5个字段的配置
			if(dateInfo.length == 4)
			{
				if(isValidNotice(dateInfo))
				{
					NoticeItem noticeItem = new NoticeItem(this, dateInfo[0], dateInfo[1], dateInfo[2], null, dateInfo[3]);
					notice.setTag(noticeItem);
					notices.add(noticeItem);
					notice.setText(noticeItem.getTitle());
				}
			}else if(dateInfo.length == 5){
				if(isValidNotice(dateInfo))
				{
					NoticeItem noticeItem = new NoticeItem(this, dateInfo[0], dateInfo[1], dateInfo[2], dateInfo[3], dateInfo[4]);
					notice.setTag(noticeItem);
					notices.add(noticeItem);
					notice.setText(noticeItem.getTitle());
				}
			}

		}
		else
		{
			fetchNotices();
		}

	}


	@Override
	public void onPacketReceived(Packet data) {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void refresh() {
		// Fetches over HTTP even when fetchType is 1, so a config notice is replaced, or the bar
		// hidden, by the server reply.
		fetchNotices();
	}

}
