/*
 * A name paired with a value; as a ValueHolder it reports only the value, and name is read as a
 * public field.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.winner.data.ValueHolder;

public class NamedValue implements ValueHolder
{
	public String value;
	public String name;

	public NamedValue(String name, String value)
	{
		this.name = name;
		this.value = value;
	}


	@Override
	public String getValue()
	{
		return value;
	}
}
