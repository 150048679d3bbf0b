package com.taltelor.donow.app.widget;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The app's package context as PackageContextWrapper hands it to a remote view; it serves the
 * app's own resources and classes.
 */
final class RemotePackageContext extends ContextWrapper {
    RemotePackageContext(PackageContextWrapper wrapper, Context packageContext) {
        super(packageContext);
    }
}
