/*
 * Remote views service that gives the widget list a new task-list factory for each request, built
 * on the application context from the intent carrying the bucket and widget ids.
 */
package com.taltelor.donow.app.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class TaskListWidgetListService extends RemoteViewsService {

    public static final String BUCKET_ID = "com.taltelor.donow.app.TaskListWidgetListService.BUCKET_ID";

    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TaskListWidgetListRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
