package com.taltelor.donow.app.adapter;

import android.widget.TextView;

/**
 * A simple cache of view IDs to aid in view recycling
 */
final class QuadTextHolder {

    /**
     * The four text views of one task row, looked up once and reused.
     */
    TextView nameText;

    TextView timeSpentText;
    TextView durationText;
    TextView otherText;

}
