/*
 * Handles replies delivered to the edit screen as Packet messages and chooses the work by function
 * id. A reply whose request id matches the activity's requestId first dismisses the progress
 * dialog, and it stops with a toast on a nonzero return code. Function 226 is parsed as an upload
 * result, 227 as a downloaded list that is saved to the store and reloaded, and 1039 as a quote
 * snapshot that rebuilds codes, names and the adapter. Other ids and non-Packet messages are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.protocol.biz.packet.mystock.DownloadResultParser;
import com.wellebex.sdk.protocol.biz.packet.mystock.UploadResultParser;
import com.wellebex.sdk.protocol.biz.packet.quote.realtime.SnapshotFlagParser;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

class MyStockResultHandler extends Handler
{
  final EditMyStockActivity activity;

  MyStockResultHandler(EditMyStockActivity editActivity)
  {
    activity = editActivity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if ((msg.obj != null) && ((msg.obj instanceof Packet)))
    {
      Packet packet = (Packet)msg.obj;
      if (activity.requestId == packet.getRequestId())
      {
        activity.dismissProgressDialog();
        if (packet.getReturnCode() != 0)
        {
          activity.showToast(packet.getErrorMessage());
          return;
        }
      }
      switch (packet.getFunctionId())
      {
      case 226:
      {
        // A reply with some other nonzero request id is ignored; request id 0 is always processed.
        if (activity.requestId != packet.getRequestId() && packet.getRequestId() != 0)
          break;
        activity.dismissProgressDialog();
        // Success means error code 0 in the body; on failure a dialog shows the packet's error
        // message after the prefix, or nothing after it when the message is null.
        if (new UploadResultParser(packet.getMessageBody()).getErrorCode() == 0L)
        {
          activity.showToast("上传成功！");
          activity.checkedStates.clear();
          break;
        }
        String str = packet.getErrorMessage();
        if (str == null)
          str = "";
        StringUtils.showMessageDialog(activity, "上传失败." + str);
        break;
      }
      case 227:
      {
        activity.dismissProgressDialog();
        DownloadResultParser downloadParser = new DownloadResultParser(packet.getMessageBody());
        if (downloadParser.getErrorCode() == 0L)
        {
          // Rebuilds the store string as comma-joined "market-code" pairs, e.g. markets 1 and 2
          // with codes A and B give "1-A,2-B"; an empty download saves an empty string, and
          // rebuildAdapter then reloads the rows.
          downloadParser.beforeFirst();
          String entries = "";
          while (downloadParser.next())
          {
            entries = entries + downloadParser.getMarket() + "-" + downloadParser.getCode() + ",";
          }
          if (entries.length() > 0 && entries.endsWith(","))
            entries = entries.substring(0, entries.length() - 1);
          activity.getWinnerApplication().getMyStockStore().saveStockEntries(entries);
          activity.showToast("下载自选完成!");
          activity.checkedStates.clear();
          activity.rebuildAdapter();
          break;
        }
        String str = packet.getErrorMessage();
        StringUtils.showMessageDialog(activity, "下载自选失败." + (str == null ? "" : str));
        break;
      }
      case 1039:
      {
        SnapshotFlagParser parser = new SnapshotFlagParser(packet.getMessageBody());
        ArrayList codes = new ArrayList();
        ArrayList names = new ArrayList();
        String[] entries = activity.getWinnerApplication().getMyStockStore().getStockEntries();
        // A code and a name are added for every stored item; an item missing from the snapshot
        // gets an empty name, so stockNames stays aligned with stockCodes. bindItem checks each
        // list separately.
        for (StockItem stockItem : activity.getWinnerApplication().getMyStockStore().getStockItems())
        {
          StockInfo stockInfo = new StockInfo();
          stockInfo.setStock(stockItem);
          if (parser.locate(stockItem))
          {
            names.add(StringUtils.formatStockName(parser.getStockName()).trim());
            codes.add(stockItem.getCode());
          }
          else
          {
            names.add("");
            codes.add(stockItem.getCode());
          }
        }
        // The new lists replace the activity's own code and name lists; marketCodes and
        // selectedMap stay as loadMyStocks left them.
        activity.stockCodes = codes;
        activity.stockNames = names;
        activity.adapter = new MyStockAdapter(activity, codes, names);
        // The adapter is attached to the list on the UI thread, because the reply can arrive on
        // the handler's thread.
        activity.runOnUiThread(new AdapterRefreshRunnable(this));
        break;
      }
      default:
        break;
      }
    }
  }
}
