/*
 * Supplies ARGB color constants and picks rise and fall colors for quote displays. The static
 * initializer runs on first use of the class. It caches the app Resources from AppCore and
 * replaces detailTextColor and mainTextColor with a resource color, so AppCore needs a context
 * before this class is touched. getTrendColor and compareColor color a value against a reference.
 * profitColor colors the net of five bid and five ask volumes, and stockProfitColor reads those
 * volumes from a QuoteSnapshot.
 */
package com.wellebex.winner.navigation;

import android.content.res.Resources;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;

public class QuoteColors
{

    /**
     * 灰色
     */
    public static int   grayColor         = 0x777777;
    /**
     * 浅灰色
     */
    public static int   lightGrayColor    = 0xF6F6F8;
    public static int   accentBlueColor   = 0xFF4885BE;
    public static int   yellowColor       = 0xFFEDD927;
    public static int   grayBlueColor     = 0xFF5D8BA5;
    public static int   pinkColor         = 0xFFCD9697;
    public static int   darkRedColor      = 0xFFC20A0B;
    public static int   darkGreenColor    = 0xFF097C25;
    /**
     * 黑色
     */
    public static int   blackColor        = 0xFF000000;
    /**
     * Index 0 is the same value compareColor uses for a rise, and index 1 is a green.
     */
    public static int[] upDownColors      = new int[] {0xFFF24957, 0xFF00A934};
    public static int   redColor          = 0xFFF00000;
    /**
     * 深蓝
     */
    public static int   darkBlueColor     = 0xFF00213F;
    /**
     * 半透明的黑色
     */
    public static int   translucentBlackColor = 0x75000000;
    public static int   navyColor         = 0xFF132155;
    public static int   detailTextColor   = 0xFF1F518A;
    /**
     * 白色
     */
    public static int   whiteColor        = 0xFFFFFFFF;
    /**
     * 深灰色
     */
    public static int   darkGrayColor     = 0xFF333333;
    public static int   backgroundColor   = 0xFFFFFFFF;
    public static int   dividerColor      = 0xFF454545;
    public static int[] upDownColorsAlt   = new int[] {0xFFF24957, 0xFF00A934};
    public static int   shadowColor       = 0xBB000000;
    public static int   borderColor       = 0xFF91A5C6;
    public static int   mainTextColor     = 0xFF1F518A;
    public static int   tagColor          = 0xFF132155;

    public static final int[]  chartColors     = new int[] {
            0xFFDE8D0E, 0xFFEC44AB, 0xFF068CE1
    };
    public static final int[]  gradientColors     = new int[] {
            0xFFCD4A4C, 0xFF8B3139, 0xFF0E58A1, 0xFF44E2DC
    };
    public static int   opaqueBlackColor  = 0xFF000000;
    public static int   textGrayColor     = 0xFF333333;
    /**
     * Filled once by the static block and reused by getColor.
     */
    static Resources resources;
    static
    {
        resources = AppCore.getInstance().getContext().getResources();
        // The chained assignment gives both fields the same resource color, overriding their
        // initial literals.
        detailTextColor = mainTextColor = resources.getColor(R.color.colligate_detail_text_color);
    }

    /**
     * 根据两个值来判定涨跌颜色
     */
    public static int getTrendColor(float value, float comparisonValue) {
        return compareColor(value, comparisonValue);
    }

    /**
     * A zero value always gives the neutral gray, whatever the reference. Otherwise a greater
     * value gives 0xFFF24957, a smaller one gives 0xFF07A75A, and an equal one stays gray. For
     * example, 10.5 against 10.0 gives 0xFFF24957. Float.compare ranks NaN above every number, so
     * a NaN value also takes that color.
     */
    public static int compareColor(float value,float comparisonValue)
    {
        int color = 0xFF9B9B9C;
        if (value != 0.0F)
        {
            int compare = Float.compare(value, comparisonValue);
            if (compare > 0)
            {
                color = 0xFFF24957;
            } else if (compare != 0)
            {
                color = 0xFF07A75A;
            }
        }
        return color;
    }
    public static int getColor(final int resId)
    {
        return resources.getColor(resId);
    }
    public static int profitColor(long buyVolume1,long buyVolume2,long buyVolume3,long buyVolume4,long buyVolume5,
            long sellVolume1,long sellVolume2, long sellVolume3,long sellVolume4,long sellVolume5)
    {
        // For example, bids summing to 500 and asks to 300 give 200, which returns 0xFFF24957. A
        // zero net gives 0xFF89898B, a different gray from compareColor.
        long result = (buyVolume1+buyVolume2+buyVolume3+buyVolume4+buyVolume5)-(sellVolume1+sellVolume2+sellVolume3+sellVolume4+sellVolume5);
        return result == 0 ? 0xFF89898B : (result > 0 ? 0xFFF24957 : 0xFF07A75A);
    }
    public static int stockProfitColor(QuoteSnapshot quoteSnapshot)
    {

        return profitColor(quoteSnapshot.getBuyVolume1(),quoteSnapshot.getBuyVolume2(),quoteSnapshot.getBuyVolume3(),quoteSnapshot.getBuyVolume4(),quoteSnapshot.getBuyVolume5(),quoteSnapshot.getSellVolume1(),quoteSnapshot.getSellVolume2(),quoteSnapshot.getSellVolume3(),quoteSnapshot
                .getSellVolume4(),quoteSnapshot.getSellVolume5());
    }

}
