/*
 * Declaration screen whose form takes a stock code, announcement id and motion id, plus three
 * counts held in the pros, opposition and abstaining fields. VoteSubmitClickListener handles the
 * submit button. On create it builds a query page, loads the layout, reads the shareholder account
 * for exchangeType, and registers every input with the custom soft keyboard. When counter_type is
 * 2, it also shows the list and queries pending items with function 9981 through requestHandler.
 * onPacketReceived redraws the list on the UI thread with VoteListRefreshTask.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;

public class SHVoteDeclarationActivity extends TradeAbstractActivity
{
  /** "S" the Shenzhen connect; the Shanghai connect's screen sets "G". */
  protected String exchangeType = "S";
  /**
   * Account at index 0 for exchangeType, replaced by "" when none is found, so it is never null
   * after create.
   */
  String shareholderAccount;
  Button declarationButton;
  protected TitleListView titleListView;
  protected TitleListAdapter listAdapter;
  protected TradeQueryDataSource tradeQuery;
  protected FundListResponse resultSet;
  EditText stockCodeEdit;
  EditText announcementIdEdit;
  EditText motionIdEdit;
  EditText prosCountEdit;
  EditText oppositionCountEdit;
  EditText abstainingCountEdit;
  ResultHandler requestHandler = new VoteResultHandler(this);

  private OnRowActionListener listListener = new VoteSelectListener(this);

  /**
   * When withCancel is true, a 取消 button is added. Otherwise only 确定 is shown.
   */
  final void showConfirmDialog(String title, String message, DialogInterface.OnClickListener listener, boolean withCancel)
  {
    // The cancel button has no listener, so it only closes the dialog.
    if (withCancel)
      new AlertDialog.Builder(this).setTitle(title).
      setMessage(message).setPositiveButton("确定", listener).
      setNegativeButton("取消", null).create().show();
    else
      new AlertDialog.Builder(this).setTitle(title).
      setMessage(message).setPositiveButton("确定", listener).
      create().show();
  }


  private void initViews()
  {
    // Created first because every input found below is registered with this keyboard.
    this.softKeyboard = new MySoftKeyBoard(this, 0);
    this.softKeyboard.setScrollView((ScrollView)findViewById(R.id.sv));

    findViewById(R.id.stock_code_layout).setVisibility(View.VISIBLE);
    this.stockCodeEdit = ((EditText)findViewById(R.id.trade_hk_zhengquan_code_et));
    this.announcementIdEdit = ((EditText)findViewById(R.id.trade_hk_announcement_id_et));
    this.motionIdEdit = ((EditText)findViewById(R.id.trade_hk_motion_id_et));
    this.prosCountEdit = ((EditText)findViewById(R.id.trade_hk_pros_count_et));
    this.oppositionCountEdit = ((EditText)findViewById(R.id.trade_hk_opposition_count_et));
    this.abstainingCountEdit = ((EditText)findViewById(R.id.trade_hk_abstaining_count_et));
    this.titleListView = ((TitleListView)findViewById(R.id.trade_titlelist));
    // The list view may be missing from the layout, in which case no adapter or row listener is
    // attached.
    if (this.titleListView != null)
    {
      this.listAdapter = new TitleListAdapter(this);
      this.titleListView.setAdapter(this.listAdapter);
      this.titleListView.setActionListener(this.listListener);
    }
    // Only counter type 2 makes the list visible, matching the pending-list query made on create
    // under the same condition.
    if (AppCore.getInstance().getConfigManager().getInt("counter_type") == 2)
      this.titleListView.setVisibility(View.VISIBLE);

    this.softKeyboard.addEditText(this.stockCodeEdit);
    this.softKeyboard.addEditText(this.announcementIdEdit);
    this.softKeyboard.addEditText(this.motionIdEdit);
    this.softKeyboard.addEditText(this.prosCountEdit);
    this.softKeyboard.addEditText(this.oppositionCountEdit);
    this.softKeyboard.addEditText(this.abstainingCountEdit);
    this.declarationButton = ((Button)findViewById(R.id.declaration));
    this.declarationButton.setOnClickListener(new VoteSubmitClickListener(this));
  }

  final boolean validateInput()
  {
    String str = "";
    // Checks run in order and only the first failure is reported: announcement id, then motion id,
    // then the counts. The counts fail only when all three are empty or "0", so pros "0",
    // opposition "" and abstaining "5" passes.
    if ("".equals(this.announcementIdEdit.getText().toString().trim()))
      str = "公告编号不能为空";
    else if ("".equals(this.motionIdEdit.getText().toString().trim()))
      str = "议案编号不能为空";
    else if (("".equals(this.prosCountEdit.getText().toString().trim())) || ("0".equals(this.prosCountEdit.getText().toString().trim())))
      if (("".equals(this.oppositionCountEdit.getText().toString().trim())) || ("0".equals(this.oppositionCountEdit.getText().toString().trim())))
        if (("".equals(this.abstainingCountEdit.getText().toString().trim())) || ("0".equals(this.abstainingCountEdit.getText().toString().trim())))
          str = "数量不能都为空或零";

    // "".endsWith(str) is true only when str is empty, meaning no check set a message.
    if ("".endsWith(str))
      return true;
    // A failed check shows its message with an OK button only, and VoteDismissListener handles
    // that button.
    showConfirmDialog("提示", str, new VoteDismissListener(this), false);
    return false;
  }

  final void clearInputs()
  {
    this.stockCodeEdit.setText("");
    this.announcementIdEdit.setText("");
    this.motionIdEdit.setText("");
    this.prosCountEdit.setText("");
    this.oppositionCountEdit.setText("");
    this.abstainingCountEdit.setText("");
  }

  public void queryPendingList()
  {
    FundListResponse request = new FundListResponse(103, 9981);
    request.setField("exchange_type", this.exchangeType);
    request.setField("request_num", "500");
    // Sent with the check flag, and the reply goes to requestHandler rather than to the activity's
    // base handler.
    TradeRequests.sendRequestChecked(request, this.requestHandler, true);
  }

  protected void onPacketReceived(Packet packet){
	new FundListResponse(packet.getData());
    // The refresh is posted to the UI thread because Android views may only be changed there.
    runOnUiThread(new VoteListRefreshTask(this, packet));
  }

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // The query page is created before the layout and the base create, using an empty menu id.
    this.tradeQuery = TradeFactory.createQueryPage("");
    setContentView(R.layout.trade_stock_hk_vote_declaration_layout);
    super.onWellebexCreate(savedInstanceState);
    // Subclasses that change exchangeType must do so before this read, or the account for "S" is
    // used.
    this.shareholderAccount = AppCore.getInstance().getStockDataManager().getAccountInfo().getAccount(this.exchangeType, 0);
    if (this.shareholderAccount == null)
      this.shareholderAccount = "";

    // Views are looked up only after the layout is set, and the pending-list query comes after
    // them so that the list adapter exists before any rows are drawn.
    initViews();
    if (AppCore.getInstance().getConfigManager().getInt("counter_type") == 2)
      queryPendingList();
  }
}
