// Stand-in for LitePal's LitePalSupport (org.litepal:core is served by no Maven repository): a model saved as one row of its table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A model whose columns are its fields (see {@link TableMapping}); its table is named after its
 * class and is created from assets/litepal.xml.
 */
public class LitePalSupport {

    /**
     * Row id of this object, 0 while unsaved. Not transient, so a Gson copy of a stored row still
     * points at that row (as with LitePal).
     */
    long baseObjId;

    /**
     * Inserts this object, or updates its row when it was loaded or saved before.
     *
     * @return false when the database refused the row (e.g. a NOT NULL or UNIQUE column)
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        ContentValues values = TableMapping.toValues(this);
        String table = TableMapping.tableName(getClass());
        if (baseObjId > 0) {
            // A constraint failure in update throws here, while LitePal's save catches any failure
            // and returns false.
            db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        TableMapping.assignId(this, id);
        return true;
    }

    /**
     * Updates every row matching the condition (first element: where clause with ? marks, then
     * its arguments) with this object's values, or saves this object when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        SQLiteDatabase db = LitePal.getDatabase();
        String table = TableMapping.tableName(getClass());
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        List<Long> ids = new ArrayList<>();
        Cursor cursor = db.query(table, new String[]{"id"}, conditions[0], args, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        if (ids.isEmpty()) {
            return save();
        }
        db.update(table, TableMapping.toValues(this), conditions[0], args);
        TableMapping.assignId(this, ids.get(0));
        return true;
    }

    /**
     * Deletes this object's row; afterwards the object counts as unsaved.
     *
     * @return the number of rows deleted
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        // Only this row is deleted in this stub; LitePal's delete also removes the rows of
        // associated models.
        int rows = LitePal.getDatabase().delete(TableMapping.tableName(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
