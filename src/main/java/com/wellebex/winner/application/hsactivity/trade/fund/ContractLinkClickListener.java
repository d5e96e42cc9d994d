/*
 * Handles taps on a contract title or its read button: it downloads the contract file or opens the
 * link in an external viewer.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ContractLinkClickListener implements View.OnClickListener {

	private final FundContractSigner signer;

	ContractLinkClickListener(FundContractSigner fundContractSigner) {
		this.signer = fundContractSigner;
	}

	@Override
	public void onClick(View v) {
		// The tag has the form url;title, as set by buildContractList. The -1 limit keeps empty
		// trailing parts. An empty url does nothing.
		String[] urls = v.getTag().toString().split(";", -1);
		String url = urls[0];
		String file = urls[1];
		if (url.length() > 0)
			if (signer.contractType.equals("1")) {
				signer.downloadContract(url, file);
			} else {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content = Uri.parse(url);
				intent.setData(content);
				signer.activity.startActivity(intent);
			}
	}
}
