/*
 * Enters config mode for a drawer group. It sets the group's config flag, shows the done and save
 * buttons, hides the enable button, then has the adapter redraw the list.
 */
package com.taltelor.donow.app.adapter;

import android.view.View;

import com.taltelor.donow.app.model.NavGroup;

final class ConfigEnableClickListener implements View.OnClickListener {

    private DrawerNavAdapter adapter;
    private NavGroup group;
    private GroupViewHolder holder;

    ConfigEnableClickListener(DrawerNavAdapter adapter, NavGroup group, GroupViewHolder holder) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        group.setConfigEnabled(true);
        holder.doneButton.setVisibility(View.VISIBLE);
        holder.enableButton.setVisibility(View.GONE);
        holder.saveButton.setVisibility(View.VISIBLE);
        // The adapter rebinds all rows after the flag changes, so rows bound from the group state
        // match the buttons set here.
        adapter.notifyDataSetChanged();
    }

}
