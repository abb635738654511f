// Stand-in for LitePal (not served here): rows in Android's SQLite.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public final class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    /** Keeps the application context and opens (or creates) litepal.db; tables are made on first use. */
    public static void initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        // The name and version are fixed here, while LitePal reads them from litepal.xml and
        // creates the listed tables itself.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase();
    }

    /** The open database; initialize(Context) must have run. */
    public static SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return helper.getWritableDatabase();
    }

    /** All rows of the model's table in insertion order, as new instances filled by reflection. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = getDatabase();
        String table = modelClass.getSimpleName();
        Cursor exists = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {table});
        try {
            if (!exists.moveToFirst()) {
                // A model never saved through this stub has no table yet, so it yields an empty
                // list.
                return rows;
            }
        } finally {
            exists.close();
        }
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" ORDER BY id", null);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = column(modelClass, cursor.getColumnName(i));
                    if (field != null && !cursor.isNull(i)) {
                        // Only String, numeric and boolean fields are filled; LitePal also reads
                        // Date fields, which stay unset here.
                        field.set(row, read(cursor, i, field.getType()));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build " + modelClass.getName() + " rows", e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Field column(Class<?> modelClass, String name) {
        try {
            Field field = "id".equals(name) && LitePalSupport.class.isAssignableFrom(modelClass)
                    ? LitePalSupport.class.getDeclaredField("id")
                    : modelClass.getDeclaredField(name);
            int mods = field.getModifiers();
            if (Modifier.isStatic(mods) || Modifier.isTransient(mods)) {
                return null;
            }
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(i);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(i);
        }
        return null;
    }
}
