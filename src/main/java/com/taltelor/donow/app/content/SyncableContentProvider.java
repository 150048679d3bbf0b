/*
 * Exposes each table ActiveAndroid knows through a content provider and narrows task reads to the
 * account chosen in settings. onCreate must run first: it initializes ActiveAndroid, stores the
 * authority that the URI builders and getType use, and registers three URI patterns per table.
 * Queries on the Task table get an account condition added to their selection. Queries on other
 * tables get one spliced into any "from tasks" text in their projection, and TIME_END URIs also
 * group rows by day. Insert, update and delete write straight to the database and notify
 * observers, so cursors from query refresh.
 */
package com.taltelor.donow.app.content;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Configuration;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.content.ContentProvider;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.fragment.SettingsFragment;
import com.taltelor.donow.app.model.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SyncableContentProvider extends ContentProvider {
    /**
     * Null until onCreate runs; the static URI builders read it.
     */
    private static String sAuthority;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Maps each URI code registered in onCreate to the model class of its table.
     */
    private static final SparseArray<Class<? extends Model>> TYPE_CODES = new SparseArray<Class<? extends Model>>();
    /**
     * getType fills this lazily, with one MIME string per URI code.
     */
    private static SparseArray<String> sMimeTypeCache = new SparseArray<String>();

    /**
     * Holds the TIME_END code of each table; a query on any of them is grouped by day.
     */
    private static List<Integer> GroupKeys;

    public static Uri createCustomUri(Class<? extends Model> type, String remote) {
        StringBuilder uri = new StringBuilder();
        uri.append("content://");
        uri.append(sAuthority);
        uri.append("/");
        uri.append(Cache.getTableName(type).toLowerCase());

        if (remote != null)
        {
            uri.append("/");
            uri.append(remote.toString());
        }

        return Uri.parse(uri.toString());
    }

    /**
     * Same shape as createCustomUri but with a numeric id, which matches the table/# pattern.
     */
    public static Uri createUri(Class<? extends Model> type, Long id)
    {
        StringBuilder uri = new StringBuilder();
        uri.append("content://");
        uri.append(sAuthority);
        uri.append("/");
        uri.append(Cache.getTableName(type).toLowerCase());

        if (id != null)
        {
            uri.append("/");
            uri.append(id.toString());
        }

        return Uri.parse(uri.toString());
    }

    private Class<? extends Model> getModelType(Uri uri)
    {
        int code = URI_MATCHER.match(uri);
        if (code != UriMatcher.NO_MATCH)
        {
            return TYPE_CODES.get(code);
        }
        return null;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // The selection is applied as given; unlike query, this adds no account condition.
        Class<? extends Model> type = getModelType(uri);
        int count = Cache
                .openDatabase()
                .delete(Cache.getTableName(type), selection, selectionArgs);
        // Observers of this URI, such as cursors returned by query, are told that the data
        // changed.
        notifyChange(uri);
        return count;
    }

    @Override
    protected String getAuthority()
    {
        return this.getContext().getString(R.string.sync_authority);
    }

    @Override
    protected Configuration getConfiguration()
    {
        return (new Configuration.Builder(getContext())).create();
    }

    /**
     * Synchronized because the MIME cache is a SparseArray shared by every caller of the provider.
     */
    @Override
    public synchronized String getType(Uri uri)
    {
        int code = URI_MATCHER.match(uri);
        String type = sMimeTypeCache.get(code);
        if (type != null)
        {
            return type;
        }

        Class<? extends Model> item = getModelType(uri);
        // Only the table/# codes (2+4i) are even, so they give "item", while table and TIME_END
        // codes give "dir"; table index 1 yields 5 dir, 6 item and 7 dir.
        boolean isItem = code % 2 == 0;

        StringBuilder mimeType = new StringBuilder();
        mimeType.append("vnd");
        mimeType.append(".");
        mimeType.append(sAuthority);
        mimeType.append(".");
        mimeType.append(isItem ? "item" : "dir");
        mimeType.append("/");
        mimeType.append("vnd");
        mimeType.append(".");
        mimeType.append(sAuthority);
        mimeType.append(".");
        mimeType.append(Cache.getTableName(item));

        sMimeTypeCache.append(code, mimeType.toString());
        return mimeType.toString();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        Uri result = null;

        Class<? extends Model> type = getModelType(uri);
        Long id = Cache
                .openDatabase()
                .insert(Cache.getTableName(type), null, values);

        // A failed insert returns -1, so no item URI is built and no change is sent.
        if ((id != null) && (id > 0))
        {
            result = createUri(type, id);
            notifyChange(result);
        }

        return result;
    }

    public static final String URI_TIME_END = "TIME_END";

    @Override
    public boolean onCreate()
    {
        // The base provider gives ActiveAndroid's own createUri this authority too.
        super.onCreate();
        // The table list read below comes from the cache that this initialization fills.
        ActiveAndroid.initialize(getConfiguration());
        sAuthority = getAuthority();
        List<TableInfo> tableInfos = new ArrayList<TableInfo>(Cache.getTableInfos());
        TableInfo tableInfo;
        int tableInfoIndex, uriCodeIndex, typeCodeIndex, timeCodeIndex;

        Integer[] ids = new Integer[tableInfos.size()];

        for (int i = 0, size = tableInfos.size(); i < size; i++) {
            tableInfoIndex = i;
            // Codes step by four per table: index 0 gives 1, 2 and 3, and index 1 gives 5, 6 and
            // 7, so multiples of four are never assigned.
            uriCodeIndex = 1 + (tableInfoIndex << 2);
            typeCodeIndex = uriCodeIndex + 1;
            timeCodeIndex = uriCodeIndex + 2;

            ids[i] = timeCodeIndex;

            tableInfo = tableInfos.get(tableInfoIndex);

            URI_MATCHER.addURI(sAuthority, tableInfo.getTableName().toLowerCase(), uriCodeIndex);
            TYPE_CODES.put(uriCodeIndex, tableInfo.getType());

            URI_MATCHER.addURI(sAuthority, tableInfo.getTableName().toLowerCase() + "/#", typeCodeIndex);
            TYPE_CODES.put(typeCodeIndex, tableInfo.getType());

            // The # pattern matches only digits, so the literal TIME_END segment never collides
            // with the id pattern.
            URI_MATCHER.addURI(sAuthority, tableInfo.getTableName().toLowerCase() + "/" + URI_TIME_END, timeCodeIndex);
            TYPE_CODES.put(timeCodeIndex, tableInfo.getType());
        }

        GroupKeys = Arrays.asList(ids);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Class<? extends Model> type = getModelType(uri);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // The default first entry stands for local tasks with no cloud account.
        String display_account = prefs.getString("sync_display_account", SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0]);
        if (type == Task.class) {
            // A null selection becomes empty so that the account clause can be appended.
            if (selection == null) {
                selection = "";
            }
            // only join with AND when there is an existing selection
            String joiner = selection.trim().isEmpty() ? "" : " AND ";
            // modify the query to only include the cloud_account
            if (display_account.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
                // match local
                selection += joiner + "Tasks.cloud_account IS NULL";
            } else {
                // match specific account
                selection += joiner + "Tasks.cloud_account = ?";

                // add account name to selectionArgs
                if (selectionArgs == null) {
                    selectionArgs = new String[]{display_account};
                } else {
                    String[] oldSelectionArgs = selectionArgs;
                    selectionArgs = new String[oldSelectionArgs.length + 1];

                    for (int i = 0; i < oldSelectionArgs.length; i++) {
                        selectionArgs[i] = oldSelectionArgs[i];
                    }

                    // The account argument goes last because its placeholder is appended last:
                    // selection "status = ?" with args {"3"} and account "work" becomes "status =
                    // ? AND Tasks.cloud_account = ?" with {"3", "work"}.
                    selectionArgs[selectionArgs.length - 1] = display_account;
                }
            }

            // add the cloud account to the query projection
            if (projection != null && projection.length > 0) {
                String[] append = {"Tasks.cloud_account"};
                String[] new_projection = new String[projection.length + 1];
                for (int i = 0; i < projection.length; i++) {
                    new_projection[i] = projection[i];
                }

                // Added last so that the caller's column indexes do not change.
                new_projection[new_projection.length - 1] = append[0];

                projection = new_projection;
            }
        } else {
            // search for the word "from tasks" and add
            // a check that the account matches the setting
            if (projection != null && projection.length > 0) {
                // The caller's array is left as it is, so a loader that queries again with it gets
                // one account condition.
                projection = projection.clone();
                String where_cloud_account;
                if (display_account.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
                    // "NULL" pairs with the IS operator below to select local tasks.
                    where_cloud_account = "NULL";
                } else {
                    // The account name is put into the SQL text rather than bound, so it is quoted
                    // and escaped here.
                    where_cloud_account = DatabaseUtils.sqlEscapeString(display_account);
                }

                String where_operator;
                if (display_account.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
                    where_operator = "IS";
                } else {
                    where_operator = "=";
                }

                for (int i = 0; i < projection.length; i++) {
                    // Any "where" in the entry sends it here, and only a literal "from tasks
                    // where" gets the condition, so an entry whose where belongs to another table
                    // stays unchanged.
                    if (projection[i].matches("(?i).*where.*")) {
                        // it contains a where clause - add where after
                        projection[i] = projection[i].replaceAll("(?i)(from tasks where)", "$1 Tasks.cloud_account " + where_operator + " " + where_cloud_account + " AND ");
                    } else {
                        // With the local account, "(select count(*) from tasks)" becomes "(select
                        // count(*) from tasks WHERE Tasks.cloud_account IS NULL )"; $1 keeps the
                        // original casing.
                        projection[i] = projection[i].replaceAll("(?i)(from tasks)", "$1 WHERE Tasks.cloud_account " + where_operator + " " + where_cloud_account + " ");
                    }
                }
            }
        }

        String tableName = Cache.getTableName(type);
        String groupBy = null;
        int uriCode = URI_MATCHER.match(uri);
        if (GroupKeys.indexOf(uriCode) >= 0)
        {
            // time_end holds milliseconds, so dividing by 1000 gives epoch seconds and date()
            // yields a UTC day: 86400000 becomes 86400 and is grouped under 1970-01-02.
            groupBy = "date(" + tableName + ".time_end/1000,'unixepoch')";
        }

        Cursor cursor =  Cache
                .openDatabase()
                .query(tableName,
                        projection,
                        selection,
                        selectionArgs,
                        groupBy,
                        null,
                        sortOrder);

        // Ties the cursor to the request URI so that change notifications on it refresh the
        // cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // As in delete, the selection is used as given, and observers of this URI are notified
        // after the write.
        Class<? extends Model> type = getModelType(uri);
        int count = Cache
                .openDatabase()
                .update(Cache.getTableName(type), values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }
}
