/*
 * Landscape chart screen with one tab bar of nine chart periods: intraday and five-day minute
 * charts, plus day, week, month and 5/15/30/60-minute K-lines. A right-hand panel shows either a
 * five-level/trade-detail tab pair or the K-line indicator list. initStockView must run first: it
 * inflates the root layout, builds the period tabs, the header stock view and the indicator
 * layout, and ends in selectPeriod, which later tab changes and setStock also go through.
 * selectPeriod builds the chart content on demand and sends the minute-chart requests itself, with
 * handler as the reply target; for K-line tabs it hands stock and period to the K-line main view.
 * Replies come back through the on...Update and onTrendRefresh methods, which feed whichever child
 * views exist.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.SecondarySnapshot;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.MinuteSeries;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.comm.protocol.packet.quote.level.LevelData;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineDrawMode;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.TabAdapterCallback;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.UserInfoPrefs;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横屏K线视图，包含分时线和各个周期的K线
 */
public class ColligateLandscapeChartView extends LinearLayout {

    //K线指标列表布局
    LinearLayout tabLayout;
    /**
     * First indicator tab and the default selection in initIndicators; for Hong Kong indices it is
     * relabelled as turnover.
     */
    TextView volumeTab;  //成交量/成交额指标

    /**
     * Created in initStockView. Its tab positions are zero-based while currentTabIndex is
     * one-based, hence the currentTabIndex-1 passed to setTabs.
     */
    MyTabView periodTabView;//分时,5日等的tab  分类
    /**
     * Replaced on every intraday or five-day selection, because initFenshiLayout inflates a new
     * layout each time.
     */
    FenshiMainView fenshiView;
    /**
     * Chart inside fenshiView; realtime, extended and minute series and pushes are written into
     * it.
     */
    private FenshiView fenshiChartView;

    /**
     * Inflated root of the minute chart. For the five-day tab, onTrendRefresh installs it as the
     * period tab content.
     */
    View fenshiLayoutView;    //分时view
    /**
     * Built once by initKlineLayout and reused for all seven K-line periods; only the period
     * passed to setPeriod changes.
     */
    KlineViewMain klineMainView;//主K线view
    /**
     * Chart inside klineMainView, set in bindKlineMain. It stays null until the first K-line tab
     * is built, which is why the intraday cases and setStock test it.
     */
    KlineView klineView;
    /**
     * Null means the K-line layout has not been built yet; each K-line case checks this before
     * using klineView.
     */
    View klineLayoutView;

    //五档成交明细主布局
    private LinearLayout rightMainLayout;
    //五档、明细切换tab
    MyTabView levelTabView;

    /**
     * Its tag is reset to "setting" whenever a K-line tab is selected.
     */
    Button settingButton;
    //五档成交明细、主图指标布局
    private LinearLayout rightContentLayout;

    //横屏左侧K线主布局
    private LinearLayout leftMainLayout;
    //five info view
    FivePriceInfoView levelView;
    /**
     * Trade-detail list; onQuoteUpdate passes every snapshot to it once it exists.
     */
    ChengjiaomingxiLayout infoView;
    //k线指标滚动条
    ScrollView tabScrollView;
    //K线组件最顶上数据布局部分
    private LinearLayout topViewLayout;
    //K线组件最下方分时,5日等tab布局部分
    private LinearLayout bottomTabLayout;
    //K线指标布局
    private RelativeLayout zhibiaoLayout;
    /**
     * Its tag holds the Integer state read by toggleFuquan.
     */
    private TextView fuquanView;
    /**
     * inflate with a non-null root attaches the layout to this view and returns that root, so this
     * field refers to this view itself; lookups on it search the inflated children.
     */
    private LinearLayout chartRootLayout;

    /**
     * Results of getStockKind: none for other codes, one for index, two for B share, three for
     * bond.
     */
    private final byte kindNone = 0;
    private final byte kindOne = 1;
    private final byte kindTwo = 2;
    private final byte kindThree = 3;

    //是否开通5日tab
    boolean isShowFiveDay;

    /**
     * Null until initStockView; most update and request methods return early while it is null, and
     * setStock replaces it.
     */
    StockInfo stock = null;
    /**
     * Header view built in initStockView; it hosts the brush icon and is told the current period
     * index.
     */
    QuoteObjectStockView stockView;
    /**
     * Found inside stockView, so it exists only after initStockView. It is hidden on the two
     * minute-chart tabs and shown on K-line tabs.
     */
    ImageView brushImageView;

    /**
     * Cleared by markDataStale and set again by the next push in onDetailUpdate; no other code
     * here reads it.
     */
    private boolean isFresh = true;

    /**
     * Passed as the reply target to every network request sent from this class.
     */
    public Handler handler = new QuoteMessageHandler(this);

    /**
     * Indicator name to its tab text view; selectIndicator looks up keys here, and Hong Kong
     * indices swap the volume key for turnover.
     */
    private Map<String, TextView> vMapZhibiao = new HashMap<String, TextView>();

    /**
     * 画线模式
     */
    boolean shapeMode = false;
    /**
     * 画线策略
     */
    private ShapeStrategy shapeStrategy;

    /**
     * Both constructors cast the context, so creating this view with a context that is not an
     * Activity throws ClassCastException.
     */
    Activity activity;

    /**
     * 画线种类
     */
    private ShapeType shapeType = ShapeType.LineShape;

    /**
     * One-based period index: 1 intraday, 2 five-day, 3 to 5 day/week/month, 6 to 9 the minute
     * K-lines. A value of 0 means no period is chosen yet, and initStockView then applies
     * periodName.
     */
    int currentTabIndex = 0;


    public ColligateLandscapeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public ColligateLandscapeChartView(Context context) {
        super(context);
        activity = (Activity) context;
    }

    /**
     * 分时请求的数据类型
     */
    private List<Byte> getTypesList(StockItem item) {
        // Builds the data-type codes for the intraday request. Example, for a bond code outside
        // the kind-2 and kind-3 cases: 2,3,4,5,8,41,1,77, then 14, then 117, giving ten codes.
        List<Byte> typesList = new ArrayList<Byte>();
        typesList.add((byte) 2);// 报价排序信息
        typesList.add((byte) 3);// 股票的状态
        typesList.add((byte) 4);// 报价指数信息
        typesList.add((byte) 5);// 买卖盘
        typesList.add((byte) 8);//召测行情
        typesList.add((byte) 41);//分时图
        typesList.add((byte) 1);//组合查询(目前为各种信息的组合查询)
        typesList.add((byte) 77);//行情异动列表

        //如果是场外基金，请求净值和七日年化
        if(item.getKind() == 2) {
            typesList.add((byte)12);//开基基金当日净值/七日简年化
        }else{
            typesList.add((byte)14);//历史净值
        }

        /**
         * 根据F4096字段值为3判断为国债逆购
         * */
        if(item.getMarket() ==StringUtils.MARKET_STOCK && item.getKind() ==3 ){

        }else{
            if(StringUtils.isBondType(item.getCodeType())) {
                typesList.add((byte)117);//利息
            }else if(item.getCodeType() == 9729){
                typesList.add((byte) 6); // 资金流向
                typesList.add((byte) 8);// 召测行情
                typesList.add((byte) 120);// 权证列表
                typesList.add((byte) 40); // 基本资料
                typesList.add((byte) 31);// 沪港通标的证券代码
                typesList.add((byte) 41);  // 分时图
                typesList.add((byte) 17);  // 委托单位分布
                typesList.add((byte) 121); // 恒指成份信息
                typesList.add((byte) 44);
                typesList.add((byte)42);
                typesList.add((byte)18);
            } else {
                typesList.add((byte) 40); // 基本资料
                typesList.add((byte) 7); // 主力资金情况
            }
        }


        return typesList;
    }

    /**
     * 根据stockInfo类型返回该股票的类别
     *
     * @param stockInfo
     * @return
     */
    private byte getStockKind(StockInfo stockInfo) {
        // Tests run in order, index then B share then bond, and the first match wins; a code
        // matching none gives kindNone.
        byte result = kindNone;
        if (StringUtils.isIndexType(stockInfo.getCodeType())) {
            result = kindOne;
        } else if (StringUtils.isBShare(stockInfo.getCodeType())){

            result = kindTwo;
        } else if (StringUtils.isBondType(stockInfo.getCodeType())) {
            result = kindThree;
        }
        return result;
    }

    /**
     * 选择当前周期
     */
    void selectPeriod(int currentIndex) {
        AppLog.log("currentIndex............."+currentTabIndex);
        stockView.setPeriodIndex(currentTabIndex);
        // The old content is cleared before any new chart is built, so a failed request leaves an
        // empty, loading tab rather than stale data.
        periodTabView.clearContent();


        // Cases 1 and 2 inflate a fresh minute layout on each call, while cases 3 to 9 share one
        // lazily built K-line layout and differ only in the period resource passed to setPeriod.
        switch (currentIndex) {
            case 1://分时图
                initFenshiLayout(false);
                if(klineView!=null){
                    klineView.clearData();
                }
                periodTabView.showLoading();
                // Intraday sends the combined request built from getTypesList; Hong Kong codes may
                // also request level data.
                requestFenshiData();
                break;
            case 2://5日分时图
                initFenshiLayout(true);
                if(klineView!=null){
                    klineView.clearData();
                }
                periodTabView.showLoading();
                // The five-day layout is not installed as tab content here; onTrendRefresh does
                // that when currentTabIndex is 2.
                requestKlineData();
                break;
            case 3://获取日K线请求

                if(klineLayoutView == null){
                    initKlineLayout();
                }
                klineView.clearData();
                periodTabView.showLoading();
                // Setting the stock again before the period keeps the K-line view in step after
                // setStock has switched stocks.
                klineMainView.setStock(stock);
                klineMainView.setPeriod(R.string.PeriodDay);
                break;

            case 4://获取周K线请求
                if(klineLayoutView == null){
                    initKlineLayout();
                }
                klineView.clearData();
                periodTabView.showLoading();
                klineMainView.setStock(stock);
                klineMainView.setPeriod(R.string.PeriodWeek);
                break;

            case 5://获取月线请求
                if(klineLayoutView == null){
                    initKlineLayout();
                }
                klineView.clearData();
                periodTabView.showLoading();
                klineMainView.setStock(stock);
                klineMainView.setPeriod(R.string.PeriodMonth);
                break;
            case 6:
                if(klineLayoutView == null){
                    initKlineLayout();
                }
                klineView.clearData();
                periodTabView.showLoading();
                klineMainView.setStock(stock);
                klineMainView.setPeriod(R.string.Period5Minute);
                break;
            case 7:
                if(klineLayoutView == null){
                   initKlineLayout();
                }
                klineView.clearData();
                periodTabView.showLoading();
                klineMainView.setStock(stock);
                klineMainView.setPeriod(R.string.Period15Minute);
                break;
            case 8:
                if(klineLayoutView == null){
                    initKlineLayout();
                }
                klineView.clearData();
                periodTabView.showLoading();
                klineMainView.setStock(stock);
                klineMainView.setPeriod(R.string.Period30Minute);
                break;

            case 9:
                if(klineLayoutView == null){
                    initKlineLayout();
                }
                klineView.clearData();
                periodTabView.showLoading();
                klineMainView.setStock(stock);
                klineMainView.setPeriod(R.string.Period60Minute);
                break;

            default:
                break;
        }
        // The left panel's weight changes from 4 on minute-chart tabs to 5 on K-line tabs,
        // altering how much room the right panel gets. Any index outside 1 and 2, including
        // unmatched values, takes the K-line branch.
        if (currentIndex == 1 || currentIndex ==2){
            leftMainLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 4));
            // On minute-chart tabs the right panel gets the five-level/detail tabs, provided
            // initDetailTabs has created them; indices and the five-day tab leave it null or stale
            // and hide the panel elsewhere.
            rightContentLayout.removeAllViews();

            if(levelTabView != null){
                // A view can have only one parent, and addView throws if it still has one, so the
                // tab view is detached first from whatever layout held it.
                if(levelTabView.getParent() != null){
                    ((ViewGroup)levelTabView.getParent()).removeView(levelTabView);
                }
                rightContentLayout.addView(levelTabView);
            }

            // Shape drawing applies only to K-lines, so the brush icon is hidden here.
            brushImageView.setVisibility(View.GONE);
        }
        else
        {
            leftMainLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 5));
            // Restores the button's default tag and label each time a K-line period is chosen.
            settingButton.setTag("setting");
            settingButton.setText(getContext().getResources().getString(R.string.kline_set));
            rightContentLayout.removeAllViews();
            if(zhibiaoLayout != null){
                rightContentLayout.addView(zhibiaoLayout);
            }
            if(getStockKind(stock)==kindNone||getStockKind(stock)==kindOne||getStockKind(stock)==kindTwo||getStockKind(stock)==kindThree){
                rightMainLayout.setVisibility(View.VISIBLE);
            } else{
                rightMainLayout.setVisibility(View.GONE);
            }
            brushImageView.setVisibility(View.VISIBLE);
        }
    }

    private OnClickListener fuquanClickListener = new ToolbarClickListener(this);

    private OnClickListener indicatorClickListener = new IndicatorClickListener(this);

    private Handler uiHandler = new LandscapeMessageHandler(this);

    /**
     * 不复权/前复权/后复权，三个选项循环切换
     *
     */
    void toggleFuquan(View v) {
        // The tag holds the mode to apply next, and that same value is saved before it advances,
        // so restoring it in initIndicators reapplies the last mode shown. Trace: tag 1 saves "1",
        // applies setRange(0,0), shows 前复权 and leaves tag 2; the next click saves "2", applies
        // setRange(1,0), shows 后复权 and leaves 0. A tag outside 0 to 2 is saved, but nothing is
        // applied and the tag is unchanged.
        TextView tv = (TextView) v;
        int current = (Integer) tv.getTag();
        String fuquanStr = String.valueOf(current);
        UserInfoPrefs.getInstance(getContext()).putString("fuquanState", fuquanStr);
        switch (current) {
            case 0:
                klineMainView.setRange(3, 0);
                tv.setText("不复权");
                current = 1;
                break;

            case 1:
                klineMainView.setRange(0, 0);
                tv.setText("前复权");
                current = 2;
                break;

            case 2:
                klineMainView.setRange(1, 0);
                tv.setText("后复权");
                current = 0;
                break;

            default:
                break;
        }
        tv.setTag(current);
    }

    /**
     * 初始化klineview
     *
     * @param klineChart
     */
    private void setupKlineView(KlineView klineChart) {
        // The line strategy is created once and attached only on that first call; later calls just
        // switch the draw mode. In normal mode the chart is redrawn so any shape overlay
        // disappears at once.
        if(klineChart == null)
            return;
        if (shapeStrategy == null) {
            if (shapeType == ShapeType.LineShape) {
                shapeStrategy = new LineShapeStrategy(klineChart);
            }
            klineChart.setShapeStrategy(shapeStrategy);
        }
        if (shapeMode) {
            klineChart.setDrawMode(KlineDrawMode.SHAPE);
        } else {
            klineChart.setDrawMode(KlineDrawMode.NORMAL);
            klineChart.invalidate();
        }
    }

    /**
     * k线view初始
     *
     * @param mainView
     */
    private void bindKlineMain(KlineViewMain mainView) {
        // Returns without a stock, which leaves klineView unset. Otherwise it wires the chart to
        // the header, the period tabs and uiHandler, and applies the current shape mode.
        if (mainView == null|| stock==null ) {
            return;
        }
        KlineView klineChart = (KlineView) mainView.findViewById(R.id.kline_view);
        klineChart.setBackgroundColor(getResources().getColor(R.color.white_list_bg));
        mainView.setStockView(stockView);
        mainView.setStock(stock);
        mainView.setTabView(periodTabView);
        klineView = klineChart;
        setupKlineView(klineChart);
        klineChart.setHandler(uiHandler);
    }

    /**
     * 分时view初始
     *
     * @param mainView
     */
    private void bindFenshiView(FenshiMainView mainView) {
        // Like bindKlineMain, this does nothing without a stock; the chart's messages go to
        // uiHandler.
        if (mainView == null|| stock==null ) {
            return;
        }
        FenshiView fenshiChart = (FenshiView) mainView.findViewById(R.id.fenshi_view);
        fenshiChart.setStock(stock);
        mainView.setItem(stock.getStockItem());
        fenshiChartView = fenshiChart;
        fenshiChart.setHandler(uiHandler);
    }

    /**
     * 初始横屏分时view
     */
    private void initFenshiLayout(boolean isFiveDayTab) {
        // The previous fenshiView and fenshiChartView references are replaced by the new
        // inflation, so late data goes only to the newest chart.
        fenshiLayoutView = inflate(getContext(), R.layout.fenshi_landscape_layout, null);
        fenshiView = (FenshiMainView) fenshiLayoutView.findViewById(R.id.fenshi_mainview);
        fenshiView.init(getContext(), true,isFiveDayTab);
        bindFenshiView(fenshiView);

        // Indices (kindOne) never show the right panel on minute tabs. Other kinds get new detail
        // tabs only on the intraday tab; on the five-day tab the panel is hidden.
        if(getStockKind(stock)==kindNone||getStockKind(stock)==kindTwo||getStockKind(stock)==kindThree){
            if(isFiveDayTab){
                rightMainLayout.setVisibility(View.GONE);
            }else{
                initDetailTabs(fenshiLayoutView);
                rightContentLayout.removeAllViews();
                rightContentLayout.addView(levelTabView);
                rightMainLayout.setVisibility(View.VISIBLE);
            }
        } else{
            rightMainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化五档、明细tab
     * @param view
     */
    private void initDetailTabs(View view) {

        // Builds a new level view, detail list and tab view on every call, replacing the ones held
        // in fields.
        levelView = new FivePriceInfoView(getContext());
        levelView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

        infoView = new ChengjiaomingxiLayout(getContext());
        infoView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        infoView.setModel(stock);

        infoView.setHandler(uiHandler);

        levelTabView = new MyTabView(getContext());
        levelTabView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        // This starting array is overwritten in every branch below. Hong Kong codes depend on the
        // multi-level config, reverse repos get only the detail tab, and all others get both tabs.
        String[] tabs = new String[]{"五档", "明细"};
        //港股根据配置决定是否显示五档
        boolean isSupportHkMultiLevel = AppCore.getInstance().getConfigManager().getBoolean("is_support_hk_multi_level");
        if(StringUtils.isHongKong(stock.getStockItem().getCodeType() )){
            if(isSupportHkMultiLevel){
                tabs = new String[]{"五档" , "明细"};
            }else{
                tabs = new String[]{"明细"};
            }
        }
        else if(StringUtils.isReverseRepo(stock.getStockItem())){
            tabs = new String[]{"明细"};
        }else{
            tabs = new String[]{"五档" , "明细"};
        }
        levelTabView.setTabs(tabs, 14, 30, TabAdapterCallback.NORMAL, 0);
        levelTabView.setContentMargins(0, 0, 0, 0);
        levelTabView.setTabBarMargins(0,0,0,0);
        levelTabView.setContentHeight(0, 1);
        levelTabView.setPadding(1,1,1,1);
        levelTabView.setBackgroundResource(R.drawable.border_white_background);

        // The tab-change listener receives this view, so it can switch panels and send requests
        // when the user changes tabs.
        levelTabView.setOnTabChangeListener(new PanelSwitchListener(this));

        if(StringUtils.isReverseRepo(stock.getStockItem())){
        }
        // The first tab's content matches the tab list. When detail is the only tab, its data is
        // requested right away, because no five-level quote will fill the panel.
        if(StringUtils.isHongKong(stock.getStockItem().getCodeType() ) ){
            if(isSupportHkMultiLevel){
                levelTabView.setContentView(levelView);
                levelView.setPriceListener(new ItemSelectionRefresh(this));
            }else{
                levelTabView.setContentView(infoView);
                requestDetail();
            }
        }
        else if(StringUtils.isReverseRepo(stock.getStockItem())){
            //国债逆购只有明细
            levelTabView.setContentView(infoView);
            requestDetail();
        }
        else{
            levelTabView.setContentView(levelView);
            levelView.setPriceListener(new IndicatorSelectionRefresh(this));
        }
    }

    TextView selectedTabView;

    /**
     * k线指标初始方法
     *
     * @param isRefresh
     */
    private void initIndicators(boolean isRefresh) {

        // Looks up views in zhibiaoLayout, so initStockView must already have inflated it.
        fuquanView = (TextView) zhibiaoLayout.findViewById(R.id.qianfuquan);
        fuquanView.setTextColor(QuoteColors.getColor(R.color.title_bg_red));

        if (StringUtils.isIndex(stock.getStockItem())||StringUtils.isBondType(stock.getCodeType())||StringUtils.isIndexType(stock.getCodeType())) {//股指不需要显示前复权，后复权
            fuquanView.setVisibility(View.GONE);
        } else {
            fuquanView.setVisibility(View.VISIBLE);
            fuquanView.setOnClickListener(fuquanClickListener);
            // The saved state defaults to "1", so the first visit shows forward adjustment. The
            // stored value must parse as an integer, or Integer.valueOf throws.
            String fuquanStr = UserInfoPrefs.getInstance(getContext()).getString("fuquanState", "1");
            fuquanView.setTag(Integer.valueOf(fuquanStr));
            // Applying the toggle once here both sets the label and sets the K-line range, and it
            // advances the tag ready for the next click.
            toggleFuquan(fuquanView);
            tabScrollView.getHeight();
        }

        // Each indicator tab shares one click listener and is registered in vMapZhibiao under the
        // name selectIndicator expects.
        zhibiaoLayout.findViewById(R.id.volume).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("成交量", (TextView) zhibiaoLayout.findViewById(R.id.volume));
        zhibiaoLayout.findViewById(R.id.macd).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("MACD", (TextView) zhibiaoLayout.findViewById(R.id.macd));
        zhibiaoLayout.findViewById(R.id.kdj).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("KDJ", (TextView) zhibiaoLayout.findViewById(R.id.kdj));
        zhibiaoLayout.findViewById(R.id.rsi).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("RSI", (TextView) zhibiaoLayout.findViewById(R.id.rsi));
        zhibiaoLayout.findViewById(R.id.vol).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("VOL", (TextView) zhibiaoLayout.findViewById(R.id.vol));
        zhibiaoLayout.findViewById(R.id.boll).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("BOLL", (TextView) zhibiaoLayout.findViewById(R.id.boll));
        zhibiaoLayout.findViewById(R.id.psy).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("PSY", (TextView) zhibiaoLayout.findViewById(R.id.psy));
        zhibiaoLayout.findViewById(R.id.obv).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("ASI", (TextView) zhibiaoLayout.findViewById(R.id.asi));
        zhibiaoLayout.findViewById(R.id.asi).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("DMA", (TextView) zhibiaoLayout.findViewById(R.id.dma));
        zhibiaoLayout.findViewById(R.id.dma).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("CCI", (TextView) zhibiaoLayout.findViewById(R.id.cci));
        zhibiaoLayout.findViewById(R.id.cci).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("OBV", (TextView) zhibiaoLayout.findViewById(R.id.obv));
        zhibiaoLayout.findViewById(R.id.dmi).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("DMI", (TextView) zhibiaoLayout.findViewById(R.id.dmi));
        zhibiaoLayout.findViewById(R.id.bias).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("BIAS", (TextView) zhibiaoLayout.findViewById(R.id.bias));
        zhibiaoLayout.findViewById(R.id.wr).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("WR", (TextView) zhibiaoLayout.findViewById(R.id.wr));
        zhibiaoLayout.findViewById(R.id.vr).setOnClickListener(indicatorClickListener);
        vMapZhibiao.put("VR", (TextView) zhibiaoLayout.findViewById(R.id.vr));

        volumeTab = (TextView) zhibiaoLayout.findViewById(R.id.volume);
        int index = 0;
        selectedTabView = volumeTab;
        String zbTag;
        // Hong Kong indices relabel the volume tab as turnover, move its map key, hide two tabs,
        // and read their saved choice under a separate preference key.
        if(StringUtils.isHkIndex(stock.getCodeType())){
            volumeTab.setText("成交额");
            vMapZhibiao.put("成交额", volumeTab);
            vMapZhibiao.remove("成交量");
            zhibiaoLayout.findViewById(R.id.obv).setVisibility(View.GONE);
            zhibiaoLayout.findViewById(R.id.vol).setVisibility(View.GONE);
            zbTag = AppCore.getInstance().getPreferences().getString("zhi_biao_hk_index_selected_name");
        }else{
            zbTag = (AppCore.getInstance().getPreferences().getString("zhi_biao_selected_name"));
        }
        // Finds the first visible child whose text equals the saved name; every child of tabLayout
        // is cast to TextView. With no match, the volume tab at position 0 stays selected.
        if(zbTag != null){
            for( int i = 0; i < tabLayout.getChildCount(); i++){
                TextView tv = (TextView)tabLayout.getChildAt(i);
                if(zbTag.equals(tv.getText().toString()) && tv.getVisibility()==View.VISIBLE){
                    selectedTabView = tv;
                    index = i;
                    break;
                }
            }
        }
        // The scroll to the saved tab happens only on the first build, not on a refresh, and only
        // when it is not the first tab; it runs 100 ms later on a Handler of the calling thread.
        if (!isRefresh && index > 0) {  //屏幕滚到上一次选中的位置
            new Handler().postDelayed(new DelayedIndicatorSelect(this, index), 100);
        }

        // A simulated click routes through the indicator listener, so the chart applies the
        // selected indicator just as a user tap would.
        selectedTabView.performClick();
    }

    /**
     * 初始化k线view
     */
    private void initKlineLayout() {
        // Runs only while klineLayoutView is null, so the K-line view and its indicator list are
        // built once per view.
        klineLayoutView = inflate(getContext(), R.layout.kline_landscape_layout, null);
        klineMainView = (KlineViewMain) klineLayoutView.findViewById(R.id.kline_mainview);
        klineMainView.setSideView(this);
        klineMainView.setLandscape(true);
        klineMainView.setQuoteObject(new ChartRefreshCallback(this));
        bindKlineMain(klineMainView);
        if(getStockKind(stock)==kindNone||getStockKind(stock)==kindOne||getStockKind(stock)==kindTwo||getStockKind(stock)==kindThree){
            rightMainLayout.setVisibility(View.VISIBLE);
        } else{
            rightMainLayout.setVisibility(View.GONE);
        }
        // false marks a first build, allowing initIndicators to scroll back to the saved
        // indicator.
        initIndicators(false);
    }

    /**
     * 成交明细
     */
    final void requestDetail() {
        // Asks for one page of trade detail; the reply goes to handler.
        if (stock != null) {
            TradeRequests.sendFundIndexRequest(stock.getStockItem(), handler, TradeConstants.pageSize);
        }
    }

    /**
     *分时请求
     */
    private void requestFenshiData() {
        if (stock!=null ) {
            StockItem item = stock.getStockItem();
            TradeRequests.sendFundOrderByteRequest(item,getTypesList(item),null, handler);
            // Hong Kong stocks also request level data, but only when the multi-level config is
            // on, matching the tabs chosen in initDetailTabs.
            if(StringUtils.isHongKong(stock.getStockItem().getCodeType())
                    && AppCore.getInstance().getConfigManager().getBoolean("is_support_hk_multi_level")){
                requestHkLevel();
            }

        }
    }

    /**
     * 5日分时请求
     */
    private void requestKlineData() {
        if (stock!=null ) {
            StockItem item = stock.getStockItem();
            getTypesList(item);
            // Requests five days of minute data starting at index 0, which is the five-day tab's
            // series.
            MinuteSeries series = new MinuteSeries();
            series.setStockItem(stock.getStockItem());
            series.setCount((short)5);
            series.setBeginIndex((short)0);
            NetworkSender.send(series,handler);
        }
    }

    /**
     * 标记数据为陈旧
     */
    public void markDataStale() {
        isFresh = false;
    }

    //处理异步请求返回的数据
    public void onQuoteUpdate(QuoteSnapshot snapshot) {
        // One snapshot fans out to the K-line indicators, the level view and the detail list, each
        // only if already built.
        if (stock!=null) {
            //kview更新
            if (klineMainView!=null) {
                klineMainView.setIndicatorData(snapshot);
            }

            //五档
            if (levelView != null ) {
                boolean isSupportHkMultiLevel = AppCore.getInstance().getConfigManager().getBoolean("is_support_hk_multi_level");
                // Hong Kong stocks with multi-level enabled skip this update; they request level
                // data through requestHkLevel, and onLevelUpdate writes levels into the same view.
                if( StringUtils.isHongKong(stock.getStockItem().getCodeType()) ){
                    if(!isSupportHkMultiLevel){
                        levelView.updateQuote(stock, snapshot);
                    }
                }else{
                    levelView.updateQuote(stock, snapshot);
                }
            }

            //横屏交易明细
            if (infoView != null  ) {
                infoView.onResponse(snapshot);
            }
        }
    }

    //处理异步请求返回的数据
    public void onDetailUpdate(PushMessage snapshot) {
        if (stock==null || snapshot ==null) {
            return;
        }


        // The first push after markDataStale marks the data fresh again.
        if (!isFresh) {
            isFresh = true;
        }

        //kview信息更新
        if (stockView != null ) {
            stockView.onPush(snapshot);
        }

        // Each push is handed to the minute chart together with the current stock item.
        if (fenshiChartView != null ) {
            fenshiChartView.requestSeries(snapshot, stock.getStockItem());
        }
    }


    /** The screen closes: the header's minute clock stops and no reply or delayed task reaches the views. */
    public void release() {
        if (stockView != null && stockView.refreshTimer != null) {
            stockView.refreshTimer.cancel();
        }
        // A null token makes each handler drop every queued message and Runnable.
        handler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
    }

    /** The stock's full name came (already set on the stock): the K-line takes the stock again. */
    void onSecondaryUpdate(SecondarySnapshot snapshot) {
        if (klineMainView != null) {
            klineMainView.setStock(stock);
        }
    }

    public void onTrendUpdate(DataSeries dataSeries) {
        if (stock==null ) {
            return;
        }

        if (fenshiView != null ) {
            fenshiView.setItem(stock.getStockItem());
        }
        if (fenshiChartView != null ) {
            fenshiChartView.setStock(stock);
            // Only realtime and extended series are drawn; any other series type is ignored here.
            // The layout pass is posted so it runs after this message finishes.
            if (dataSeries instanceof RealtimeSeries) {
                fenshiChartView.setRealtimeSeries((RealtimeSeries)dataSeries, stock.getStockItem());
            } else if (dataSeries instanceof ExtendedSeries) {
                fenshiChartView.setExtendedSeries((ExtendedSeries) dataSeries,stock.getStockItem());
            }
        }

        post(new PostLayoutRunnable(this));
    }

    /**
     * 五档刷新
     * @param snapshot
     */
    public void refreshDetail(PushMessage snapshot) {
        // levelView must already exist, which needs a built intraday detail panel; otherwise this
        // call throws NullPointerException.
        levelView.postDetail(stock, snapshot);
    }

    public void onTrendRefresh(DataSeries dataSeries) {
        if (stock==null) {
            return;
        }

        if (fenshiView != null ) {
            fenshiView.setItem(stock.getStockItem());
        }
        // Unlike onTrendUpdate, this also accepts minute series, which carry the five-day data.
        if (fenshiChartView != null ) {
            fenshiChartView.setStock(stock);
            if (dataSeries instanceof RealtimeSeries) {
                fenshiChartView.setRealtimeSeries((RealtimeSeries)dataSeries, stock.getStockItem());
            } else if (dataSeries instanceof ExtendedSeries) {
                fenshiChartView.setExtendedSeries((ExtendedSeries) dataSeries,stock.getStockItem());
            } else if (dataSeries instanceof MinuteSeries) {
                fenshiChartView.setMinuteSeries((MinuteSeries) dataSeries,stock.getStockItem());
            }
        }

        //如果是5日数据
        if(currentTabIndex == 2){
            periodTabView.setContentView(fenshiLayoutView);
            post(new ChartRefreshTask(this));
            requestDetail();
        }
    }
    public void onLevelUpdate(LevelData data) {
        //更新
        if(stock == null||data == null){
            return;
        }
        // Level data feeds both the K-line quote and the five-level view, each only if already
        // built.
        if (klineMainView!=null) {
            klineMainView.updateQuote(data);
        }

        if (levelView != null ) {
            levelView.updateFiveLevels(stock, data);
        }
    }

    /**
     * 切换股票并刷新
     * @param stockInfo
     */
    public void setStock(final StockInfo stockInfo, final String periodName) {
        // This runs before stock is replaced and so needs a stock already in place. Only a move
        // onto a fund while on the five-day tab changes the tab, back to intraday.
        if(isShowFiveDay){
            if(currentTabIndex != 2)
            {

            }
            else
            {
                // This runs before stock is replaced, so it compares the old stock with the new
                // one. That means stock must already be set, which initStockView does. Leaving a
                // non-fund for a fund while on the five-day tab falls back to the intraday tab.
                if(!StringUtils.isFundType(stock.getCodeType())&&StringUtils.isFundType(stockInfo.getCodeType())){
                    currentTabIndex = 1;
                }
            }
        }
        stock = stockInfo;
        stockView.setStock(stockInfo);

        // Switching stock always leaves drawing mode, clears drawn shapes and resets the brush
        // icon, so shapes never carry over to another stock.
        brushImageView.setImageResource(R.drawable.brush_c);
        shapeMode =false;
        if (klineView!=null) {
            klineView.clearShapes();
        }
        setupKlineView(klineView);

        // Funds never show the five-day tab; the visibility is changed only when the feature is
        // enabled.
        if(isShowFiveDay){
            if(!StringUtils.isFundType(stock.getCodeType())){
                periodTabView.setDayTabVisible(true);
            }else{
                periodTabView.setDayTabVisible(false);
            }
        }
        // Rebuilds the current period for the new stock. A K-line period reuses the existing
        // K-line view and only resets its stock and period.
        selectPeriod(currentTabIndex);

        // 刷新指标菜单
        if (klineView!=null) {
            // true marks a refresh, so the indicator list is re-bound without scrolling.
            initIndicators(true);
        }
    }

    public void initStockView(StockInfo stockInfo, String periodName, String recordName) {
        // Must come first: every later lookup searches the views this inflates.
        setupLayout();

        zhibiaoLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.kline_zhibiao_layout, null);
        stock = stockInfo;
        setOrientation(VERTICAL);
        periodTabView = new MyTabView(getContext(), 1);
        // The config value must be present and exactly "true" to enable the five-day tab; a null
        // value throws on equals.
        String willShow = AppCore.getInstance().getConfigManager().getString("is_show_five_day");
        if(willShow.equals("true")){
            isShowFiveDay = true;
        }else{
            isShowFiveDay = false;
        }
        String[] names = {"分时", "5日", "日K", "周K", "月K", "5分", "15分", "30分", "60分"};
        int willIndex = 0;
        // A null, empty or unknown periodName keeps index 0. Example: "日K" matches position 2, so
        // currentTabIndex becomes 3 and the day K-line opens.
        if(periodName != null && !periodName.equals("")){
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(periodName))
                {
                    willIndex = i;
                    break;
                }
            }
        }

        // periodName applies only on the first setup; a view that already has a period keeps it.
        if(currentTabIndex == 0){
            currentTabIndex = willIndex+1;
        }

        periodTabView.setTabs(names, 16, 32, TabAdapterCallback.NORMAL, currentTabIndex-1);
        if (isShowFiveDay && !StringUtils.isFundType(stockInfo.getCodeType())) { // 基金不显示五日
            periodTabView.setDayTabVisible(true);
        } else {
            periodTabView.setDayTabVisible(false);
        }
        periodTabView.setBackgroundColor(getResources().getColor(R.color._f6f6f8));
        periodTabView.setContentBackground(R.color._f6f6f8);
        periodTabView.setTabBarMargins(StringUtils.dipToPx(42.0F), 0, StringUtils.dipToPx(42.0F), 0);
        periodTabView.setContentHeight(0, 1);
        periodTabView.invalidate();
        periodTabView.showLoading();
        periodTabView.setOnTabChangeListener(new ViewModeSelectListener(this));

        stockView = new QuoteObjectStockView(getContext());
        stockView.setStock(stockInfo);
        stockView.setPeriodIndex(currentTabIndex);


        //K线行情部分
        leftMainLayout = (LinearLayout) chartRootLayout.findViewById(R.id.left_main_view_layout);
        // The tab view's content sits in the left panel, while its tab bar is added separately to
        // the bottom layout.
        leftMainLayout.addView(periodTabView);

        topViewLayout = (LinearLayout) chartRootLayout.findViewById(R.id.top_view_layout);
        topViewLayout.addView(stockView);
        //明细部分
        rightContentLayout = (LinearLayout) chartRootLayout.findViewById(R.id.right_content_layout);
        rightMainLayout = (LinearLayout) chartRootLayout.findViewById(R.id.right_main_view_layout);


        bottomTabLayout = ( LinearLayout ) chartRootLayout.findViewById(R.id.bottom_tab_layout);
        bottomTabLayout.addView(periodTabView.getTabBar());

        settingButton = (Button) zhibiaoLayout.findViewById(R.id.setting_btn);
        settingButton.setTag("setting");
        settingButton.setOnClickListener(new TabTagClickListener(this));
        tabLayout = (LinearLayout) zhibiaoLayout.findViewById(R.id.tablayout_ll);
        tabScrollView = (ScrollView) zhibiaoLayout.findViewById(R.id.scroll_tablayou);
        tabScrollView.setSmoothScrollingEnabled(true);
        // One listener serves both arrow buttons, telling them apart by the clicked view.
        MoveButtonListener moveBtnLsn = new MoveButtonListener(this);
        zhibiaoLayout.findViewById(R.id.up_move_btn).setOnClickListener(moveBtnLsn );
        zhibiaoLayout.findViewById(R.id.down_move_btn).setOnClickListener(moveBtnLsn );

        // The brush icon comes from inside the header layout, so stockView must be created before
        // this lookup.
        brushImageView = (ImageView)stockView.findViewById(R.id.brush_iv);

        brushImageView.setOnClickListener(new BrushClickListener(this));

        // The last step, after all fields the period setup reads have been assigned.
        selectPeriod(currentTabIndex);
    }

    private void setupLayout(){
        // Any earlier content is removed first, so calling initStockView again rebuilds the view
        // from scratch.
        removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext()) ;
        chartRootLayout = (LinearLayout)layoutInflater.inflate(R.layout.colligate_land_spcape_charview_layout,this) ;
    }

    public void selectIndicator(String key) {
        // Returns the previous tab to the normal colour and marks the new one red. An unknown key
        // leaves selectedTabView null, so no tab stays marked.
        if (selectedTabView != null) {
            selectedTabView.setTextColor(QuoteColors.getColor(R.color._333333));
        }
        selectedTabView= vMapZhibiao.get(key);
        if (selectedTabView != null) {
            selectedTabView.setTextColor(QuoteColors.getColor(R.color.title_bg_red));
            // Giving the tab focus lets the surrounding ScrollView bring it into view.
            vMapZhibiao.get(key).setFocusable(true);
            vMapZhibiao.get(key).setFocusableInTouchMode(true);
            vMapZhibiao.get(key).requestFocus();
        }
    }

    public void requestHkLevel() {
        // Unlike the other requests, this does not check stock, so it must only be called once a
        // stock is set.
        TradeRequests.sendFundBuyRequest(stock.getStockItem(), handler);

    }

    /**
     * Null until initStockView has run.
     */
    public QuoteObjectStockView getStockView() {
        return stockView;
    }

}
