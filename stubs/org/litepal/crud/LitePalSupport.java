// Stand-in for LitePal (not served here): base of models whose rows live in Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public abstract class LitePalSupport {
    /** Row id; 0 until the model has been saved. */
    private long id;

    /** Inserts the row, or updates it when it was already saved; false when the database refuses it. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = getClass().getSimpleName();
        List<Field> fields = columns(getClass());
        // The table is made on the first save, not from the litepal.xml mapping list as in
        // LitePal.
        createTable(db, table, fields);
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                put(values, field.getName(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        if (id > 0) {
            if (values.size() == 0
                    || db.update(table, values, "id = ?", new String[] {String.valueOf(id)}) > 0) {
                return true;
            }
        }
        long rowId = db.insert(table, "id", values);
        if (rowId == -1) {
            return false;
        }
        id = rowId;
        return true;
    }

    /** Deletes the row by its id; returns the number of rows deleted. */
    public int delete() {
        if (id <= 0) {
            return 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        int deleted = db.delete(getClass().getSimpleName(), "id = ?", new String[] {String.valueOf(id)});
        id = 0;
        return deleted;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int mods = field.getModifiers();
            if (Modifier.isStatic(mods) || Modifier.isTransient(mods) || field.isSynthetic()
                    || "id".equals(field.getName()) || sqlType(field.getType()) == null) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static void createTable(SQLiteDatabase db, String table, List<Field> fields) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    /**
     * Date fields, which LitePal stores, get no column here, so they are not saved.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        }
    }
}
