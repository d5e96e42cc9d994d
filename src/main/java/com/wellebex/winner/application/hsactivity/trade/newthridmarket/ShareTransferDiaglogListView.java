/*
 * Row view for the dialog that lists entrusts to pick from. It inflates one item layout with three
 * text fields. bindView moves the RecordSet to the row's position and fills in the stock name,
 * stock code and agreement number. The name comes from ShareTransferEachBuyActivity's static name
 * map, which onStockNameResponse fills.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.RecordSet;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 新三板交易-成交回报选择委托编号弹出列表按钮视图
 */
public class ShareTransferDiaglogListView extends DataSetTableView {


	public ShareTransferDiaglogListView(Context context) {
		super(context);
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_newthridmarket_dialog_item, this, true);
		stockNameView = (TextView) findViewById(R.id.tmt_item_stock_name);
		stockCodeView = (TextView) findViewById(R.id.tmt_item_stock_code);
		agreementNoView = (TextView) findViewById(R.id.tmt_item_agreement_no);

	}



	@Override
	public  void bindView(FieldParser fp,int position) {
		// The parser is cast to RecordSet, so this view works only with RecordSet data.
		RecordSet rs=(RecordSet)fp;
		super.bindView(fp, position);

		// The cursor is moved to this row before any getter is read, so every field comes from the
		// same record.
		rs.setPosition(position);

		lastStockCode = rs.getStockCode();
		lastAgreementNo = rs.getAgreementNo();


		//证券代码
		String openid4 = rs.getStockCode();
		// getStockName returns null for a code that has no entry in the map.
		stockNameView.setText(ShareTransferEachBuyActivity.getStockName(openid4));
		stockCodeView.setText(openid4);
		// 成交约定号
		agreementNoView.setText(rs.getAgreementNo());
	}

	/**
	 * 记录用户最后一次操作的信息
	 */
	private static  String lastStockCode = "";
	private static String lastAgreementNo = "";


	private TextView stockNameView;
	private TextView stockCodeView;
	private TextView agreementNoView;


}
