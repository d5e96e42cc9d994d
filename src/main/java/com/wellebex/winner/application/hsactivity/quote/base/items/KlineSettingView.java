/*
 * Builds and drives the K-line indicator settings panel: three MA spinners, six parameter spinners
 * and a scrolling tab of sixteen indicators. The constructor inflates the layout and wires every
 * spinner to one MaSpinnerChangeListener. The tabs and indicator list exist only after
 * initialize(), so selectTab and indicator switching need it to run first. Spinner changes collect
 * into pendingValues, keyed by preference name. SettingSubmitListener validates them, writes them
 * to preferences and reports the chosen indicator through submitHandler and indicatorHandler. The
 * listener classes in this package read the package-private fields directly, so those fields act
 * as shared state.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.callback.NumberSpinnerListener;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;
import com.wellebex.winner.application.widget.MyScrollTabView;
import com.wellebex.winner.application.widget.TabChangeCallback;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.model.IndicatorItem;
import com.wellebex.winner.navigation.NumberFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KlineSettingView {

    /**
     * Receives date selections (what 9995) and, after submit, the chosen indicator (what 9994).
     * Both sends are skipped while this field is null.
     */
    Handler indicatorHandler;

    /**
     * 参数设置提交后的回调。
     */
    Handler submitHandler;

    /**
     * 指标列表
     */
    List<IndicatorItem> indicators;
    /**
     * 参数保存后的弹出框
     */
    PopupWindow popupWindow;

    private View rootView;
    private MyScrollTabView tabView;

    /**
     * Context上下文对象
     */
    Context context;

    /**
     * 顶部指标标签栏的容器
     */
    private LinearLayout topMenuLayout;

    /**
     * first MA parameter.
     */
    private NumberSpinner maFirstSpinner;

    /**
     * second MA parameter.
     */
    private NumberSpinner maSecondSpinner;

    /**
     * third MA parameter.
     */
    private NumberSpinner maThirdSpinner;

    /**
     * 均价设置项。
     */
    private LinearLayout averagePriceLayout;

    /**
     * ix mean TechFigure indicator.
     */
    private NumberSpinner[] ixSpinners;

    /**
     * 常见的indix之参数(第一组)
     */
    private LinearLayout ixParam1Layout;

    /**
     * 常见的indix之参数(第二组)
     */
    private LinearLayout ixParam2Layout;

    /**
     * 无参数的indix
     */
    private LinearLayout noParamLayout;


    /**
     * Shared click listener for the submit button. It reads pendingValues, selectedIndex and both
     * handlers of this view.
     */
    private View.OnClickListener submitClickListener = new SettingSubmitListener(this);


    //-------------------------------参数设置界面相关内嵌类 ------------------------------------------//
    /**
     * 保存、更新时待修改的配置信息。
     */
    HashMap<String, Integer> pendingValues = new HashMap<>();
    /**
     * 当前选中的参数项。
     */
    String currentParamKey = null;
    /**
     * 选择对应参数的值。
     */
    int currentValue = 0;


    /**
     * One listener serves all nine spinners and tells them apart by view id.
     */
    private NumberSpinnerListener spinnerSelectListener = new MaSpinnerChangeListener(this);


    //------------------------指标对应TabHeader相关-----------------------------------//
    /**
     * 当前选中的指标索引
     */
    int selectedIndex = 0;
    /**
     * 当前选择的指标名称
     */
    String selectedIndicatorName = "成交量";
    /**
     * An adapter-based route to the indicator choice; it ends in selectIndicator just like the tab
     * listener.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new IndicatorSpinnerSelectListener(this);


    /**
     * Forwards picked dates as select message id 2.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);


    public KlineSettingView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the attach flag has no effect and the returned view is
        // the layout root kept in rootView.
        View rootView = inflater.inflate(R.layout.quote_kline_set_view, null, true);

        this.topMenuLayout = (LinearLayout)rootView.findViewById(R.id.top_menu_layout);
        // 均线1,2,3项
        this.maFirstSpinner = (NumberSpinner) rootView.findViewById(R.id.kline_set_ma_first);
        this.maFirstSpinner.setLabelResId(R.string.kline_set_ma_1);
        maFirstSpinner.setListener(spinnerSelectListener);
        this.maSecondSpinner = (NumberSpinner) rootView.findViewById(R.id.kline_set_ma_second);
        maSecondSpinner.setLabelResId(R.string.kline_set_ma_2);
        maSecondSpinner.setListener(spinnerSelectListener);
        this.maThirdSpinner = (NumberSpinner) rootView.findViewById(R.id.kline_set_ma_third);
        maThirdSpinner.setLabelResId(R.string.kline_set_ma_3);
        maThirdSpinner.setListener(spinnerSelectListener);
        // 均价
        averagePriceLayout = (LinearLayout) rootView.findViewById(R.id.average_price_ll);

        Button submitButton = (Button) rootView.findViewById(R.id.submit_setting);
        submitButton.setOnClickListener(submitClickListener);

        // ix指标。
        ixSpinners = new NumberSpinner[6];
        // Six parameter slots, where slot i shows parameter i of the selected indicator. Slot
        // order must match the id order used in MaSpinnerChangeListener.
        ixSpinners[0] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_1);
        ixSpinners[1] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_2);
        ixSpinners[2] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_3);
        ixSpinners[3] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_4);
        ixSpinners[4] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_5);
        ixSpinners[5] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_6);

        ixSpinners[0].setListener(spinnerSelectListener);
        ixSpinners[1].setListener(spinnerSelectListener);
        ixSpinners[2].setListener(spinnerSelectListener);
        ixSpinners[3].setListener(spinnerSelectListener);
        ixSpinners[4].setListener(spinnerSelectListener);
        ixSpinners[5].setListener(spinnerSelectListener);

        ixParam1Layout = (LinearLayout) rootView.findViewById(R.id.kline_set_ix_param_1);
        ixParam2Layout = (LinearLayout) rootView.findViewById(R.id.kline_set_ix_param_2);
        noParamLayout = (LinearLayout) rootView.findViewById(R.id.kline_set_no_param);

        this.rootView = rootView;

    }

    /**
     * 发送日期选择消息
     * @param id 消息参数arg1
     * @param value 消息参数arg2
     */
    final void sendSelectMessage(int id, int value) {
        // Message layout: what 9995, arg1 the caller's id, arg2 the value, such as id 2 with a
        // yyyyMMdd date from DateSetListener. With no handler the selection is dropped.
        if (indicatorHandler != null) {
            Message msg = new Message();
            msg.what = 9995;
            msg.arg1 = id;
            msg.arg2 = value;
            indicatorHandler.sendMessage(msg);
        }
    }

    private void initIndicatorTabs() {
        ConfigStore preferences = AppCore.getInstance().getPreferences();
        // The MA spinners start from the stored preference values each time the tabs are built.
        int value1 = preferences.getInt("kline_set_ma1");
        maFirstSpinner.setValue(value1);
        int value2 = preferences.getInt("kline_set_ma2");
        maSecondSpinner.setValue(value2);
        int value3 = preferences.getInt("kline_set_ma3");
        maThirdSpinner.setValue(value3);

        indicators = new ArrayList<IndicatorItem>(16);


        // List order fixes tab positions: position 0 is 均线, 1 is 成交量, 2 is MACD, and so on up to
        // CCI at 15. Both selectIndicator and the submit message depend on this order.
        indicators.add(IndicatorItem.create("均线", "均线"));
        indicators.add(IndicatorItem.create("成交量", "成交量"));
        indicators.add(IndicatorItem.create("MACD", "MACD"));
        indicators.add(IndicatorItem.create("KDJ", "KDJ"));
        indicators.add(IndicatorItem.create("RSI", "RSI"));
        indicators.add(IndicatorItem.create("VOL", "VOL"));
        indicators.add(IndicatorItem.create("BOLL", "BOLL"));
        indicators.add(IndicatorItem.create("PSY", "PSY"));
        indicators.add(IndicatorItem.create("OBV", "OBV"));
        indicators.add(IndicatorItem.create("DMI", "DMI"));
        indicators.add(IndicatorItem.create("WR", "WR"));
        indicators.add(IndicatorItem.create("ASI", "ASI"));
        indicators.add(IndicatorItem.create("DMA", "DMA"));
        indicators.add(IndicatorItem.create("BIAS", "BIAS"));
        indicators.add(IndicatorItem.create("VR", "VR"));
        indicators.add(IndicatorItem.create("CCI", "CCI"));


        List<String> indicatorNames = new ArrayList<String>(indicators.size());
        for (IndicatorItem item : indicators) {
            indicatorNames.add(item.getName());
        }
        // Each call creates a new tab view and adds it to topMenuLayout, so calling initialize()
        // again would add a second tab strip.
        tabView = new MyScrollTabView(context);
        LinearLayout.LayoutParams widgetParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        tabView.setLayoutParams(widgetParams);
        tabView.setBackgroundColor(context.getResources().getColor(R.color.tab_line_no_select));
        tabView.setTabs(indicatorNames.toArray(new String[indicatorNames.size()]), 14,
                32, TabChangeCallback.NORMAL, 0);

        tabView.setOnTabChangeListener(new IndicatorTabListener(this));

        topMenuLayout.addView(tabView);

    }

    /**
     * Only visible parameter spinners are checked, since selectIndicator hides the unused ones.
     * The first value failing isAtLeastTwo returns false at once, and all three MA values must
     * pass as well. A false result makes the submit listener show the minimum-2 toast.
     */
    final boolean validateParams() {
        boolean ret = false;
        //验证指标的提交参数
        for (int i = 0; i < ixSpinners.length; i++) {
            if (ixSpinners[i].getVisibility() == View.VISIBLE) {
                if (!NumberFormatUtil.isAtLeastTwo(ixSpinners[i].getValue())) {
                    return ret;
                }
            }
        }
        //验证均线设置的提交参数
        if (NumberFormatUtil.isAtLeastTwo(maFirstSpinner.getValue())
                && NumberFormatUtil.isAtLeastTwo(maSecondSpinner.getValue())
                && NumberFormatUtil.isAtLeastTwo(maThirdSpinner.getValue())) {
            ret = true;
        }
        return ret;
    }

    public View getRootView() {
        return rootView;
    }

    public void selectTab(int index) {
        // Requires initialize() first, because tabView is created there.
        tabView.selectTab(index);
    }

    public void setIndicatorHandler(Handler indicatorHandler) {
        this.indicatorHandler = indicatorHandler;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void initialize() {
        initIndicatorTabs();
    }

    public void selectIndicator(int indicatorIndex) {
        // Before initialize() the list is null and the call does nothing.
        if (indicators == null || indicators.size() == 0) {
            return;
        }
        // The argument is one-based: tab index 3 stores selectedIndex 2 and reads MACD from the
        // list.
        this.selectedIndex = indicatorIndex - 1;
        IndicatorItem item = indicators.get(indicatorIndex - 1);
        selectedIndicatorName = item.getName();
        List<String> keys = item.getParamNames();
        List<String> labels = item.getParamLabels();
        // Returning here leaves whatever parameter layout the previous indicator set up.
        if (keys == null || labels == null) {
            return;
        }
        averagePriceLayout.setVisibility(View.GONE);
        // The rows shown depend on the parameter count. No parameters shows the no-parameter
        // notice, one to three show the first row, and four or more show both rows. Two keys, for
        // example, show the first row with slots 0 and 1 visible.
        if (keys.size() < 1) {
            ixParam1Layout.setVisibility(View.GONE);
            ixParam2Layout.setVisibility(View.GONE);
            noParamLayout.setVisibility(View.VISIBLE);

        } else if (keys.size() < 4) {
            ixParam1Layout.setVisibility(View.VISIBLE);
            ixParam2Layout.setVisibility(View.GONE);
            noParamLayout.setVisibility(View.GONE);

        } else {
            ixParam1Layout.setVisibility(View.VISIBLE);
            ixParam2Layout.setVisibility(View.VISIBLE);
            noParamLayout.setVisibility(View.GONE);
        }
        ConfigStore preferences = AppCore.getInstance().getPreferences();
        // Unused slots become INVISIBLE rather than GONE, which keeps the row spacing, and
        // validateParams skips them because they are not VISIBLE. Each visible slot loads its
        // stored value by parameter key.
        for (int i = 0; i < ixSpinners.length; i++) {
            if (i < keys.size()) {
                ixSpinners[i].setVisibility(View.VISIBLE);
                ixSpinners[i].setLabel(labels.get(i));
                ixSpinners[i].setValue(preferences.getInt(keys.get(i)));
            } else {
                ixSpinners[i].setVisibility(View.INVISIBLE);
            }
        }

    }


    public void setSubmitHandler(Handler submitHandler) {
        this.submitHandler = submitHandler;
    }
}
