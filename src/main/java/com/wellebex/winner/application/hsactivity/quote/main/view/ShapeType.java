package com.wellebex.winner.application.hsactivity.quote.main.view;

/** The shapes the brush draws on the landscape K-line chart. */
public enum ShapeType {
	LineShape
}
