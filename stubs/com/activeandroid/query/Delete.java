/*
 * Stand-in for ActiveAndroid's Delete (ActiveAndroid is not served by a registry): starts a
 * DELETE from a model's table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, null, true);
    }
}
