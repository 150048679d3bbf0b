/*
 * Leaves config mode for a drawer group. It clears the group's config flag, hides the save and
 * done buttons, shows the enable button, then tells the adapter to redraw the list.
 */
package com.taltelor.donow.app.adapter;

import android.view.View;

import com.taltelor.donow.app.model.NavGroup;

final class ConfigDisableClickListener implements View.OnClickListener {

    private DrawerNavAdapter adapter;
    private NavGroup group;
    private GroupViewHolder holder;

    ConfigDisableClickListener(DrawerNavAdapter adapter, NavGroup group, GroupViewHolder holder) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        group.setConfigEnabled(false);
        holder.saveButton.setVisibility(View.GONE);
        holder.doneButton.setVisibility(View.GONE);
        holder.enableButton.setVisibility(View.VISIBLE);
        // Redrawing lets the adapter rebind every visible row from the group's new state, not only
        // the buttons changed above.
        adapter.notifyDataSetChanged();
    }

}
