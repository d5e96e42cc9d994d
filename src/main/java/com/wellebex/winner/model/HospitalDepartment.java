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

	/** From "name;telephone;address;mapLocation;url", as the 营业部 screen saves it; null for blank text. */
	public static HospitalDepartment parse(String text) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		String[] f = text.split(";", -1);
		HospitalDepartment d = new HospitalDepartment();
		d.name = f[0];
		d.telephone = f.length > 1 ? f[1] : "";
		d.tel = d.telephone;
		d.address = f.length > 2 ? f[2] : "";
		d.mapLocation = f.length > 3 ? f[3] : "";
		d.url = f.length > 4 ? f[4] : "";
		return d;
	}

	@Override
	public String toString() {
		return name + ";" + telephone + ";" + address + ";" + mapLocation + ";" + url;
	}
}
