package com.wellebex.winner.data.cache;

/**
 * The trade login of this run: the account typed and whether it logged in.
 */
public class UserCache {
	public static String loginAccount;
	public static boolean isLogin;
}
