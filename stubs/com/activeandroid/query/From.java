/*
 * Stand-in for ActiveAndroid's From (ActiveAndroid is not served by a registry): builds the SQL of
 * a Select or Delete, with the where arguments bound as parameters, and runs it.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.content.ContentProvider;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private final String mTable;
    private final String mColumns;
    private final boolean mDelete;
    private final List<String> mJoins = new ArrayList<String>();
    private final List<String> mWhere = new ArrayList<String>();
    private final List<Object> mArguments = new ArrayList<Object>();
    private String mGroupBy;
    private String mOrderBy;
    private String mLimit;

    From(Class<? extends Model> type, String columns, boolean delete) {
        mType = type;
        mTable = Cache.getTableName(type);
        mColumns = columns;
        mDelete = delete;
    }

    From addJoin(String join) {
        mJoins.add(join);
        return this;
    }

    public Join join(Class<? extends Model> table) {
        return new Join(this, Cache.getTableName(table));
    }

    /**
     * Each call adds one clause, which toSql joins to the others with AND, each in parentheses;
     * this stub has no or(), and(), offset() or having(), which ActiveAndroid's From offers.
     */
    public From where(String clause, Object... args) {
        mWhere.add(clause);
        for (Object arg : args) {
            mArguments.add(arg);
        }
        return this;
    }

    public From groupBy(String groupBy) {
        mGroupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        mLimit = Integer.toString(limit);
        return this;
    }

    public String toSql() {
        StringBuilder sql = new StringBuilder(mDelete ? "DELETE " : "SELECT ")
                .append(mDelete ? "" : (mColumns != null ? mColumns : mTable + ".*") + " ")
                .append("FROM ").append(mTable);
        for (String join : mJoins) {
            sql.append(' ').append(join);
        }
        for (int i = 0; i < mWhere.size(); i++) {
            sql.append(i == 0 ? " WHERE (" : " AND (").append(mWhere.get(i)).append(')');
        }
        if (mGroupBy != null) {
            sql.append(" GROUP BY ").append(mGroupBy);
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        if (mLimit != null) {
            sql.append(" LIMIT ").append(mLimit);
        }
        return sql.toString();
    }

    public String[] getArguments() {
        String[] args = new String[mArguments.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = mArguments.get(i);
            if (value instanceof Model) {
                value = ((Model) value).getId();
            } else if (value instanceof Boolean) {
                value = ((Boolean) value) ? 1 : 0;
            } else if (value instanceof java.util.Date) {
                value = ((java.util.Date) value).getTime();
            }
            args[i] = String.valueOf(value);
        }
        return args;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        if (mDelete) {
            Cache.openDatabase().execSQL(toSql(), getArguments());
            Cache.getContext().getContentResolver().notifyChange(ContentProvider.createUri(mType, null), null);
            return null;
        }
        List<T> rows = new ArrayList<T>();
        Cursor cursor = Cache.openDatabase().rawQuery(toSql(), getArguments());
        try {
            while (cursor.moveToNext()) {
                T model = (T) newModel();
                model.loadFromCursor(cursor);
                rows.add(model);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public <T extends Model> T executeSingle() {
        if (!mDelete) {
            limit(1);
        }
        List<T> rows = execute();
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    private Model newModel() {
        try {
            return mType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mType.getName(), e);
        }
    }
}
