package com.taltelor.donow.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A simple cache of view IDs to aid in view recycling
 */
final class GroupViewHolder {
    View rowContainer;
    View childContainer;
    public TextView expandIcon;
    TextView countText;
    public ImageView iconView;
    public ImageView iconView2;
    TextView nameText;
    TextView summaryText;
    /**
     * enableButton, doneButton and saveButton are toggled by the config click listeners; at most
     * Enable, or Done and Save, are visible.
     */
    View enableButton;
    View doneButton;
    public View saveButton;
}
