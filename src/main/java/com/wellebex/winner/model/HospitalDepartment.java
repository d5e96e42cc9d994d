package com.wellebex.winner.model;

/**
 * A sales department (branch office): name, address, phones, web page and map location.
 */
public class HospitalDepartment {
	public String name;
	public String address;
	public String tel;
	public String telephone;
	public String url;
	public String mapLocation;

	/** From "name|address|telephone|url|mapLocation"; null for blank text. */
	public static HospitalDepartment parse(String text) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		String[] f = text.split("\\|", -1);
		HospitalDepartment d = new HospitalDepartment();
		d.name = f[0];
		d.address = f.length > 1 ? f[1] : "";
		d.telephone = f.length > 2 ? f[2] : "";
		d.tel = d.telephone;
		d.url = f.length > 3 ? f[3] : "";
		d.mapLocation = f.length > 4 ? f[4] : "";
		return d;
	}

	@Override
	public String toString() {
		return name + "|" + address + "|" + telephone + "|" + url + "|" + mapLocation;
	}
}
