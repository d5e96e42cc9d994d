/*
 * Sell-order screen for margin trading, built on the shared sell-entrust base. Setup uses the
 * buy/sell layout, sets entrust direction "2" and function id 302. Code changes, enable-amount
 * queries and order submission all go to a MarginSellPresenter, which shares entrustView and
 * entrustHandler with the base. Order numbers are read from replies as MarginEntrustPacket. After
 * a reset, the presenter's enable amount is cleared. The confirm text gains an extra line while
 * the presenter reports more entrusts.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.business.packet.DataSetPacket;
import com.wellebex.sdk.common.business.packet.margin.MarginEntrustPacket;
import com.wellebex.sdk.common.net.event.NetworkEvent;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.presenter.EntrustPresenter;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class MarginStockSellActivity extends SellEntrustActivity {

	
	@Override
	public CharSequence getCustomeTitle() {
		return "委托卖出";
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Set before super.onWellebexCreate so the base setup runs against this layout.
		this.setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(bundle);
		// The direction and function id are assigned after super.onWellebexCreate, so they replace
		// any value the base setup stores in these fields.
		setEntrustDirection("2");
		
		entrustFunctionId = 302;
	}

	  /**
	   * A field initialiser runs at construction, before onWellebexCreate, so every override below
	   * always has a presenter.
	   */
	  EntrustPresenter sellPresenter = new MarginSellPresenter(this, this);

	  /**
	   * Returns null while entrustView is not yet set, so a caller can ask before the form exists
	   * without failing.
	   */
	  String getTypedAmount()
	  {
	    return entrustView == null ? null : entrustView.getAmount();
	  }

	  @Override
	  protected void queryPosition()
	  {
	    // Position replies go to entrustHandler, the same handler the base uses for its entrust
	    // traffic.
	    TradeRequests.sendPositionRequest(entrustHandler, null, true);
	  }

	  @Override
	  protected void onCodeChanged()
	  {
	    // The presenter only hears about codes that pass isCodeValid. An invalid code leaves both
	    // the presenter and the stock info as they were.
	    if (isCodeValid())
	    {
	      this.sellPresenter.onCodeChanged(entrustView.getCode());
	      updateStockInfo((DataSetPacket) null);
	    }
	  }

	  @Override
	  protected void submitEntrust(DataSetPacket packet)
	  {
	    // The packet argument is not used; every order field is read from entrustView at the
	    // moment of the call.
	    showProgressDialog();
	    this.sellPresenter.submitEntrust(entrustView.getExchangeType(), entrustView.getStockAccount(), entrustView.getCode(), entrustView.getPrice(), entrustView.getAmount());
	    // The form is reset (keeping the code) as soon as the submit call returns, and
	    // resetEntrust also clears the presenter's enable amount.
	    resetEntrust(true);
	  }

	  @Override
	  protected void queryEnableAmount(String code)
	  {
	    this.sellPresenter.queryEnableAmount(this.entrustHandler, (TradeNormalEntrustView)this.entrustView, entrustView.getStockAccount(), entrustView.getAmount(), entrustView.getExchangeType(), entrustView.getEntrustProp(), code);
	  }

	  @Override
	  protected void resetEntrust(boolean keepCode)
	  {
	    super.resetEntrust(keepCode);
	    // Runs after the base reset so the presenter's enable amount is cleared whatever the base
	    // did to the form.
	    this.sellPresenter.updateEnableAmount(null);
	  }

	  @Override
	  protected String parseEntrustNo(NetworkEvent event)
	  {
	    MarginEntrustPacket packet = new MarginEntrustPacket(event.getData());
	    return packet.getEntrustNo();
	  }

	  @Override
	  protected String getConfirmMessage()
	  {
	    String str = super.getConfirmMessage();
	    // Appends a line from R.string.trade_more_entrust, after a CRLF, to the base confirm text
	    // only when the presenter says more entrusts are pending.
	    if (this.sellPresenter.hasMoreEntrust())
	      str = str + "\r\n" + getString(R.string.trade_more_entrust);
	    return str;
	  }
}
