/*
 * Stand-in for ActiveAndroid's Cache (ActiveAndroid is not served by a registry): holds the
 * context, the open database and the table information of every model class.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Cache {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<? extends Model>, TableInfo> sTables = new LinkedHashMap<Class<? extends Model>, TableInfo>();

    private Cache() {
    }

    /** Opens the database once per application; a new application (a new process) opens it anew. */
    static synchronized void initialize(Configuration configuration) {
        // ActiveAndroid, unlike this stub, ignores every initialize after the first until dispose,
        // whatever the context.
        if (sHelper != null && sContext == configuration.getContext()) {
            return;
        }
        dispose();
        sContext = configuration.getContext();
        for (Class<? extends Model> type : configuration.getModelClasses()) {
            sTables.put(type, new TableInfo(type));
        }
        sHelper = new SQLiteOpenHelper(sContext, configuration.getDatabaseName(), null,
                configuration.getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db);
            }
        };
    }

    private static void createTables(SQLiteDatabase db) {
        for (TableInfo info : sTables.values()) {
            for (String sql : info.createStatements()) {
                db.execSQL(sql);
            }
        }
    }

    static synchronized void dispose() {
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = null;
        sTables.clear();
        sContext = null;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        return sHelper.getWritableDatabase();
    }

    public static Context getContext() {
        return sContext;
    }

    public static Collection<TableInfo> getTableInfos() {
        return sTables.values();
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTables.put(type, info);
        }
        return info;
    }

    public static String getTableName(Class<? extends Model> type) {
        return getTableInfo(type).getTableName();
    }
}
