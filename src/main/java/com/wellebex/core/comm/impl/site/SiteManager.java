package com.wellebex.core.comm.impl.site;

public class SiteManager {
}
