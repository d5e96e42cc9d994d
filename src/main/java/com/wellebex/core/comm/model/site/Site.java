package com.wellebex.core.comm.model.site;

/**
 * One server site of the settings: "host:5001:tcpPort:5002:sslPort:name" (5001 and 5002 name the
 * port that follows them), or plainly "host:port" or "host:port:name".
 */
public class Site {
	public static final String TCP_KEY = "5001";
	public static final String SSL_KEY = "5002";

	private final String config;
	private final String host;
	private int tcpPort = -1;
	private int sslPort = -1;
	private String name = "";

	/** @throws IllegalArgumentException when the text names no host or no port */
	public Site(String config) {
		this.config = config == null ? "" : config.trim();
		String[] parts = this.config.split(":");
		host = parts[0].trim();
		for (int i = 1; i < parts.length; i++) {
			String p = parts[i].trim();
			boolean hasNext = i + 1 < parts.length && isNumber(parts[i + 1].trim());
			if (TCP_KEY.equals(p) && hasNext) {
				tcpPort = Integer.parseInt(parts[++i].trim());
			} else if (SSL_KEY.equals(p) && hasNext) {
				sslPort = Integer.parseInt(parts[++i].trim());
			} else if (isNumber(p)) {
				if (tcpPort < 0) {
					tcpPort = Integer.parseInt(p);
				}
			} else if (i == parts.length - 1) {
				name = p;
			}
		}
		if (sslPort < 0) {
			sslPort = tcpPort;
		}
		if (host.length() == 0 || tcpPort <= 0) {
			throw new IllegalArgumentException("not a site: " + config);
		}
	}

	private static boolean isNumber(String s) {
		if (s.length() == 0 || s.length() > 9) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public String getConfig() {
		return config;
	}

	public String getHost() {
		return host;
	}

	public int getTcpPort() {
		return tcpPort;
	}

	public int getSslPort() {
		return sslPort;
	}

	/** The port for a connect type: 1 (network_type "tcp") the tcp port, else the ssl port. */
	public int getPort(int connectType) {
		return connectType == 1 ? tcpPort : sslPort;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return host + ":" + tcpPort;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Site && getAddress().equals(((Site) o).getAddress());
	}

	@Override
	public int hashCode() {
		return getAddress().hashCode();
	}

	@Override
	public String toString() {
		return config;
	}
}
