package com.wellebex.winner.views;

public class PointFlipper {
}
