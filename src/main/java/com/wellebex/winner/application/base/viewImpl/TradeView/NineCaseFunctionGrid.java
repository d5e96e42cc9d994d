/*
 * Builds a three-column grid of trade function tiles from a list of FunctionItem entries.
 * setFunctions must be called before attachTo. attachTo inflates the grid layout into the given
 * container and turns each entry into an icon-and-label tile. Each tile is tagged with a Bundle
 * holding its jump id, tab index and trade type, and the tiles are handed to a
 * FunctionGridAdapter. One click listener, built in the constructor around FunctionClickListener,
 * is shared by all tiles and reads that Bundle back on each tap.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.MenuClickListener;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.model.FunctionItem;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

public class NineCaseFunctionGrid extends TradeGridBaseView {
    protected MenuClickListener itemClickListener;
    protected NineCaseGridView gridView2;
    protected List<FunctionItem> functions;
    protected ArrayList<View> views;

    public NineCaseFunctionGrid(Activity ac, Handler hd) {
        super(ac, hd);
        // The listener is built once here, so every tile created later shares it and reaches this
        // grid through FunctionClickListener.
        this.itemClickListener = new MenuClickListener(new FunctionClickListener(this));
    }

    @Override
    public GridView getGridView() {
        return this.gridView2;
    }

    protected LinearLayout createFunctionItem(String name, int icon, String menuid, int tradeType, int selectedTab) {
        // The tile is inflated without a parent, so it attaches only when the adapter hands it to
        // the grid.
        LinearLayout container = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.home_function_item, null);
        ((ImageView) container.findViewById(R.id.iv_icon_home)).setImageResource(icon);
        TextView home = (TextView) container.findViewById(R.id.tv_icon_home);
        home.setText(name);
        home.setTextSize(12.0f);
        home.setTextColor(QuoteColors.getColor(R.color.stock_name_color));
        // These keys are the ones FunctionClickListener reads on click. Renaming a key on one side
        // only makes the click see 0 or null.
        Bundle bundle = new Bundle();
        bundle.putString("jumpId", menuid);
        bundle.putInt("index", selectedTab);
        bundle.putInt("tradeType", tradeType);
        container.setTag(bundle);
        container.setOnClickListener(this.itemClickListener);
        return container;
    }

    @Override
    public void attachTo(ViewGroup tradeContainor) {
        // Inflating with the container as root attaches the layout and returns the container, so
        // the grid is looked up inside it.
        View containor = ((ViewGroup) ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.home_ninecase_layout, tradeContainor)).findViewById(R.id.ninecase);
        this.gridView2 = (NineCaseGridView) containor;
        // With three columns, eight functions fill rows of 3, 3 and 2, and four functions fill
        // rows of 3 and 1.
        this.gridView2.setNumColumns(3);
        this.views = new ArrayList<>();
        // A null function list makes this loop throw, which is why setFunctions has to come first.
        for (FunctionItem item : this.functions) {
            LinearLayout itemView = createFunctionItem(item.getName(), item.getIcon(), item.getJumpId(), item.getTradeType(), item.getSelectedTab());
            if (itemView != null) {
                this.views.add(itemView);
            }
        }
        // The adapter holds the same views list, so it serves these tiles in the order of the
        // functions.
        this.gridView2.setAdapter(new FunctionGridAdapter(this, this.activity, this.views));
    }

    @Override
    public void setFunctions(List<FunctionItem> functions) {
        this.functions = functions;
    }
}
