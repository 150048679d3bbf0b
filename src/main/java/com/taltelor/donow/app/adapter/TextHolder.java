package com.taltelor.donow.app.adapter;

import android.widget.TextView;

/**
 * A simple cache of view IDs to aid in view recycling
 */
final class TextHolder {

    /**
     * The single text view of a one-line row.
     */
    TextView text;

}
