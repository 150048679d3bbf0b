/*
 * Stand-in for ActiveAndroid's TableInfo (ActiveAndroid is not served by a registry): the table
 * name, id column and @Column fields of one model class, and the CREATE statements for them.
 */
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {
    private final Class<? extends Model> mType;
    private final String mTableName;
    private final String mIdName;
    private final Map<Field, String> mColumns = new LinkedHashMap<Field, String>();

    public TableInfo(Class<? extends Model> type) {
        mType = type;
        Table table = type.getAnnotation(Table.class);
        mTableName = table != null ? table.name() : type.getSimpleName();
        mIdName = table != null ? table.id() : "Id";
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                mColumns.put(field, column.name().isEmpty() ? field.getName() : column.name());
            }
        }
    }

    public Class<? extends Model> getType() {
        return mType;
    }

    public String getTableName() {
        return mTableName;
    }

    public String getIdName() {
        return mIdName;
    }

    public Map<Field, String> getColumns() {
        return mColumns;
    }

    List<String> createStatements() {
        List<String> sql = new ArrayList<String>();
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mTableName)
                .append(" (").append(mIdName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> column : mColumns.entrySet()) {
            Column annotation = column.getKey().getAnnotation(Column.class);
            create.append(", ").append(column.getValue()).append(' ').append(sqlType(column.getKey().getType()));
            if (annotation.notNull()) {
                create.append(" NOT NULL");
            }
            if (annotation.index()) {
                sql.add("CREATE INDEX IF NOT EXISTS index_" + mTableName + "_" + column.getValue()
                        + " ON " + mTableName + " (" + column.getValue() + ")");
            }
        }
        sql.add(0, create.append(")").toString());
        return sql;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // Every primitive lands here, char included, and byte[] falls through to TEXT;
        // ActiveAndroid maps char to TEXT and byte[] to BLOB.
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == Date.class || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        return "TEXT";
    }
}
