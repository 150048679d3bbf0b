package com.taltelor.donow.app.model;

/**
 * A drawer entry: its label and icon, and whether its configure mode (add and delete buttons) is
 * on.
 */
public class NavGroup {
	private final String name;
	private final int iconRes;
	private boolean configEnabled;

	public NavGroup(String name, int iconRes) {
		this.name = name;
		this.iconRes = iconRes;
	}

	public String getName() {
		return name;
	}

	public int getIconRes() {
		return iconRes;
	}

	public boolean isConfigEnabled() {
		return configEnabled;
	}

	public void setConfigEnabled(boolean configEnabled) {
		this.configEnabled = configEnabled;
	}
}
