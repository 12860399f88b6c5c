/*
 * Keeps a viewing history of films in a local SQLite table of up to 100 rows. Each row holds a
 * vid, the film as JSON and a last-seen time in milliseconds. addHistory never adds a second row
 * for a vid that is already present; it only refreshes that row's time, which moves it to the top
 * of getHistory, sorted newest first. A new vid is inserted, and if the count then passes 100, the
 * row with the oldest time is deleted. clearHistory empties the table.
 */
package space.onebox.movietv.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import space.onebox.movietv.model.movie.Film;

public class HistoryDatabase extends SQLiteOpenHelper {
    public HistoryDatabase(Context context) {
        super(context, context.getApplicationContext().getPackageName() + "_historyDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history" +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "date INTEGER," +
                "vid TEXT," +
                "film TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS history");
    }

    private void removeOldest(SQLiteDatabase db) {
        // Deletes exactly one row, the one with the smallest date. When dates tie, which row goes
        // depends on the order SQLite returns them in.
        String sql = "DELETE FROM history WHERE id IN (SELECT id FROM history ORDER BY date ASC LIMIT 1)";
        db.execSQL(sql);
    }

    private void updateDate(SQLiteDatabase db, String vid) {
        // The current time is written into the SQL text, while vid is bound as a parameter. This
        // moves a revisited film to the front of getHistory.
        String sql = "UPDATE history SET date = '" + System.currentTimeMillis() + "' WHERE vid = ?";
        db.execSQL(sql, new Object[]{String.valueOf(vid)});
    }

    public int countEntries(SQLiteDatabase db) {
        try {
            // queryNumEntries returns a long, which is cast to int here. A failed count returns 0,
            // so addHistory then skips the trim.
            return (int) DatabaseUtils.queryNumEntries(db, "history");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public List<Film> getHistory() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<Film> films = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM history ORDER BY date DESC", null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        String json = cursor.getString(cursor.getColumnIndex("film"));
                        films.add(new Gson().fromJson(json, Film.class));
                        cursor.moveToNext();
                    }
                }
            }
        }
        return films;
    }

    public void addHistory(String vid, String film) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            SQLiteDatabase writeDB = this.getWritableDatabase();
            if (!containsVid(db, vid)) {
                ContentValues values = new ContentValues();
                values.put("vid", vid);
                values.put("film", film);
                values.put("date", System.currentTimeMillis());
                db.insert("history", null, values);
                // The count is taken after the insert. A table holding 100 rows briefly reaches
                // 101, then the oldest row is removed and 100 remain.
                if (countEntries(db) > 100) {
                    removeOldest(writeDB);
                }
            } else {
                updateDate(writeDB, vid);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * It is public and takes its handle from the caller, so addHistory can reuse the connection it
     * has already opened.
     */
    public boolean containsVid(SQLiteDatabase db, String vid) {
        String sql = "SELECT id FROM history WHERE vid = ? LIMIT 1";
        try (final Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(vid)})) {
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    return true;
                }
        }
        return false;
    }

    public boolean clearHistory() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from history");
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
