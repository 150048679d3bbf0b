/*
 * Stand-in for ActiveAndroid's Model (ActiveAndroid is not served by a registry): a row of the
 * table that @Table names, with its @Column fields. Dates and booleans are stored as integers and
 * a field that holds another Model is stored as that model's row id. Saving or deleting a row
 * notifies the observers of its provider URI.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.content.ContentProvider;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<Field, String> column : info.getColumns().entrySet()) {
                putValue(values, column.getValue(), column.getKey().get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = Cache.openDatabase();
        if (mId == null) {
            // insertOrThrow raises SQLException when the insert fails, whereas ActiveAndroid's
            // save calls insert and keeps its -1 result as the id.
            mId = db.insertOrThrow(info.getTableName(), null, values);
        } else {
            db.update(info.getTableName(), values, info.getIdName() + " = ?", new String[]{mId.toString()});
        }
        notifyChange(getClass(), mId);
        return mId;
    }

    /** Tells the observers of the model's provider URI that a row changed. */
    static void notifyChange(Class<? extends Model> type, Long id) {
        if (Cache.getContext() != null) {
            Cache.getContext().getContentResolver().notifyChange(ContentProvider.createUri(type, id), null);
        }
    }

    public final void delete() {
        if (mId != null) {
            delete(getClass(), mId);
        }
    }

    public static void delete(Class<? extends Model> type, long id) {
        TableInfo info = Cache.getTableInfo(type);
        Cache.openDatabase().delete(info.getTableName(), info.getIdName() + " = ?", new String[]{Long.toString(id)});
        notifyChange(type, id);
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        TableInfo info = Cache.getTableInfo(type);
        Cursor cursor = Cache.openDatabase().rawQuery("SELECT * FROM " + info.getTableName()
                + " WHERE " + info.getIdName() + " = ?", new String[]{Long.toString(id)});
        try {
            return cursor.moveToFirst() ? fromCursor(type, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            model.loadFromCursor(cursor);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = Cache.getTableInfo(getClass());
        int idIndex = cursor.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        try {
            for (Map.Entry<Field, String> column : info.getColumns().entrySet()) {
                int index = cursor.getColumnIndex(column.getValue());
                if (index < 0) {
                    continue;
                }
                Field field = column.getKey();
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (type == String.class) {
                    field.set(this, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(this, cursor.getFloat(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else if (type == Date.class) {
                    field.set(this, new Date(cursor.getLong(index)));
                } else if (Model.class.isAssignableFrom(type)) {
                    field.set(this, load((Class<? extends Model>) type, cursor.getLong(index)));
                } else {
                    // Other field types, enums among them, get the column's string, so field.set
                    // throws IllegalArgumentException for any type that is not String;
                    // ActiveAndroid reads enums back by name.
                    field.set(this, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putValue(ContentValues values, String name, Object value) {
        Object stored = toSqlValue(value);
        if (stored == null) {
            values.putNull(name);
        } else if (stored instanceof Long) {
            values.put(name, (Long) stored);
        } else if (stored instanceof Double) {
            values.put(name, (Double) stored);
        } else {
            values.put(name, stored.toString());
        }
    }

    /** The value as SQLite stores it: a Long, a Double, a String or null. */
    static Object toSqlValue(Object value) {
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? null : value.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return mId != null && other instanceof Model && other.getClass() == getClass()
                && mId.equals(((Model) other).mId);
    }

    @Override
    public int hashCode() {
        return mId != null ? getClass().hashCode() * 31 + mId.hashCode() : super.hashCode();
    }
}
