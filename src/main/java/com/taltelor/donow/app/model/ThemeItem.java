/*
 * Mutable holder of a theme entry's id, name, image resource id, current flag, description and
 * price, all set by the constructor; toString returns the name.
 */
package com.taltelor.donow.app.model;

public class ThemeItem {
	public String id;
	public String name;
	public int image;
	public boolean isCurrent = false;
	public String description;
	public String price;

	
	public ThemeItem(String itemId, String title, int imageResId,
			boolean selected, String themeDescription, String themePrice) {
		this.id = itemId;
		this.name = title;
		this.image = imageResId;
		this.isCurrent = selected;
		this.description = themeDescription;
		this.price = themePrice;
	}

	@Override
	public String toString() {
		return name;
	}

	
}
