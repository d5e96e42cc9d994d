/*
 * Runs when the user confirms the declaration dialog. It builds an HK declaration request from the
 * activity's text fields, exchange type and spinner choice, then sends it through the activity's
 * requestHandler. Finally it disables the submit button, which CompanyActionHandler turns back on.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

import com.wellebex.protocol.core.packet.business.trade.hk.HKDeclarationPacket;
import com.wellebex.winner.network.TradeRequests;

class ConfirmDeclarationListener implements DialogInterface.OnClickListener {
	final SubmitClickListener parent;

	ConfirmDeclarationListener(SubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
   {
     HKDeclarationPacket request = new HKDeclarationPacket();
     request.setStockCode(this.parent.activity.stockCodeEdit.getText().toString().trim());
     request.setCorpBehaviorCode(this.parent.activity.corpBehaviorEdit.getText().toString()
       .trim());
     request.setExchangeType(this.parent.activity.exchangeType);
     // The business code and the stock account both come from the CorpBehaviorItem at the
     // spinner's selected position, so corpBehaviorItems must match the spinner's entries index
     // for index, or get fails with an out-of-range index.
     request.setBusinessCode(this.parent.activity.corpBehaviorItems
       .get(this.parent.activity.corpBehaviorSpinner
       .getSelectedItemPosition()).code);
     request.setStockAccount(this.parent.activity.corpBehaviorItems
       .get(this.parent.activity.corpBehaviorSpinner
       .getSelectedItemPosition()).account);
     request.setDeclarationCode(this.parent.activity.corpBehaviorCode);
     request.setAnnouncementId(this.parent.activity.announcementIdEdit.getText().toString()
       .trim());
     TradeRequests.sendRequestNoCheck(request, this.parent.activity.requestHandler);
     // Disabled right after sending so the same declaration cannot be sent twice while the reply
     // is pending.
     this.parent.activity.submitButton.setEnabled(false);
   }
}
