/*
 * Stand-in for ActiveAndroid's Select (ActiveAndroid is not served by a registry): starts a
 * SELECT over a model's table, of all its columns or of the given column list.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    private final String mColumns;

    public Select() {
        mColumns = null;
    }

    public Select(String columns) {
        mColumns = columns;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, mColumns, false);
    }
}
