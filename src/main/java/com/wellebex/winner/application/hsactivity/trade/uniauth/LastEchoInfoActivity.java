/*
 * Read-only screen showing the current account's reserved message, last login time, network
 * address, MAC address and address. All values come from the AccountInfo that the stock data
 * manager holds when the screen is created. No request is sent, so the text does not change while
 * the screen stays open.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.stockwinner.dhzq.R;

public class LastEchoInfoActivity extends TradeAbstractActivity {
	TextView reservedInfoView;
	TextView lastLoginView;
	TextView networkAddrView;
	TextView macAddrView;
	TextView addrView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safety_info);
		
		reservedInfoView = (TextView) findViewById(R.id.reserved_info);
		lastLoginView = (TextView) findViewById(R.id.last_login_time);
		networkAddrView = (TextView) findViewById(R.id.network_addr);
		macAddrView = (TextView) findViewById(R.id.mac_addr);
		addrView = (TextView) findViewById(R.id.addr);
		
		// The five values are copied into the views unchanged, with no formatting or checks.
		AccountInfo accountInfo = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		
		String reservedInfo = accountInfo.getReservedInfo();
		String networkAddr = accountInfo.getNetworkAddress();
		String macAddr = accountInfo.getMacAddress();
		String addr = accountInfo.getAddress();
		String lastLogin = accountInfo.getLastLoginTime();
		
		reservedInfoView.setText(reservedInfo);
		lastLoginView.setText(lastLogin);
		networkAddrView.setText(networkAddr);
		macAddrView.setText(macAddr);
		addrView.setText(addr);
	}
}
