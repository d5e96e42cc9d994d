/*
 * Tab strip with a red underline under the selected title, paired with a TabViewPager. initView
 * stacks a weighted row of titles (tabLayout) above a thin strip (tabContainer) that holds the
 * underline, and it registers UnderlinePreDrawListener. setTitles fills the row with one TextView
 * per title, with spacer views between them. It sizes the underline to the widest title and insets
 * the strip. Until the pre-draw listener sets itemWidth and laidOut, selectTab only records
 * currentIndex and setIndicatorOffset does nothing. After that, both move the underline by a left
 * margin of itemWidth times the index or the progress.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.List;

public class OTCUnderlineTabView extends TabView
{
    /**
     * Set by setViewPager. setCurrentTab uses it directly, while TabClickListener checks it for
     * null first.
     */
    TabViewPager viewPager;

    /**
     * Its size divides the screen width for the tab widths and the underline inset, so it must not
     * be empty.
     */
    protected List<String> titles;

    /**
     * Has one slot per title. setTitles allocates it and UnderlinePreDrawListener fills it from
     * measured child widths.
     */
    protected int[] tabCenters;
    /**
     * Widest title measured by the text paint. It is never reset, so it only grows across
     * setTitles calls, and the underline width is dip2px of this value.
     */
    private int maxTextWidth;
    /**
     * Holds the left padding read in initView before the padding is cleared.
     */
    private int paddingStart;
    /**
     * How far the underline moves per tab index. UnderlinePreDrawListener sets it to half the
     * screen width, so it is 0 until then.
     */
    int itemWidth;

    /**
     * Written by selectTab even before layout, so the pre-draw listener can apply it later.
     */
    int currentIndex = 0;

    /**
     * For n titles the row holds 2n-1 children, with titles at even positions and spacers at odd
     * ones.
     */
    LinearLayout tabLayout;

    /**
     * A screen-wide strip under the title row. Its margins centre the underline beneath the first
     * tab.
     */
    LinearLayout tabContainer;

    View underlineView;

    /**
     * Set true only by UnderlinePreDrawListener once widths are known. It guards every underline
     * move.
     */
    boolean laidOut = false;

    public OTCUnderlineTabView(Context context)
    {
        super(context);
    }

    public OTCUnderlineTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Creates a new underline from the widest title width and the focus-height dimension, then
     * replaces all children of the strip with it. Repeated setTitles calls therefore leave a
     * single underline.
     */
    protected void addUnderlineView()
    {
        LinearLayout.LayoutParams layoutParamsitem = new LinearLayout.LayoutParams(StringUtils.dip2px((float) maxTextWidth), getResources().getDimensionPixelSize(R.dimen.underline_tab_focus_height));
        underlineView = new View(getContext());
        underlineView.setLayoutParams(layoutParamsitem);
        underlineView.setBackgroundColor(getResources().getColor(R.color.red));

        // The strip starts at the full screen width, and the margins below shrink it around the
        // first tab's centre.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(AbstractTradeActivity.screenWidth, getResources().getDimensionPixelSize(R.dimen.underline_tab_focus_height));

        // Insets the container by half a tab minus half the underline width. Example: screenWidth
        // 1080, 2 titles, maxTextWidth 80 gives 1080 / 2 / 2 = 270 minus dip2px(80) / 2.
        containerParams.leftMargin = AbstractTradeActivity.screenWidth / titles.size() / 2 - StringUtils.dip2px((float) maxTextWidth) / 2;
        // Same inset on the right, so the underline's starting position is centred under the first
        // tab.
        containerParams.rightMargin = AbstractTradeActivity.screenWidth / titles.size() / 2 - StringUtils.dip2px((float) maxTextWidth) / 2;
        tabContainer.setLayoutParams(containerParams);
        tabContainer.removeAllViews();
        tabContainer.addView(underlineView);
    }

    /**
     * Builds the two rows. tabLayout takes all leftover height with weight 1, and the view's own
     * left and right padding move into its margins. The underline strip sits below at the focus
     * height.
     */
    @Override
    protected void initView()
    {
        paddingStart = getPaddingLeft();
        setOrientation(LinearLayout.VERTICAL);
        tabLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParamsTab = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);

        layoutParamsTab.leftMargin = getPaddingLeft();
        layoutParamsTab.rightMargin = getPaddingRight();

        tabLayout.setLayoutParams(layoutParamsTab);
        addView(tabLayout);
        addView(createTabContainer());
        // The padding is cleared after being copied into the tabLayout margins, so it is not
        // applied twice.
        setPadding(0, 0, 0, 0);
        // The rest of the setup (item width, tab centres, first selection) waits for this
        // listener, because widths are 0 before measurement.
        getViewTreeObserver().addOnPreDrawListener(new UnderlinePreDrawListener(this));
    }

    /**
     * Delegates to createTabContainer, which also reassigns tabContainer to the new view.
     */
    @Override
    protected View createIndicatorView()
    {
        return createTabContainer();
    }

    /**
     * Creates a horizontal, screen-wide strip at the focus height and stores it in tabContainer
     * before returning it.
     */
    protected LinearLayout createTabContainer()
    {
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(AbstractTradeActivity.screenWidth, getResources().getDimensionPixelSize(R.dimen.underline_tab_focus_height));

        tabContainer.setLayoutParams(containerParams);
        return tabContainer;
    }

    /**
     * Each title is centred, uses the main text colour, and has a pixel text size taken from
     * dimension t5.
     */
    @Override
    protected TextView createTabTextView()
    {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(getContext().getResources().getColor(R.color.main_textcolor));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.t5));
        return text;
    }

    /**
     * Moves the underline by itemWidth times progress. For example, itemWidth 540 and progress 1.5
     * give a left margin of 810. Calls before layout are ignored.
     */
    @Override
    public void setIndicatorOffset(float progress)
    {
        if (laidOut)
        {
            int startOffset = (int) (itemWidth * progress);

            LinearLayout.LayoutParams layoutParamsitem = new LinearLayout.LayoutParams(StringUtils.dip2px((float) maxTextWidth), LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParamsitem.gravity = Gravity.CENTER;
            underlineView.setLayoutParams(layoutParamsitem);
            layoutParamsitem.leftMargin = startOffset;
            underlineView.setLayoutParams(layoutParamsitem);
            underlineView.postInvalidate();
        }
    }

    /**
     * Updates the underline and title colours first, then asks the pager adapter to show the page.
     * The adapter must be a TabPagerAdapter and viewPager must already be set.
     */
    @Override
    public void setCurrentTab(int idx)
    {
        selectTab(idx);
        ((TabPagerAdapter) viewPager.getAdapter()).selectPage(idx);
    }

    @Override
    public void setViewPager(TabViewPager viewpager)
    {
        this.viewPager = viewpager;
    }

    /**
     * One listener is shared by every title; it reads the view's tag as the tab index.
     */
    protected View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Rebuilds all tabs from the list. A null list returns early and keeps the previous tabs.
     */
    @Override
    public void setTitles(List<String> titles)
    {
        if (titles == null)
            return;

        this.titles = titles;
        tabLayout.removeAllViews();
        tabCenters = new int[this.titles.size()];

        for (int i = 0; i < this.titles.size(); i++)
        {
            // A weighted spacer goes before every title except the first, so the children
            // alternate title, spacer, title.
            if (i > 0)
            {
                View spline = new View(getContext());
                spline.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
                tabLayout.addView(spline);
            }

            TextView v = createTabTextView();
            v.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
            v.setGravity(Gravity.CENTER);
            v.setText(titles.get(i));
            // The tag holds the title's index, which TabClickListener reads back as an Integer.
            v.setTag(i);
            v.setOnClickListener(tabClickListener);
            tabLayout.addView(v);
            // The widest measured title across all calls decides the underline width.
            maxTextWidth = Math.max((int) v.getPaint().measureText(titles.get(i)), maxTextWidth);

        }

        // The second pass gives each title a fixed width of the screen width divided by the title
        // count, for example 1080 / 3 = 360. Spacers keep their weight-1 params.
        for (int i = 0; i < tabLayout.getChildCount(); i++)
        {
            View view = tabLayout.getChildAt(i);

            if (view instanceof TextView)
            {

                LinearLayout.LayoutParams layoutParamsitem = new LinearLayout.LayoutParams(AbstractTradeActivity.screenWidth / titles.size(), LinearLayout.LayoutParams.MATCH_PARENT);

                layoutParamsitem.gravity = Gravity.CENTER;
                view.setLayoutParams(layoutParamsitem);

            }
        }
        // This must run after the measuring loop, because the underline size depends on
        // maxTextWidth.
        addUnderlineView();
        underlineView.setVisibility(View.VISIBLE);

        // With a single title the whole strip is hidden.
        if (titles.size() == 1)
        {
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCurrentIndex()
    {
        return currentIndex;
    }

    /**
     * Records the index. Once laid out, it moves the underline to itemWidth times the index and
     * colours the matching title red and the others black.
     */
    public void selectTab(int index)
    {
        currentIndex = index;

        if (laidOut)
        {
            // For example, itemWidth 540 and index 1 give a left margin of 540.
            int startOffset = itemWidth * index;
            LinearLayout.LayoutParams layoutParamsitem = new LinearLayout.LayoutParams(StringUtils.dip2px((float) maxTextWidth), LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParamsitem.gravity = Gravity.CENTER;
            underlineView.setLayoutParams(layoutParamsitem);
            layoutParamsitem.leftMargin = startOffset;
            underlineView.setLayoutParams(layoutParamsitem);
            underlineView.postInvalidate();

            // index1 counts only TextViews, skipping spacers, so it follows title order: child 2
            // is title 1.
            int index1 = -1;
            for (int i = 0; i < tabLayout.getChildCount(); i++)
            {
                View view = tabLayout.getChildAt(i);

                if (view instanceof TextView)
                {
                    index1++;

                    if (index1 == index)
                    {
                        ((TextView) view).setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        ((TextView) view).setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        }
    }

}
