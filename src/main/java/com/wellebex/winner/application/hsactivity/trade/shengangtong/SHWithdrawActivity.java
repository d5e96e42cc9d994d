/*
 * Cancel-order list screen for connect orders on exchange type "G". It loads cancellable orders
 * with a 7768 query, and every row tap uses one lazily built WithdrawClickListener. The dialog's
 * confirm and cancel buttons are handled by WithdrawConfirmListener and WithdrawCancelListener.
 * When the recorded request id is 7765, a reply is read as a withdraw result, shown in a toast,
 * and followed by a fresh list query; all other replies go to the base list handling.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.protocol.core.packet.business.trade.hk.HKWithdrawListQuery;
import com.wellebex.protocol.core.packet.business.trade.hk.HKWithdrawResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class SHWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName>
{
  private View.OnClickListener cancelClickListener = null;
  int pendingOrderIndex;

  @Override
  protected void onReceiveData(byte[] data, int functionId)
  {
    // Branches on requestFunctionId, the id recorded when a request was sent, rather than on the
    // functionId passed in.
    if (this.requestFunctionId == 7765) {
      HKWithdrawResponse response = new HKWithdrawResponse(data);
      // An empty or "0" error number means the withdraw was accepted, and any other value shows
      // the server's error text.
      if (("".equals(response.getErrorNo())) || ("0".equals(response.getErrorNo())))
        showToast("撤单委托提交成功！");
      else
        showToast(response.getErrorInfo());

      // The list is reloaded after every withdraw reply, whether it succeeded or not, and this
      // sets requestFunctionId back to 7768.
      queryWithdrawList();
    }
    else {
      super.onReceiveData(data, functionId);
    }
  }

  @Override
  protected void onReceiveUpdate(byte[] data, int functionId)
  {
    // Pushed updates take the same path as direct replies, so they follow the same 7765 check.
    onReceiveData(data, functionId);
  }

  @Override
  public DialogInterface.OnClickListener getNegativeButtonOnClickListener()
  {
    return new WithdrawCancelListener(this);
  }

  @Override
  public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
  {
    return new WithdrawConfirmListener(this);
  }

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // Text shown when there are no orders to cancel, set before the base create runs.
    this.emptyMessage = "当前您没有可撤单！";
    setContentView(R.layout.trade_withdraw_activity);
    super.onWellebexCreate(savedInstanceState);
    this.functionCode = "1-21-4-5";
    this.withdrawMode = true;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  @Override
  public String getActionTitle()
  {
    return "撤单";
  }

  @Override
  protected boolean queryWithdrawList() {
    showProgressDialog();
    // Recorded before sending so that onReceiveData does not treat the list reply as a withdraw
    // result.
    this.requestFunctionId = 7768;
    HKWithdrawListQuery query = new HKWithdrawListQuery();
    query.setQueryType("1");
    query.setExchangeType("G");
    TradeRequests.sendRequestChecked(query, this.handler, true);
    return true;
  }

  @Override
  public View.OnClickListener getItemClickListener()
  {
    // Built on first use and then reused for every row.
    if (this.cancelClickListener == null)
      this.cancelClickListener = new WithdrawClickListener(this);

    return this.cancelClickListener;
  }
}
