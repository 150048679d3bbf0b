/*
 * Stand-in for ActiveAndroid's ContentProvider (ActiveAndroid is not served by a registry): a
 * provider over the model tables whose URIs are content://<authority>/<table>[/<id>].
 */
package com.activeandroid.content;

import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Configuration;
import com.activeandroid.Model;

/**
 * Leaves query, insert, update, delete and getType abstract; ActiveAndroid's provider implements
 * them over the model tables.
 */
public abstract class ContentProvider extends android.content.ContentProvider {
    private static String sAuthority;

    @Override
    public boolean onCreate() {
        ActiveAndroid.initialize(getConfiguration());
        sAuthority = getAuthority();
        return true;
    }

    protected String getAuthority() {
        return getContext().getPackageName();
    }

    protected Configuration getConfiguration() {
        return new Configuration.Builder(getContext()).create();
    }

    public static Uri createUri(Class<? extends Model> type, Long id) {
        StringBuilder uri = new StringBuilder("content://").append(sAuthority).append('/')
                .append(Cache.getTableName(type).toLowerCase());
        if (id != null) {
            uri.append('/').append(id);
        }
        return Uri.parse(uri.toString());
    }
}
