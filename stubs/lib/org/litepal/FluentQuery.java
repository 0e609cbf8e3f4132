// Stand-in for LitePal's FluentQuery (org.litepal:core is served by no Maven repository): a where/order query on a model's table.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.TableMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Built by {@link LitePal#where(String...)}: the first condition is the where clause with ? marks,
 * the rest are its arguments, bound as parameters.
 */
public class FluentQuery {

    private final String where;
    private final String[] args;
    private String orderBy;

    FluentQuery(String... conditions) {
        boolean none = conditions == null || conditions.length == 0;
        where = none ? null : conditions[0];
        args = none ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Sort clause, e.g. "id desc". */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = LitePal.getDatabase().query(TableMapping.tableName(modelClass), null, where, args,
                null, null, orderBy == null ? "id" : orderBy);
        try {
            while (cursor.moveToNext()) {
                rows.add(TableMapping.fromCursor(cursor, modelClass));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
