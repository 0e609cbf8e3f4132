// Stand-in for LitePal (org.litepal:core is served by no Maven repository): a small ORM over Android's SQLite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.TableMapping;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The database named in assets/litepal.xml ({@code <dbname value>}, {@code <version value>},
 * {@code <list><mapping class>}), one table per listed model class.
 */
public class LitePal {

    private static SQLiteOpenHelper helper;

    /** Opens the database described by assets/litepal.xml; call once from Application.onCreate. */
    public static void initialize(Context context) {
        String name = "litepal";
        int version = 1;
        final List<Class<?>> models = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    name = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if ("mapping".equals(parser.getName())) {
                    models.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml", e);
        }
        if (helper != null) {
            helper.close();
        }
        // The stub always appends .db, so a dbname that already ends in .db opens name.db.db;
        // LitePal adds the suffix only when it is missing.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> model : models) {
                    db.execSQL(TableMapping.createSql(model));
                }
            }

            // A version bump here changes no existing table; LitePal's upgrade also adds and drops
            // columns of changed models and drops the tables of models no longer listed.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Adds the tables of newly listed models; existing tables keep their rows.
                onCreate(db);
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return helper.getWritableDatabase();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /** First element: where clause with ? marks; the rest: its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the rows of the model's table matching the condition (all rows when none given). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        boolean none = conditions == null || conditions.length == 0;
        return getDatabase().delete(TableMapping.tableName(modelClass), none ? null : conditions[0],
                none ? null : Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** Saves every model in one transaction; nothing is kept when one of them is refused. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T model : models) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}
