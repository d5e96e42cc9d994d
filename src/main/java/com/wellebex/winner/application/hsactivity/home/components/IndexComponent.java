/*
 * Keeps a horizontally scrolling strip of market indexes on the home screen, three to a screen
 * width, filled from quote packets and push messages. onResume reads the comma-separated
 * home_indexs config value and resolves each code with findStock. It then builds one IndexItem row
 * model per resolved code, picks the three on the current scroll page as visible, requests
 * snapshots and registers with PushManager; onPause unregisters. onPacketReceived and onQuoteData
 * update the row models whose code matches, then call postRefresh to redraw on the UI thread.
 * attachTo must run before onResume, because resetItem and the packet handler read colors.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.base.series.SeriesData;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.quote.protocol.app.data.snapshot.realtime.QuoteUpdate;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class IndexComponent extends BaseHomeComponent
        implements ListProvider
{

    /**
     * Type codes sent with every snapshot request, both here and from IndexScrollChecker; they are
     * passed through as they stand.
     */
    public static byte[] requestTypes = {1, 2, 77, 49, 51};
    /**
     * Stocks on the page now in view, rebuilt by loadIndexData and by IndexScrollChecker after a
     * scroll settles, and returned by getVisibleItems; changes are made while holding dataLock.
     */
    List<StockItem> visibleItems;
    /**
     * Every configured code that findStock resolved, in config order; after loadIndexData it has
     * the same length and order as rowModels.
     */
    List<StockItem> allItems;
    private ViewGroup currentItemView;
    HorizontalScrollView scrollView;
    /**
     * Raw codes split from config, including ones that do not resolve; IndexScrollChecker indexes
     * into this array by item position.
     */
    String indexCodes[];
    /**
     * Page dots: two always, and a third when more than six codes are configured; currentPage is
     * an index into this list.
     */
    List<View> pageIndicators;
    byte currentPage;
    GestureDetector gestureDetector;
    /**
     * Fling velocity read by IndexTouchListener: positive moves back one page, negative moves
     * forward one page.
     */
    float velocityX;
    ArrayList<View> itemViews;
    public int itemCount;
    boolean loaded;
    /**
     * Display state for each resolved index; quote updates find their row by comparing code
     * strings.
     */
    List<IndexItem> rowModels;
    /**
     * One inflated item view per configured code, in config order; created lazily in attachTo.
     */
    List<ViewGroup> rowViews;
    /**
     * Zero-length array used as the monitor for visibleItems and the row updates shared by network
     * callbacks and the scroll checker.
     */
    byte[] dataLock;
    View.OnClickListener itemClickListener;
    /** The colours of the home skin the strip is drawn in. */
    SkinStyle colors;
    private int grayColor;
    private int downColor;
    private int upColor;

    /**
     * Sets up empty holders and fixed colours; the stock lists and gesture detector come later
     * from initLists, through load or attachTo.
     */
    public IndexComponent(Activity activity, Handler handler)
    {
        super(activity, handler);
        itemViews = new ArrayList<View>();
        itemCount = 0;
        loaded = false;
        rowModels = new ArrayList<IndexItem>();
        rowViews = null;
        dataLock = new byte[0];
        itemClickListener = new IndexClickListener(this);
        grayColor = 0xff666666;
        downColor = 0xff0fbf7b;
        upColor = 0xffe61624;
    }

    /**
     * A row counts as pending until a QuoteUpdate packet fills it, because that is the only place
     * hasQuote becomes true; resetItem sets it back to false.
     */
    private boolean isPending(IndexItem indexitem)
    {
        return !indexitem.hasQuote;
    }

    // lets the touch listener reach the private check
    static boolean checkPending(IndexComponent component, IndexItem indexitem)
    {
        return component.isPending(indexitem);
    }

    /**
     * Puts a row model in its placeholder state, with "--" in every text field and colours from
     * the current skin, so colors must already be set by attachTo.
     */
    private void resetItem(IndexItem indexitem)
    {
        indexitem.code = "--";
        indexitem.lastPrice = "--";
        indexitem.priceColor = colors.myStockPriceColor;
        indexitem.changeRate = "--";
        indexitem.labelColor = colors.indexNameColor;
        indexitem.textColor = 0xff9b9b9c;
        indexitem.priceText = "--";
        indexitem.changeValue = "--";
        indexitem.amplitude = "--";
        indexitem.hasQuote = false;
    }

    private void loadDefaults()
    {
    }

    /**
     * Rebuilds both lists from config on each resume. Codes that findStock cannot resolve are
     * dropped from rowModels and allItems together, which keeps the two lists aligned.
     */
    private void loadIndexData()
    {
        int i = 0;
        indexCodes = AppCore.getInstance().getConfigManager().getString("home_indexs").split(",");
        rowModels.clear();
        allItems.clear();
        for(int codeIndex = 0; codeIndex < indexCodes.length; codeIndex++)
        {
            StockItem stockitem = StringUtils.findStock(indexCodes[codeIndex]);
            if(stockitem != null)
            {
                IndexItem indexitem = new IndexItem();
                resetItem(indexitem);
                indexitem.code = stockitem.getCode();
                rowModels.add(indexitem);
                allItems.add(StringUtils.findStock(indexCodes[codeIndex]));
            }
        }
        // Before attachTo there is no scroller, and the first page is used.
        if(scrollView != null)
            i = scrollView.getScrollX();
        // The visible list is rewritten under the lock because the scroll checker and the quote
        // handlers also read or replace it.
        synchronized(dataLock)
        {
            // each screen shows three indexes
            int start = i / SplashActivity.screenWidth * 3;
            // Example with screenWidth 1080: scrollX 2160 gives page 2 and start 6, so items 6 to
            // 8 become visible. Integer division snaps a partial scroll to the page on its left.
            // Fewer resolved codes leave fewer visible items on that page.
            visibleItems.clear();
            for(int k = start; k < start + 3 && k < allItems.size(); k++)
                visibleItems.add(allItems.get(k));
            // Snapshots are requested for every resolved index, not only the visible three, so
            // rows on other pages can be filled by onPacketReceived.
            TradeRequests.requestSnapshots(allItems, requestTypes, handler, null);
        }
    }

    /**
     * Creates fresh lists, discarding any earlier contents, plus the gesture detector that
     * IndexTouchListener consults.
     */
    private void initLists()
    {
        allItems = new ArrayList<StockItem>();
        visibleItems = new ArrayList<StockItem>();
        rowModels = new ArrayList<IndexItem>();
        gestureDetector = new GestureDetector(context, new IndexGestureListener(this));
    }

    /**
     * Only prepares the lists; data is fetched in onResume.
     */
    @Override
    public void load()
    {
        initLists();
    }

    @Override
    public void attachTo(ViewGroup viewgroup)
    {
        // Skin style 2 supplies the name and price colours that resetItem and the packet handler
        // copy into row models.
        colors = new SkinStyleFactory(activity).createStyle(2);
        LayoutInflater layoutinflater = (LayoutInflater)context.getApplicationContext().getSystemService("layout_inflater");
        // With a non-null parent, inflate attaches the layout and returns that parent, so the cast
        // requires the caller's container to be a LinearLayout.
        View root = (LinearLayout)layoutinflater.inflate(R.layout.home_index_full_layout, viewgroup);
        LinearLayout itemContainer = (LinearLayout)root.findViewById(R.id.home_index_vf);
        pageIndicators = new ArrayList<View>();
        View firstIndicator = root.findViewById(R.id.view1);
        pageIndicators.add(firstIndicator);
        pageIndicators.add(root.findViewById(R.id.view2));
        firstIndicator.setSelected(true);
        currentPage = 0;
        if(visibleItems == null)
            initLists();
        indexCodes = AppCore.getInstance().getConfigManager().getString("home_indexs").split(",");
        // With three items per page, more than six codes need a third dot; for example, seven
        // codes span pages 0 to 2.
        if(indexCodes.length > 6)
            pageIndicators.add(root.findViewById(R.id.view3));
        else
            root.findViewById(R.id.view3).setVisibility(View.GONE);
        // One view per configured code, resolved or not. Each view is a third of the screen wide
        // so three fill a page, and -2 is WRAP_CONTENT height.
        for(int i = 0; i < indexCodes.length; i++)
        {
            currentItemView = (LinearLayout)layoutinflater.inflate(R.layout.home_index_item_without_fenshi, null);
            currentItemView.setOnClickListener(itemClickListener);
            currentItemView.setFocusableInTouchMode(false);
            currentItemView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(SplashActivity.screenWidth / 3, -2));
            itemContainer.addView(currentItemView);
            if(rowViews == null)
                rowViews = new ArrayList<ViewGroup>();
            rowViews.add(currentItemView);
        }

        // The touch listener snaps the scroller to whole pages and triggers the data reload after
        // scrolling.
        scrollView = (HorizontalScrollView)root.findViewById(R.id.home_index_hs);
        scrollView.setOnTouchListener(new IndexTouchListener(this));
    }

    /**
     * Applies a push message to visible stocks only. The price is divided by the stock's price
     * scale, or by 1000 when NumberFormats has no entry; for example, a last price of 3215400
     * becomes 3215.4.
     */
    @Override
    public void onQuoteData(PushMessage pushmessage)
    {
        float priceScale = 1000.0F;
        synchronized(dataLock)
        {
            List<StockItem> items = new ArrayList<StockItem>(visibleItems);
            for(int i = 0; i < items.size(); i++)
            {
                StockItem stockitem = items.get(i);
                if(pushmessage.contains(stockitem))
                {
                    SeriesData seriesdata = pushmessage.getSeries(stockitem);
                    StockEntry stockentry = NumberFormats.getInstance().getStockEntry(stockitem.getCodeInfo());
                    float scale = priceScale;
                    if(stockentry != null)
                        scale = stockentry.priceScale;
                    float price = seriesdata.getSnapshot().getLastPrice() / scale;
                    float volume = seriesdata.getSnapshot().getVolume();
                    for(int j = 0; j < rowModels.size(); j++)
                        if(rowModels.get(j).code.equals(stockitem.getCode()))
                        {
                            rowModels.get(j).textColor = QuoteColors.compareColor(price, rowModels.get(j).prevClose);
                            // Volume is multiplied by 100 when type is 4096 and sub type is 0, and
                            // left as is otherwise; the formatted result is stored in changeRate.
                            int multiple = stockitem.getSubType() == 0 && stockitem.getType() == 4096 ? 100 : 1;
                            rowModels.get(j).changeRate = StringUtils.formatNumber("" + multiple * volume, 2);
                            rowModels.get(j).priceText = NumberFormats.forStock(stockitem).format(price);
                            rowModels.get(j).changeValue = StringUtils.formatChange(stockitem, price, rowModels.get(j).prevClose);
                            rowModels.get(j).amplitude = StringUtils.formatRate(price, rowModels.get(j).prevClose);
                        }

                    // One refresh is posted for each visible stock found in the message.
                    postRefresh();
                }
            }
        }
    }

    /**
     * Handles only packets of type 36862, which hold a list of quote items; each item is parsed
     * and then dispatched on its runtime class.
     */
    @Override
    public void onPacketReceived(Packet packet)
    {
        switch(packet.getType())
        {
        case 36862:
        {
            QuoteListPacket quotelistpacket = new QuoteListPacket(packet.getBody());
            if(quotelistpacket != null && quotelistpacket.getData() != null)
            {
                int count = quotelistpacket.getCount();
                for(int i = 0; i < count; i++)
                {
                    QuoteBase quotebase = PacketParser.parse(quotelistpacket.getItem(i));
                    // A full snapshot is the only path that sets prevClose and hasQuote, so rows
                    // stay pending for the scroll checker until one arrives.
                    if(quotebase instanceof QuoteUpdate)
                    {
                        QuoteUpdate quoteupdate = (QuoteUpdate)quotebase;
                        synchronized(dataLock)
                        {
                            new ArrayList<StockItem>(visibleItems);
                            for(int k = 0; k < quoteupdate.getCount(); k++)
                            {
                                // The stock and price getters below read the entry chosen by
                                // select(k).
                                quoteupdate.select(k);
                                StockItem stockitem = quoteupdate.getStock();
                                quoteupdate.setStock(stockitem);
                                for(int j = 0; j < rowModels.size(); j++)
                                    if(rowModels.get(j).code.equals(stockitem.getCode()))
                                    {
                                        rowModels.get(j).lastPrice = quoteupdate.getPriceText();
                                        rowModels.get(j).prevClose = quoteupdate.getBaseValue();
                                        rowModels.get(j).hasQuote = true;
                                        rowModels.get(j).priceColor = colors.myStockPriceColor;
                                        int multiple = stockitem.getSubType() == 0 && stockitem.getType() == 4096 ? 100 : 1;
                                        rowModels.get(j).changeRate = StringUtils.formatNumber(String.valueOf(multiple * quoteupdate.getVolume()), 2);
                                        rowModels.get(j).labelColor = colors.indexNameColor;
                                        rowModels.get(j).textColor = QuoteColors.compareColor(quoteupdate.getLastPrice(), quoteupdate.getBaseValue());
                                        // A zero last price shows the base value as the price text
                                        // instead; the change and rate lines below still use the
                                        // raw last price.
                                        if(quoteupdate.getLastPrice() == 0.0F)
                                            rowModels.get(j).priceText = NumberFormats.forStock(stockitem).format(quoteupdate.getBaseValue());
                                        else
                                            rowModels.get(j).priceText = NumberFormats.forStock(stockitem).format(quoteupdate.getLastPrice());
                                        rowModels.get(j).changeValue = StringUtils.formatChange(stockitem, quoteupdate.getLastPrice(), quoteupdate.getBaseValue());
                                        rowModels.get(j).amplitude = StringUtils.formatRate(quoteupdate.getLastPrice(), quoteupdate.getBaseValue());
                                    }

                            }
                            // One refresh per QuoteUpdate item, after all of its stocks have been
                            // applied.
                            postRefresh();
                        }
                    } else
                    if(quotebase instanceof RealtimeSeries)
                    {
                        RealtimeSeries realtimeseries = (RealtimeSeries)quotebase;
                        for(int j = 0; j < rowModels.size(); j++)
                            if(rowModels.get(j).code.equals(realtimeseries.getStock().getCode()))
                            {
                                ViewGroup itemView = rowViews.get(j);
                                rowModels.get(j).textColor = QuoteColors.compareColor(realtimeseries.getLastPrice(), rowModels.get(j).prevClose);
                                rowModels.get(j).changeRate = StringUtils.formatNumber("" + realtimeseries.getVolume(), 2);
                                rowModels.get(j).priceText = NumberFormats.forStock(realtimeseries.getStock()).format(realtimeseries.getLastPrice());
                                rowModels.get(j).changeValue = StringUtils.formatChange(realtimeseries.getStock(), realtimeseries.getLastPrice(), rowModels.get(j).prevClose);
                                rowModels.get(j).amplitude = StringUtils.formatRate(realtimeseries.getLastPrice(), rowModels.get(j).prevClose);
                                postRefresh();
                            }

                    } else
                    if(quotebase instanceof ExtendedSeries)
                    {
                        ExtendedSeries extendedseries = (ExtendedSeries)quotebase;
                        for(int j = 0; j < rowModels.size(); j++)
                            if(rowModels.get(j).code.equals(extendedseries.getStock().getCode()))
                            {
                                ViewGroup itemView = rowViews.get(j);
                                StockInfo stockinfo = new StockInfo();
                                stockinfo.setBaseValue(rowModels.get(j).prevClose);
                                stockinfo.setLastPrice(extendedseries.getLastPrice());
                                stockinfo.setStockItem(extendedseries.getStock());
                                rowModels.get(j).textColor = QuoteColors.compareColor(extendedseries.getLastPrice(), rowModels.get(j).prevClose);
                                rowModels.get(j).changeRate = StringUtils.formatNumber("" + extendedseries.getVolume(), 2);
                                rowModels.get(j).priceText = NumberFormats.forStock(extendedseries.getStock()).format(extendedseries.getLastPrice());
                                rowModels.get(j).changeValue = StringUtils.formatChange(extendedseries.getStock(), extendedseries.getLastPrice(), rowModels.get(j).prevClose);
                                rowModels.get(j).amplitude = StringUtils.formatRate(extendedseries.getLastPrice(), rowModels.get(j).prevClose);
                                postRefresh();
                            }

                    }
                }
            }
            break;
        }
        default:
            break;
        }
    }

    /**
     * The lists are rebuilt before the component registers itself as a list provider.
     */
    @Override
    public void onResume()
    {
        loadIndexData();
        loadDefaults();
        PushManager.register(this);
    }

    @Override
    public void onPause()
    {
        PushManager.unregister(this);
    }

    /**
     * Row models are changed on the caller's thread; the view update itself runs on the UI thread
     * through PostRefreshRunnable.
     */
    public void postRefresh()
    {
        context.runOnUiThread(new PostRefreshRunnable(this));
    }

    /**
     * Returns the live list rather than a copy, so later rewrites by loadIndexData or the scroll
     * checker show through.
     */
    @Override
    public List<StockItem> getVisibleItems()
    {
        return visibleItems;
    }
}
