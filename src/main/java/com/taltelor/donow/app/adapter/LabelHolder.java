package com.taltelor.donow.app.adapter;

import android.widget.TextView;

/**
 * A simple cache of view IDs to aid in view recycling
 */
final class LabelHolder {

    /**
     * The label's text view, found once per inflated row.
     */
    TextView text;
}
