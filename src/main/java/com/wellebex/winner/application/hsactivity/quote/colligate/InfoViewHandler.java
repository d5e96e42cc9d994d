package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Message;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * Reads the related blocks reply of {@link ColligateStockInfoView}: one row a block (field 1 its
 * name, 49 its price, 2 the last close, prices in thousandths), kept in the view's cache by row.
 */
class InfoViewHandler extends ResultHandler {
	final ColligateStockInfoView view;

	InfoViewHandler(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		if (packet.getData() == null) {
			return;
		}
		ResultSet rs = new ResultSet(packet.getData());
		if (view.relationBlockCache == null) {
			view.relationBlockCache = new java.util.HashMap<>();
		}
		view.relationBlockCache.clear();
		for (int i = 0; i < rs.getRowCount(); i++) {
			rs.moveTo(i);
			view.relationBlockCache.put(i, new RelationBlockData(rs.getFieldString((byte) 1), rs.getCodeInfo(),
					parsePrice(rs.getFieldString((byte) 49)), parsePrice(rs.getFieldString((byte) 2))));
		}
		view.refreshRelationBlock();
	}

	private static float parsePrice(String value) {
		try {
			return Float.parseFloat(value) / 1000f;
		} catch (Exception e) {
			return 0f;
		}
	}

	@Override
	public void onFinish() {
	}
}
