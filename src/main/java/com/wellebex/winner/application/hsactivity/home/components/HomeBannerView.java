/*
 * Shows the home banners in a rolling pager with a dot indicator and opens the tapped banner's
 * target. attachTo must run first: it inflates the layout, finds the pager and indicator, records
 * the banner counter and builds the pages. onResume calls refreshBanners, which reloads only when
 * the "home_banner" counter has moved since the last load, then starts rolling from the first
 * item. onPause stops the roll. Each refresh also requests ad site 21 again, even when nothing
 * changed.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.ResourceManage.SplashAdManager;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.widget.NoticeNum;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.JumpRouter;
import com.wellebex.winner.navigation.StringUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class HomeBannerView extends BaseHomeComponent {
    private RollViewPager bannerPager;
    private final int[] bannerImageIds = new int[]{
        	R.drawable.scene1,
        	R.drawable.scene2,
        	R.drawable.scene3
        };
	private NoticeNum noticeIndicator;
	private Bitmap[] bitmaps;
	private Context context = null;
	private View rootView = null;
    List<BannerItem> banners = null;

    public HomeBannerView(Activity activity, Handler resultHandler) {
    	super(activity, resultHandler);
        context = activity.getBaseContext();
    }

    /**
     * index is a position in the given banners list. The tracking config value must not be null,
     * since equals is called on it, and the event is sent only when that value is "1".
     */
    final void openBanner(int index, Context context, List<BannerItem> banners) {
        // talkingdata事件统计
        if (AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(context, "100002", banners.get(index).getTitle());
        }
        JumpRouter.openMessage(banners.get(index), context);
    }

    /**
     * Copies each banner's bitmap into an array of the same size, so the indicator's point count
     * and the pager's pages both match the banner count. The layout is resized only when there is
     * at least one banner, and with none it keeps its own height.
     */
    private void setupBanners () {
    	bitmaps = new Bitmap[banners.size()];
        for (int i = 0; i< banners.size(); i++) {
        	BannerItem banner = banners.get(i);
        	bitmaps[i] = banner.getBitmap();
        }
        FrameLayout layout = (FrameLayout)rootView.findViewById(R.id.adv_layout);
        if (bitmaps.length>0) {
        	ViewGroup.LayoutParams param = layout.getLayoutParams();
        	param.height = StringUtils.scaleHeight(activity, 375,140);
            layout.setLayoutParams(param);
        }
        noticeIndicator.setPointCount(bitmaps.length);
        bannerPager.setImages(bitmaps, noticeIndicator, new BannerClickListener(this));
    }
    
    /**
     * Starts at -1 so it differs from any counter value before attachTo. attachTo then records the
     * current value, so the first onResume reloads nothing unless the counter moved in between.
     */
    private int lastVersion = -1;
	private void refreshBanners() {
		try {
			int newVersion = PictureConfig.getInstance().getCounter("home_banner").get();
			if (newVersion == lastVersion) {
				return;
			}
			lastVersion  = newVersion;
			banners = SplashAdManager.fillBitmaps("home_banner", bannerImageIds);
			if (banners != null) {
				// A changed count, or none shown yet, rebuilds the pager. With the same count, bitmaps
				// are swapped in place and the roll state is refreshed only for fewer than two images.
				if (bitmaps == null || bitmaps.length != banners.size()) {
					setupBanners();
					bannerPager.updateRollState();
				} else {
					for (int i = 0; i < banners.size(); i++) {
			        	BannerItem banner = banners.get(i);
			        	bitmaps[i] = banner.getBitmap();
			        }
					if (bitmaps.length<2) {
						bannerPager.updateRollState();
					}
					FrameLayout layout = (FrameLayout)rootView.findViewById(R.id.adv_layout);
					if (bitmaps.length>0) {
						ViewGroup.LayoutParams param = layout.getLayoutParams();
						int newH = StringUtils.scaleHeight(activity, 375,140);
						if (param.height != newH) {
							param.height = newH;
							layout.setLayoutParams(param);
						}
					}
				}
			}
		} catch (Exception e) {
			// 出错时不中断，仍然请求广告位
		} finally {
			// Being in finally, this runs on the early return for an unchanged version and after a
			// caught failure alike.
			SplashAdManager.requestAdSite(21,"home_banner");
		}
	}

	@Override
	public void onDestroy() {

	}


	@Override
	public void attachTo(ViewGroup group) {
		rootView = LayoutInflater.from(activity).inflate(R.layout.common_adv_viewfliper, group);
        bannerPager = (RollViewPager) rootView.findViewById(R.id.vPager);
    	noticeIndicator = (NoticeNum) rootView
        .findViewById(R.id.item_notice_num);
		lastVersion = PictureConfig.getInstance().getCounter("home_banner").get();
		banners = SplashAdManager.fillBitmaps("home_banner", bannerImageIds);
		if (banners != null) {
			setupBanners();
		}
	}

	@Override
	public void onPacketReceived(Packet packet) {
		
	}

	@Override
	public void onResume() {
		refreshBanners();
		bannerPager.startRoll();
		// Each resume puts the pager back on its first banner.
		bannerPager.setCurrentItem(0);
	}

	@Override
	public void onPause() {
		bannerPager.stopRoll();
	}
}
