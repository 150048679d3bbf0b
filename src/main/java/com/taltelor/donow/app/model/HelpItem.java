/*
 * Holds one help entry: a plain heading and a description turned once from HTML markup into styled
 * Spanned text in the constructor.
 */
package com.taltelor.donow.app.model;

import android.text.Html;
import android.text.Spanned;

public class HelpItem {
	private final CharSequence heading;
	private final Spanned description;
	
	public HelpItem(CharSequence helpHeading, CharSequence helpDescribed) {
		heading = helpHeading;
		description = Html.fromHtml(helpDescribed.toString());
	};
	
	public Spanned getDescription() {
			return description;
	}
	public CharSequence getHeading() {
			return heading;
	}	
}
