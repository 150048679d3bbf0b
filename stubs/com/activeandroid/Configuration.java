/*
 * Stand-in for ActiveAndroid's Configuration (ActiveAndroid is not served by a registry). The
 * database name, version and model classes come from the application's manifest meta-data
 * AA_DB_NAME, AA_DB_VERSION and AA_MODELS (a comma-separated list of class names).
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {
    private final Context mContext;
    private final String mDatabaseName;
    private final int mDatabaseVersion;
    private final List<Class<? extends Model>> mModelClasses;

    private Configuration(Context context, String name, int version, List<Class<? extends Model>> models) {
        mContext = context;
        mDatabaseName = name;
        mDatabaseVersion = version;
        mModelClasses = models;
    }

    public Context getContext() {
        return mContext;
    }

    public String getDatabaseName() {
        return mDatabaseName;
    }

    public int getDatabaseVersion() {
        return mDatabaseVersion;
    }

    public List<Class<? extends Model>> getModelClasses() {
        return mModelClasses;
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        @SuppressWarnings("unchecked")
        public Configuration create() {
            Bundle meta = null;
            try {
                ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(
                        mContext.getPackageName(), PackageManager.GET_META_DATA);
                meta = info.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                // no meta-data: the defaults below apply
            }
            if (meta == null) {
                meta = new Bundle();
            }
            List<Class<? extends Model>> models = new ArrayList<Class<? extends Model>>();
            // Without AA_MODELS the list stays empty and Cache creates no tables, whereas
            // ActiveAndroid then scans the app's classes for Model subclasses.
            String names = meta.getString("AA_MODELS", "");
            for (String name : names.split(",")) {
                if (name.trim().isEmpty()) {
                    continue;
                }
                try {
                    models.add((Class<? extends Model>) Class.forName(name.trim(), true, mContext.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    // An unknown name stops create with IllegalStateException; ActiveAndroid logs
                    // it and skips the class.
                    throw new IllegalStateException("AA_MODELS names an unknown class: " + name, e);
                }
            }
            return new Configuration(mContext, meta.getString("AA_DB_NAME", "Application.db"),
                    meta.getInt("AA_DB_VERSION", 1), models);
        }
    }
}
