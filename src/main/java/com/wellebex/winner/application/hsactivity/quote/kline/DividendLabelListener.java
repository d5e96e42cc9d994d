/*
 * Click handler that shows a one-line popup describing one dividend record next to a chart bar.
 * onClick builds the text from the record's non-zero parts, colours the numbers, sizes the popup
 * from the text width and places it relative to the stored x and y. The popup and its TextView are
 * created on the first click and kept on the KlineView, so later clicks reuse them.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.protocol.packet.quote.reply.data.DividendItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

import java.lang.reflect.Array;

class DividendLabelListener
  implements View.OnClickListener
{
  final KlineView klineView;
  final int amount;
  final DividendItem dividend;
  final int x;
  final int y;
  
  /**
   * amount is the number placed first in the text; x and y are the screen point the popup is
   * placed from.
   */
  DividendLabelListener(KlineView klineView, int amount, DividendItem dividend, int x, int y)
  {
    this.klineView = klineView;
    this.amount = amount;
    this.dividend = dividend;
    this.x = x;
    this.y = y;
  }
  
  @Override
  public void onClick(View v)
  {
    Float.valueOf(0.0F);
    // Each non-zero part except the rights price is appended with its value times 10, as per ten shares. For example,
    // bonusShares 0.3 reads "送3股".
    String str = this.amount + "  " + "每十股";
    // Start and end offsets of the highlighted value for each of the four parts
    int[][] offsets = (int[][])Array.newInstance(Integer.TYPE, new int[] { 4, 2 });
    float value = this.dividend.bonusShares.floatValue();
    if (value != 0.0F)
    {
      str = str + "  " + "送";
      // The start offset is taken after the part's label, so the span covers only the number: for
      // amount 5 the prefix has 6 characters, and adding two spaces and 送 makes the start 9.
      offsets[0][0] = str.length();
      str = str + NumberFormats.DECIMAL_FORMAT.format(value * 10.0F);
      offsets[0][1] = str.length();
      str = str + "股";
    }
    value = this.dividend.rightsShares.floatValue();
    if (value != 0.0F)
    {
      str = str + "  " + "配股";
      offsets[1][0] = str.length();
      str = str + NumberFormats.DECIMAL_FORMAT.format(value * 10.0F);
      offsets[1][1] = str.length();
      str = str + "股";
    }
    value = this.dividend.rightsPrice.floatValue();
    if (value != 0.0F)
    {
      str = str + "  " + "配股价";
      offsets[2][0] = str.length();
      str = str + NumberFormats.DECIMAL_FORMAT.format(value);
      offsets[2][1] = str.length();
      str = str + "元";
    }
    Float cashDividend = this.dividend.cashDividend;
    value = cashDividend.floatValue();
    if (value != 0.0F)
    {
      str = str + "  " + "红利";
      offsets[3][0] = str.length();
      str = str + NumberFormats.DECIMAL_FORMAT.format(value * 10.0F);
      offsets[3][1] = str.length();
      str = str + "元";
    }
    SpannableString label = new SpannableString(str);
    for (int i = 0; i < 4; i++) {
      // A skipped part keeps both offsets at 0, and a present part can never start at 0 because
      // the prefix comes first, so this test picks out only the appended numbers.
      if ((offsets[i][0] != 0) && (offsets[i][1] != 0)) {
        label.setSpan(new ForegroundColorSpan(-256), offsets[i][0], offsets[i][1], 33);
      }
    }
    int width = (int)this.klineView.textPaint.measureText(str);
    StringUtils.dipToPx(25.0F);
    if (this.klineView.labelPopup == null)
    {
      View labelView = LayoutInflater.from(this.klineView.getContext()).inflate(R.layout.show_label, null);
      this.klineView.labelText = ((TextView)labelView.findViewById(R.id.lavel_tv));
      this.klineView.labelText.setTextSize(10.0F);
      PopupWindow popup = new PopupWindow(labelView);
      popup.setHeight(StringUtils.dipToPx(25.0F));
      popup.setOutsideTouchable(true);
      this.klineView.labelPopup = popup;
    }
    // Dismissing first lets the shared popup be shown again at a new place with new text.
    this.klineView.labelPopup.dismiss();
    this.klineView.labelPopup.setWidth(width);
    this.klineView.labelText.setText(label);
    // The left edge is x plus 6dp plus half a bar width, less half the popup width, which centres
    // the popup on that point; its top sits 15dp below y.
    this.klineView.labelPopup.showAtLocation(((Activity)this.klineView.hostContext).getWindow().getDecorView(), 0, this.x + StringUtils.dipToPx(6.0F) + this.klineView.itemWidth / 2 - width / 2, this.y + StringUtils.dipToPx(15.0F));
  }
}
