/*
 * Contract for components whose content can be reloaded on demand.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface Refreshable
{
    public void refresh();
}
