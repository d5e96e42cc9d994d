/*
 * Contract for being told which index was selected.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface IndexListener
{
    public void onIndexSelected(int index);
}
