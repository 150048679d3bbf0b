/*
 * Context wrapper used while remote views inflate. Any request for another package's context is
 * answered with a context for the app's own package, taken from the wrapped base context. That
 * context is returned inside a RemotePackageContext built together with this wrapper.
 */
package com.taltelor.donow.app.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

final class PackageContextWrapper extends ContextWrapper {
    /**
     * Only its package name is read, and it is the name used for every createPackageContext call.
     */
    final Context appContext;

    PackageContextWrapper(TaskListRemoteView remoteView, Context base,
                          Context context) {
        super(base);
        this.appContext = context;
    }

    // Always resolves the package context of the app itself, whatever package is asked for
    @Override
    public final Context createPackageContext(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return new RemotePackageContext(this, getBaseContext().createPackageContext(this.appContext.getPackageName(),
                flags));
    }
}
