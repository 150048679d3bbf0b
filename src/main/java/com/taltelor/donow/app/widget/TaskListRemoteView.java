/*
 * RemoteViews subclass whose apply inflates through a PackageContextWrapper, so package-context
 * lookups during inflation resolve to the app's own package.
 */
package com.taltelor.donow.app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

public class TaskListRemoteView extends RemoteViews {
    public TaskListRemoteView(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    @Override
    public View apply(Context context, ViewGroup parent) {
        // The same context serves as both base and app context, so its own package name is the one
        // always resolved.
        return super.apply(new PackageContextWrapper(this, context, context),
                parent);
    }
}
