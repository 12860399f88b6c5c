/*
 * Keeps favourite films in a local SQLite table where each row holds a vid key and the film
 * serialized as JSON text. Callers add a favourite with a vid and a JSON string, check membership
 * or remove by vid, and read everything back as Film objects parsed with Gson, most recently added
 * first. The file name is prefixed with the app's package name, and each method gets its database
 * handle from the helper when it is called.
 */
package space.onebox.movietv.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import space.onebox.movietv.model.movie.Film;

public class FavoriteDatabase extends SQLiteOpenHelper {
    public FavoriteDatabase(Context context) {
        super(context, context.getApplicationContext().getPackageName() + "_favoriteDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrementing id records insertion order. vid has no unique constraint, so adding
        // the same vid twice stores two rows.
        db.execSQL("CREATE TABLE favorite" +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "vid TEXT," +
                "film TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorite");
    }

    public List<Film> getFavorites() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<Film> films = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM favorite ORDER BY id DESC", null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        String json = cursor.getString(cursor.getColumnIndex("film"));
                        // Each row's film column is parsed into a Film. An empty table yields an
                        // empty list, never null.
                        films.add(new Gson().fromJson(json, Film.class));
                        cursor.moveToNext();
                    }
                }
            }
        }
        return films;
    }

    public boolean isFavorite(String vid) {
        String sql = "SELECT id FROM favorite WHERE vid = ? LIMIT 1";
        final SQLiteDatabase db = this.getReadableDatabase();
        try (final Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(vid)})) {
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    return true;
                }
        }
        return false;
    }

    /**
     * The result of insert is not read, so true means only that the call completed. False comes
     * only from an SQLException thrown here.
     */
    public boolean addFavorite(String vid, String film) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("vid", vid);
            values.put("film", film);
            db.insert("favorite", null, values);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean removeFavorite(String vid) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Removes every row with this vid, so any duplicates from repeated adds are removed
            // together.
            db.execSQL("DELETE FROM favorite WHERE vid = ?", new Object[]{String.valueOf(vid)});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
