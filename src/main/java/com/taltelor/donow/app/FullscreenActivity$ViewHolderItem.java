package com.taltelor.donow.app;

import android.app.Activity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taltelor.donow.app.view.TaskViewHolderItem;

public class FullscreenActivity$ViewHolderItem extends TaskViewHolderItem {
    @InjectView(R.id.fullscreen_nextTask)
    public TextView taskNext;

    public FullscreenActivity$ViewHolderItem(Activity activity) {
        // Looks up views in the activity, so it must run after setContentView.
        ButterKnife.inject(this, activity);
    }
}
