package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * The agreement form of pledge financing: what signing means, a sign button (the page's submit)
 * and a cancel button (the page's reset, which unsigns).
 */
public class XYRAgreementSignEntrustView extends TradeEntrustMainView {

	public XYRAgreementSignEntrustView(final Context context) {
		super(context);
		TextView text = new TextView(context);
		text.setText("签署报价回购协议（093）后方可办理质押融资业务。");
		addView(text);
		Button sign = new Button(context);
		sign.setText("签署协议");
		sign.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context instanceof WinnerTradeEntrustPage) {
					((WinnerTradeEntrustPage) context).onSubmitClicked();
				}
			}
		});
		addView(sign);
	}
}
