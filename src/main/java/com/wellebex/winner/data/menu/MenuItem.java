package com.wellebex.winner.data.menu;

public class MenuItem {
}
