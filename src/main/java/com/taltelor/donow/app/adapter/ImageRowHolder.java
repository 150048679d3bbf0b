package com.taltelor.donow.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A simple cache of view IDs to aid in view recycling
 */
class ImageRowHolder {

    /**
     * Label and icon of one row, kept in the row's tag.
     */
    TextView label;

    ImageView  icon;

}
