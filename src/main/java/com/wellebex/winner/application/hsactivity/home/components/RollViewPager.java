package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.widget.NoticeNum;

/**
 * The home banner: pictures that roll on by themselves every few seconds, with dots showing the
 * current one; a tap on a picture goes to the item click listener with its index.
 */
public class RollViewPager extends ViewPager {

	/** Told which picture was tapped. */
	public interface OnItemClickListener {
		void onItemClick(int index);
	}

	static final long ROLL_MS = 4000;

	Context context;
	Bitmap[] bitmaps = new Bitmap[0];
	int currentIndex;
	int rollIndex;
	long downTime;
	final PointF downPoint = new PointF();
	final PointF currentPoint = new PointF();
	OnItemClickListener itemClickListener;
	final Handler handler = new RollViewPagerHandler(this);
	final AutoScrollTask autoScrollTask = new AutoScrollTask(this);
	final View.OnTouchListener touchListener = new RollViewPagerTouchListener(this);
	private NoticeNum indicator;

	public RollViewPager(Context context) {
		this(context, null);
	}

	public RollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				if (indicator != null) {
					indicator.setCurrentPoint(position);
				}
			}
		});
	}

	public void setData(Bitmap[] bitmaps, NoticeNum indicator, OnItemClickListener listener) {
		this.bitmaps = bitmaps == null ? new Bitmap[0] : bitmaps;
		this.indicator = indicator;
		this.itemClickListener = listener;
		currentIndex = 0;
		setAdapter(new RollPagerAdapter(this));
		if (indicator != null) {
			indicator.setCurrentPoint(0);
		}
	}

	public void setImages(Bitmap[] bitmaps, NoticeNum indicator, OnItemClickListener listener) {
		setData(bitmaps, indicator, listener);
	}

	/**
	 * Rolls to the next picture after a while, and on from there; one picture does not roll.
	 */
	public void startRoll() {
		handler.removeCallbacksAndMessages(null);
		if (bitmaps.length > 1) {
			rollIndex = (currentIndex + 1) % bitmaps.length;
			handler.postDelayed(autoScrollTask, ROLL_MS);
		}
	}

	public void stopRoll() {
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * After the pictures changed: the adapter is told, and rolling goes on only with more than one.
	 */
	public void updateRollState() {
		if (getAdapter() != null) {
			getAdapter().notifyDataSetChanged();
		}
		if (bitmaps.length > 1) {
			startRoll();
		} else {
			stopRoll();
		}
	}
}
