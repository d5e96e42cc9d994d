package com.wellebex.winner.views;

public class ProgressBarHelper {
}
