package com.wellebex.winner.model;

/**
 * A function of a grid that a screen fills itself: a FunctionItem whose target screen is set as
 * its activity id.
 */
public class GridItem extends FunctionItem {

	public String getActivityId() {
		return getJumpId();
	}

	public void setActivityId(String activityId) {
		setJumpId(activityId);
	}
}
