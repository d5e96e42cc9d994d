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

/**
 * Shows a popup over a chart item describing one dividend event. Only the numbers are highlighted.
 */
class DividendLabelListener
  implements View.OnClickListener
{
  final KlineView klineView;
  final int amount;
  final DividendItem dividend;
  final int x;
  final int y;
  
  DividendLabelListener(KlineView paramKlineView, int paramInt1, DividendItem paramDividendItem, int paramInt2, int paramInt3)
  {
    this.klineView = paramKlineView;
    this.amount = paramInt1;
    this.dividend = paramDividendItem;
    this.x = paramInt2;
    this.y = paramInt3;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Float.valueOf(0.0F);
    // Each non-zero part except the rights price is appended with its value times 10, as per ten shares. For example,
    // bonusShares 0.3 reads "送3股".
    String str = this.amount + "  " + "每十股";
    // Start and end offsets of the highlighted value for each of the four parts
    int[][] arrayOfInt = (int[][])Array.newInstance(Integer.TYPE, new int[] { 4, 2 });
    float f1 = this.dividend.bonusShares.floatValue();
    if (f1 != 0.0F)
    {
      str = str + "  " + "送";
      // The offsets bracket only the formatted number. They are never 0 because text always
      // precedes them, so 0 marks a part that was skipped.
      arrayOfInt[0][0] = str.length();
      str = str + NumberFormats.DECIMAL_FORMAT.format(f1 * 10.0F);
      arrayOfInt[0][1] = str.length();
      str = str + "股";
    }
    f1 = this.dividend.rightsShares.floatValue();
    if (f1 != 0.0F)
    {
      str = str + "  " + "配股";
      arrayOfInt[1][0] = str.length();
      str = str + NumberFormats.DECIMAL_FORMAT.format(f1 * 10.0F);
      arrayOfInt[1][1] = str.length();
      str = str + "股";
    }
    f1 = this.dividend.rightsPrice.floatValue();
    if (f1 != 0.0F)
    {
      str = str + "  " + "配股价";
      arrayOfInt[2][0] = str.length();
      str = str + NumberFormats.DECIMAL_FORMAT.format(f1);
      arrayOfInt[2][1] = str.length();
      str = str + "元";
    }
    Float localFloat2 = this.dividend.cashDividend;
    f1 = localFloat2.floatValue();
    if (f1 != 0.0F)
    {
      str = str + "  " + "红利";
      arrayOfInt[3][0] = str.length();
      str = str + NumberFormats.DECIMAL_FORMAT.format(f1 * 10.0F);
      arrayOfInt[3][1] = str.length();
      str = str + "元";
    }
    SpannableString localSpannableString = new SpannableString(str);
    for (int i = 0; i < 4; i++) {
      if ((arrayOfInt[i][0] != 0) && (arrayOfInt[i][1] != 0)) {
        // -256 is opaque yellow; 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        localSpannableString.setSpan(new ForegroundColorSpan(-256), arrayOfInt[i][0], arrayOfInt[i][1], 33);
      }
    }
    int i = (int)this.klineView.textPaint.measureText(str);
    StringUtils.dipToPx(25.0F);
    // The popup is created once and reused for later labels.
    if (this.klineView.labelPopup == null)
    {
      View localView = LayoutInflater.from(this.klineView.getContext()).inflate(R.layout.show_label, null);
      this.klineView.labelText = ((TextView)localView.findViewById(R.id.lavel_tv));
      this.klineView.labelText.setTextSize(10.0F);
      PopupWindow localPopupWindow = new PopupWindow(localView);
      localPopupWindow.setHeight(StringUtils.dipToPx(25.0F));
      localPopupWindow.setOutsideTouchable(true);
      this.klineView.labelPopup = localPopupWindow;
    }
    // Dismissed first so the same popup can be resized and shown again.
    this.klineView.labelPopup.dismiss();
    this.klineView.labelPopup.setWidth(i);
    this.klineView.labelText.setText(localSpannableString);
    // Gravity 0 uses window coordinates. The label is centred over the item: x + 6dp + itemWidth/2
    // - width/2.
    this.klineView.labelPopup.showAtLocation(((Activity)this.klineView.hostContext).getWindow().getDecorView(), 0, this.x + StringUtils.dipToPx(6.0F) + this.klineView.itemWidth / 2 - i / 2, this.y + StringUtils.dipToPx(15.0F));
  }
}
