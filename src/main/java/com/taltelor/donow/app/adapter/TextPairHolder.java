package com.taltelor.donow.app.adapter;

import android.widget.TextView;

/**
 * A simple cache of view IDs to aid in view recycling
 */
final class TextPairHolder {

    /**
     * The two text views of a two-line row, found once per inflated row.
     */
    TextView primaryText;

    TextView secondaryText;

}
