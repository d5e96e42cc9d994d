/*
 * Deal-buy screen built on the shared deal layout. It hides the contacts and phone rows, also
 * requires an agreement number, and shows a confirmation dialog built from the stored product name
 * and code plus the price, amount and agreement-number boxes. It handles the 10492 order reply by
 * showing either the error or the returned order number.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.sdk.common.business.packet.trade.TradeResultPacket;
import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 
 * 场外交易-成交买入
 */
public class OtcDealBuyActivity extends AbstractOtcTransActivity {
	
	/**
	 * This must run after super.onWellebexCreate, which looks up the edit boxes added here.
	 */
	private void initSoftKeyBoard()
	{
		// 键盘
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// softKeyBoard is an inherited field. The edit boxes bound here must already be looked up,
		// which is why this runs after the parent's onWellebexCreate.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.bindScrollView(sv);
	    softKeyBoard.addEditText(priceEdit);
	    softKeyBoard.addEditText(codeEdit);
	    softKeyBoard.addEditText(amountEdit);
	    softKeyBoard.addEditText(agreedNumberEdit);
	}
	/**
	 * 委托确认
	 */
	@Override
	public void confirmSubmit() {
		// Name and code come from the last 10400 product reply, not from what is currently typed
		// in the code box.
		StringUtils
				.showConfirmDialog(
						this,
						"委托确认书\n确认以下数据前，请仔细核对产品帐号与产品代码是否匹配！",
						"\t\t\t产品名称：" + tradeName + "\n" +
								"\t\t\t产品代码：" + tradeCode + "\n" +
								"\t\t\t委托金额：" + priceEdit.getText() + "\n" +
								"\t\t\t委托数量：" + amountEdit.getText() + "\n" +
								"\t\t\t成交约定号：" + agreedNumberEdit.getText() + "\n",
						new ConfirmOrderListener(this),
						new CancelOrderListener(this), userInformation);
	}
	/**
	 * 委托回调
	 */
	@Override
	protected void onOtherResponse(ResponseEvent response) {
		byte[] buffer = response.getMessageBody();
		int functionNo = response.getFunctionId();
		switch (functionNo) {
		case 10492:
			TradeResultPacket fields = new TradeResultPacket(buffer);
			//判断返回码
			if (!"0".equals(fields.getErrorNo())) {
				StringUtils.showAlert(this, "委托失败,错误信息："
						+ fields.getErrorInfo());
			}
			else
			{
				new AlertDialog.Builder(this).setCancelable(true)
				.setTitle("成交委托\n将与您约定的唯一对手成交")
				.setMessage("请在成交查询中查询成交情况\n委托成功！委托序号："+fields.getString("entrust_no")+"。")
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogOkListener(this)).show();
				// The form is cleared only on success, so a failed order leaves the inputs in
				// place for another try.
				clearForm();
			}
			break;
		default:
			break;
		}
	}
	
    /**
     * Description: 检查输入条件
     * @return 是否合法
     */
	@Override
	protected boolean checkInput() {
		// The parent's checks run first, so their toasts appear before the agreement-number
		// message.
		boolean result = super.checkInput();
		if (agreedNumberEdit.getText().toString().length() == 0) {
			showToast("约定号不能为空");
			result = false;
		}
		return result;
	}
	@Override
	public CharSequence getCustomeTitle() {
		return "成交买入";
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// These rows exist only after super has set the layout, and hiding them leaves
		// contactsEdit and phoneEdit empty for this screen.
		contactsLayout = (LinearLayout) findViewById(R.id.contacts_layout);
		phoneNumberLayout = (LinearLayout) findViewById(R.id.phone_number_layout);
		contactsLayout.setVisibility(View.GONE);
		phoneNumberLayout.setVisibility(View.GONE);
		initSoftKeyBoard();
	}
}
