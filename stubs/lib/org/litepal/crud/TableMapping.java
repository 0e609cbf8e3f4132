// Stand-in for LitePal's model-to-table mapping (org.litepal:core is served by no Maven repository).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps a {@link LitePalSupport} subclass to its table: the table is named after the class, every
 * non-static, non-transient field of a plain type (String, numbers, boolean) is a column, a List
 * of plain values is kept as JSON text, other types (objects, maps, lists of objects) are not
 * stored. A field named id holds the row id.
 */
public final class TableMapping {

    private static final Gson GSON = new Gson();

    private TableMapping() {
    }

    public static String tableName(Class<?> model) {
        return model.getSimpleName();
    }

    /** The CREATE TABLE statement for a model class. */
    public static String createSql(Class<?> model) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(model))
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(model)) {
            sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field));
            Column column = field.getAnnotation(Column.class);
            if (column != null && !column.nullable()) {
                sql.append(" NOT NULL");
            }
            if (column != null && column.unique()) {
                sql.append(" UNIQUE");
            }
        }
        return sql.append(")").toString();
    }

    static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof List) {
                    // LitePal keeps a list of plain values in a table of its own, one row per
                    // item; this stub writes the whole list as one JSON text column.
                    values.put(name, GSON.toJson(value));
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Builds one object from the cursor's current row. */
    public static <T> T fromCursor(Cursor cursor, Class<T> model) {
        try {
            Constructor<T> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : columns(model)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (type == String.class) {
                    value = cursor.getString(index);
                } else if (List.class.isAssignableFrom(type)) {
                    value = GSON.fromJson(cursor.getString(index), field.getGenericType());
                } else if (type == boolean.class || type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == int.class || type == Integer.class) {
                    value = cursor.getInt(index);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(index);
                } else if (type == short.class || type == Short.class) {
                    value = cursor.getShort(index);
                } else if (type == float.class || type == Float.class) {
                    value = cursor.getFloat(index);
                } else {
                    value = cursor.getDouble(index);
                }
                field.set(object, value);
            }
            if (object instanceof LitePalSupport) {
                assignId((LitePalSupport) object, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + model.getName(), e);
        }
    }

    /** Marks the object as stored in row id, and copies the id into its id field if it has one. */
    static void assignId(LitePalSupport model, long id) {
        model.baseObjId = id;
        try {
            for (Class<?> c = model.getClass(); c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (isIdField(field)) {
                        field.setAccessible(true);
                        Class<?> type = field.getType();
                        field.set(model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
                        return;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored fields of a model class (subclass first), the id field left out. */
    static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = model; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || isIdField(field) || sqlType(field) == null || !names.add(field.getName().toLowerCase())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isIdField(Field field) {
        Class<?> type = field.getType();
        // LitePal also takes a field named _id as the id field; in this stub only id counts.
        return "id".equalsIgnoreCase(field.getName())
                && (type == int.class || type == Integer.class || type == long.class || type == Long.class);
    }

    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return "TEXT";
        }
        if (type == boolean.class || type == Boolean.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class || type == short.class || type == Short.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (List.class.isAssignableFrom(type) && field.getGenericType() instanceof ParameterizedType) {
            Type item = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            if (item == String.class || item == Boolean.class
                    || (item instanceof Class && Number.class.isAssignableFrom((Class<?>) item))) {
                return "TEXT";
            }
        }
        // Date and byte[] fields, which LitePal stores as columns, get no type here and so are
        // left out of the table.
        return null;
    }
}
