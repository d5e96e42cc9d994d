/*
 * Pairs a formatted number with a unit suffix. The unit defaults to empty, so getDisplayText shows
 * only the number unless 亿 or 万 has been set.
 */
package com.wellebex.winner.navigation;

public class FormattedAmount
{

    public static String unitYi="亿";
    public static String unitWan="万";

    private String number;
    private String unit="";

    public String getUnit()
    {
        return unit;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getDisplayText()
    {
        return this.number + this.unit;
    }

}
