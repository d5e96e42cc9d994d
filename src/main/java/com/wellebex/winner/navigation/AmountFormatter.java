/*
 * Turns a numeric string into display text with exactly three decimal places. Amounts above ten
 * million are divided by 100,000,000 and tagged with the 亿 unit. toAmountUnit builds the
 * FormattedAmount, and formatAmount only joins its number and unit.
 */
package com.wellebex.winner.navigation;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class AmountFormatter
{

    public static String formatAmount(String amountText)
    {

        return toAmountUnit(amountText).getDisplayText();
    }
    public static FormattedAmount toAmountUnit(String amountText)
    {
        FormattedAmount amountUnit = new FormattedAmount();
        try
        {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(3);
            numberFormat.setMaximumFractionDigits(3);
            BigDecimal amount = new BigDecimal(amountText);
            BigDecimal tenMillion = new BigDecimal(10000000);
            BigDecimal oneHundredMillion = new BigDecimal(100000000);
            String displayValue = "";
            // compareTo returns 1 only when the amount is strictly greater than ten million, so
            // exactly 10000000 stays unscaled. For example, "25000000" becomes 0.25, which is
            // shown as "0.250" with 亿.
            if ( amount.compareTo(tenMillion) == 1 )
            {
                displayValue = numberFormat.format(amount.divide(oneHundredMillion));
                amountUnit.setUnit(FormattedAmount.unitYi);
            } else
            {
                displayValue = numberFormat.format(amount);

            }
            amountUnit.setNumber(displayValue);
        }
        catch ( Exception e )
        {
            // Input that does not parse is kept as it came in, and the unit stays empty.
            amountUnit.setNumber(amountText);

        }
        return amountUnit;
    }

}
