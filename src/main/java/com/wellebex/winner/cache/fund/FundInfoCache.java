package com.wellebex.winner.cache.fund;

import com.wellebex.winner.application.base.AppCore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fund companies the fund market lists, from the config: "fund_company_names"
 * ("code:name,...") and "fund_all_company_code", the code that stands for all of them.
 */
public class FundInfoCache {

	private static FundInfoCache instance;

	public static synchronized FundInfoCache getInstance() {
		if (instance == null) {
			instance = new FundInfoCache();
		}
		return instance;
	}

	public Map<String, String> getBankNames() {
		Map<String, String> names = new LinkedHashMap<String, String>();
		String list = AppCore.getInstance().getConfigManager().getString("fund_company_names");
		if (list != null) {
			for (String entry : list.split(",")) {
				int colon = entry.indexOf(':');
				if (colon > 0) {
					names.put(entry.substring(0, colon).trim(), entry.substring(colon + 1).trim());
				}
			}
		}
		return names;
	}

	public String getAllCompanyCode() {
		String code = AppCore.getInstance().getConfigManager().getString("fund_all_company_code");
		return code == null ? "0" : code;
	}
}
