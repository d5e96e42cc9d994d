/*
 * Shows a row of equal-width tiles, one per StockItem, each with a name, price, change and change
 * percent. setItems must run first: it inflates a tile and builds an IndexItem for each item at
 * the same index, with the code as the key for later matching. refresh sends a batch quote
 * request, whose replies go through handler to handlePacket to fill names, previous closes and
 * prices. It also registers the view for push, so onPush updates prices against the stored
 * previous close. Both paths change the IndexItems under lock and finish with refreshViews, which
 * posts text and colours to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.base.model.series.QuoteSeries;
import com.wellebex.quote.base.series.SeriesData;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.base.protocol.packet.quote.data.simple.SimpleQuote;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.home.components.IndexComponent;
import com.wellebex.winner.application.hsactivity.home.components.IndexItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ZhiShuQutoView extends LinearLayout implements ListProvider {
	
	 /**
	  * onPush, handlePacket and the reset in handler hold this lock while they touch the tiles.
	  */
	 private byte[] lock = new byte[0];
	 
	 /**
	  * Items in tile order; setItems replaces this list, and getStockItems hands out the same
	  * list.
	  */
	 ArrayList<StockItem> items;
	 
	 /**
	  * Replaced on attach and cancelled on detach; a cancelled Timer cannot schedule again, so
	  * onAttachedToWindow makes a new one.
	  */
	 Timer timer = new Timer();
	 
	 /**
	  * One tile per item, in the same order as items and indexItems; refreshViews reads all three
	  * lists with one index.
	  */
	 private List<LinearLayout> itemLayouts = new ArrayList<LinearLayout>();
	 
	 private List<StockInfo> stocks = new ArrayList<StockInfo>();
	 List<IndexItem> indexItems = new ArrayList<IndexItem>();

	 
	 private Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	                // The quote reply of refresh() comes under its request id.
	                default:
	                case 1:
	                    // A null object resets every tile to "--" but puts each code back, because
	                    // resetIndexItem also clears the code and later packets match tiles by
	                    // code. The loop runs over stocks, which setItems fills in step with
	                    // indexItems.
	                    if (msg.obj == null) {
	                        synchronized (lock) {
				   		 	for (int i = 0; i < stocks.size(); ++i) {
				   		 		String code = indexItems.get(i).code;
				   		 		resetIndexItem(indexItems.get(i));
				   		 		indexItems.get(i).code = code;
				   		 	}
				   	        refreshViews();
	                        }
	                    } else if (msg.obj instanceof Packet) {
	                        handlePacket((Packet) msg.obj);
	                    }
	                    break;
	            }
	        }
	    };
	 
	 /**
	  * Placeholder state for a tile: a trendColor of -1 makes refreshViews use black, and loaded
	  * false marks a tile that no quote has filled yet.
	  */
	 private void resetIndexItem(IndexItem item){
		 item.code = "--";
		 item.name = "--";
		 item.nameColor = 0x060606;
		 item.volumeText = "--";
		 item.volumeColor = 0x4a4848;
		 item.trendColor = -1;
		 item.priceText = "--";
		 item.changeText = "--";
		 item.changePercentText = "--";
         item.loaded = false;
	 }
	 
	Context context;
	public ZhiShuQutoView(Context cxt,AttributeSet attrs) {
		super(cxt,attrs);
		context = cxt;
		init();
	}
	
	public ZhiShuQutoView(Context cxt) {
		super(cxt);
		context = cxt;
		init();
	}
	
	
	/**
	 * Makes the row fill the parent's width and wrap its height.
	 */
	public void init (){
		 items = new ArrayList<StockItem>();
		 
		this.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	 /**
	     *收到推送数据
	     */
	    @Override
	    public void onPush(PushMessage change) {
	    	synchronized (lock) {
				for (int i = 0; i < items.size(); ++i) {
					StockItem item = items.get(i);
					// Set for each item, so an item whose market has no table entry uses 1000.
					float unit = 1000;
					// For each listed item the push contains, the last price is divided by the
					// market unit, for example 3250000 / 1000 = 3250. The tile with the same code
					// then gets its colour, volume, price and change against the prevClose that
					// handlePacket stored.
					if (change.containsStock(item)) {
						SeriesData series = change.getSeries(item);
						StockEntry entry = NumberFormats.getStockTable().lookup(item.getMarket());
						if (entry != null) {
							unit = entry.unit;
						}
						float newPrice = series.getSnapshot().getLastPrice() / unit;
						float volume = series.getSnapshot().getVolume();
						for(int k = 0 ;k < indexItems.size() ; k++ ){
							if(indexItems.get(k).code.equals(item.getCode())){
								indexItems.get(k).trendColor = QuoteColors.compareColor(newPrice, indexItems.get(k).prevClose);
								
								int multiple  =  1;
								// Items with sub kind 0 and kind 4096 have their volume multiplied
								// by 100, so 1234 becomes 123400 before formatDecimal; all other
								// items are shown as given.
								if(item.getSubKind() == 0){
									if(item.getKind() == 4096){
										multiple = 100;
									}
								}
								indexItems.get(k).volumeText = StringUtils.formatDecimal("" +(volume * multiple), 2);
								indexItems.get(k).priceText = NumberFormats.getPriceFormat(item).format(newPrice);
                                indexItems.get(k).changeText = StringUtils.formatChange(item, newPrice, indexItems.get(k).prevClose);
                                indexItems.get(k).changePercentText = StringUtils.formatPercentOfPrice(newPrice, indexItems.get(k).prevClose);

								StockInfo s = new StockInfo();
					            s.setPrevClose(indexItems.get(k).prevClose);
					            s.setPrice(newPrice);
					    		s.setItem(item);
					
							}
					  }
				     
					// Redraws after each matching item while the lock is still held.
					refreshViews();
					} 		
				
	    }
      }
	    }
	    /**
	     * 处理行情数据包
	     * @param packet
	     */
	    public void handlePacket(Packet packet)
	    {
	        // Only type 36862 is read and other types are ignored; a list without a header returns
	        // early without redrawing.
	        synchronized (lock) {
	        switch (packet.getType()) {
	            case 36862:
	                QuoteListPacket p = new QuoteListPacket(packet.getBody());
	                if(p==null || p.getHeader() == null){
	                	return ;
	                }
	                int count = p.getCount();
	                for (int i = 0; i < count; i++) {
                        // Each entry is parsed and handled by its class; an entry of any other
                        // class only triggers the redraw at the end of the iteration.
                        QuoteBase hsquotelist = PacketParser.parse(p.getQuoteData(i));

                        // A SimpleQuote gives the tile its name and previous close and marks it
                        // loaded; later series and push updates compute colour and change against
                        // that stored previous close.
                        if (hsquotelist instanceof SimpleQuote) {
                            SimpleQuote quote = (SimpleQuote) hsquotelist;
                            for(int j = 0 ; j < items.size() ; j++ ){
                                StockItem stockItem = items.get(j);
                                if(quote.matchesItem(stockItem)){
                                    for(int k = 0 ;k < indexItems.size() ; k++ ){
                                        if(indexItems.get(k).code.equals(stockItem.getCode())){
                                            IndexItem s = indexItems.get(k);
                                            s.name = quote.getName();
                                            s.prevClose = quote.getPrevClose();
                                            s.loaded = true;
                                            s.nameColor = (Color.BLACK);

                                            int multiple  =  1;
                                            if(stockItem.getSubKind() == 0){
                                                if(stockItem.getKind() == 4096){
                                                    multiple = 100;
                                                }
                                            }
                                            s.volumeText = StringUtils.formatDecimal(quote.getVolume()* multiple+"", 2);
                                            s.volumeColor = Color.BLACK;
                                            s.trendColor = QuoteColors.compareColor(quote.getPrice(), quote.getPrevClose());
                                            s.priceText = NumberFormats.getPriceFormat(stockItem).format(quote.getPrice());
                                            s.changeText = StringUtils.formatChange(stockItem, quote.getPrice(), quote.getPrevClose());
                                            s.changePercentText = StringUtils.formatPercentOfPrice(quote.getPrice(), quote.getPrevClose());
                                        }
                                    }
                                }
                            }
                            refreshViews();
                        } else if(hsquotelist instanceof RealtimeSeries){
                            // Price and change come from the series, and volume from its text
                            // without the 100 multiple; tiles are matched by the code of the
                            // series item.
                            RealtimeSeries realtime = (RealtimeSeries)hsquotelist;
                            for(int k2 = 0 ;k2 < indexItems.size() ; k2++ ){
                                if(indexItems.get(k2).code.equals(realtime.getItem().getCode())){
                                    StockInfo s = new StockInfo();
                                    s.setPrevClose(indexItems.get(k2).prevClose);
                                    s.setPrice(realtime.getPrice());
                                    s.setItem(realtime.getItem());
                                    indexItems.get(k2).trendColor = QuoteColors.compareColor(realtime.getPrice(), indexItems.get(k2).prevClose);
                                    indexItems.get(k2).volumeText = StringUtils.formatDecimal(realtime.getVolumeText(), 2);
                                    indexItems.get(k2).priceText = NumberFormats.getPriceFormat(realtime.getItem()).format(realtime.getPrice());
                                    indexItems.get(k2).changeText = StringUtils.formatChange(realtime.getItem(), realtime.getPrice(), indexItems.get(k2).prevClose);
                                    indexItems.get(k2).changePercentText = StringUtils.formatPercentOfPrice(realtime.getPrice(), indexItems.get(k2).prevClose);
                                }
                            }
                            refreshViews();
                        } else if (hsquotelist instanceof ExtendedSeries) {
                            // Handled the same way as a RealtimeSeries.
                            ExtendedSeries p3 = (ExtendedSeries)hsquotelist;
                            for(int k3 = 0 ;k3 < indexItems.size() ; k3++ ){
                                if(indexItems.get(k3).code.equals(p3.getItem().getCode())){
                                    StockInfo s = new StockInfo();
                                    s.setPrevClose(indexItems.get(k3).prevClose);
                                    s.setPrice(p3.getPrice());
                                    s.setItem(p3.getItem());
                                    indexItems.get(k3).trendColor = QuoteColors.compareColor(p3.getPrice(), indexItems.get(k3).prevClose);
                                    indexItems.get(k3).volumeText = StringUtils.formatDecimal(p3.getVolumeText(), 2);
                                    indexItems.get(k3).priceText = NumberFormats.getPriceFormat(p3.getItem()).format(p3.getPrice());
                                    indexItems.get(k3).changeText = StringUtils.formatChange(p3.getItem(), p3.getPrice(), indexItems.get(k3).prevClose);
                                    indexItems.get(k3).changePercentText = StringUtils.formatPercentOfPrice(p3.getPrice(), indexItems.get(k3).prevClose);
                                }
                            }
                        }
                        refreshViews();
                    }

	                break;
	        default:
	                break;
	        }
	        }
	    }

    /**
     * Replaces items and adds one tile, one StockInfo and one reset IndexItem per item. stocks,
     * indexItems and the tile list are appended to and never cleared, so they grow with each call.
     */
    public void setItems(ArrayList<StockItem> stockItems) {
    	items = stockItems;
    	addItemViews();
    	for(int i = 0; i < items.size(); ++i) {
    		StockInfo s = new StockInfo(items.get(i));
    		stocks.add(s);
  		    IndexItem ii = new IndexItem();
		    resetIndexItem(ii);
		    // resetIndexItem sets the code to "--", so the item's code is set after it.
		    ii.code = items.get(i).getCode();
		    indexItems.add(ii);
    	}
    }

    
    /**
     * Each tile has width 0 and weight 1, so all tiles split the row's width equally; its tag
     * holds the item code.
     */
    public void addItemViews() {
    	for(int i = 0; i < items.size(); ++i) {
    		LinearLayout item = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.zhi_shu_quote_item, null);
    		android.widget.LinearLayout.LayoutParams itemParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
    		itemParams.weight = 1;
    		item.setLayoutParams(itemParams);
    		item.setGravity(Gravity.CENTER);
    		item.setTag(items.get(i).getCode());
    		item.setOnClickListener(clickListener);
    		itemLayouts.add(item);
    		addView(item);
    	}
    }
    
    View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};
    
    /**
     * Looks up each tile's text views and posts the writes through post so they run on the UI
     * thread; each Runnable reads its IndexItem when it runs, so it shows the values current at
     * that moment.
     */
    public void refreshViews() {
    	for (int i = 0; i < indexItems.size(); ++i) {
    		final LinearLayout item = itemLayouts.get(i);
    		final TextView nameTV = (TextView)item.findViewById(R.id.zhi_shu_name);
    		final TextView priceTV = (TextView)item.findViewById(R.id.zhi_shu_price);
    		final TextView changeTV = (TextView)item.findViewById(R.id.zhi_shu_value);
    		final TextView changePercentTV = (TextView)item.findViewById(R.id.zhi_shu_percent);

    		final IndexItem ii = indexItems.get(i);
    		final StockItem si = items.get(i);
    		this.post(new Runnable() {
				@Override
				public void run() {
					nameTV.setText(ii.name);
					int textColor = Color.BLACK;
					// Red stays red and -15106798 is kept as it is. The -1 set by resetIndexItem
					// shows black; any other value is the compareColor of the tile's price.
					if (ii.trendColor == Color.RED) {
						textColor = Color.RED;
					} else if(ii.trendColor == -15106798){
                        textColor = -15106798;
                    } else if (ii.trendColor != -1) {
						textColor = ii.trendColor;
					}
					priceTV.setTextColor(textColor);
					priceTV.setText(ii.priceText);
					changePercentTV.setTextColor(textColor);
					changePercentTV.setText(ii.changePercentText);
					changeTV.setTextColor(textColor);
					changeTV.setText(ii.changeText);
					
				}
			});
    		
    	}
    }
    
    public void unregisterPush() {
    	PushManager.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	// The old Timer is cancelled and a new one made, because a cancelled Timer throws on any
    	// later schedule.
    	timer.cancel();
    	timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
    	// Stops the timer's thread when the row leaves the window.
    	timer.cancel();
    	super.onDetachedFromWindow();
    }
    
    /**
     * Sends one batch request for all items with IndexComponent.requestTypes, answered to handler,
     * then registers for push; unregisterPush undoes the registration.
     */
    public void refresh() {
    	TradeRequests.sendBatchBytesRequest(items, IndexComponent.requestTypes, null, this.handler);
    	PushManager.register(this);
    }
	
	@Override
    public List<StockItem> getStockItems () {
        return items;
    }

}
