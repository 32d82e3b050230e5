/*
 * Keeps viewing history in a SQLite database named BSMOVIES, at version 1, with a single table
 * tbl_history. Each row holds a movie's ids, stream, metadata text fields and a position value.
 * Each read opens the database through getWritableDatabase. getMoviePosition reads one row's
 * stored position, and getAllHistory maps every row to a MovieItem.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.MovieItem;

import java.util.ArrayList;

public class HistoryDatabase extends SQLiteOpenHelper {
    /**
     * Upgrading drops the table and recreates it, so any version bump discards all stored history.
     * This schema string must stay identical to the one in onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tbl_history");
        db.execSQL("CREATE TABLE tbl_history(id INTEGER PRIMARY KEY,movies_id INTEGER,movies_cid INTEGER,movies_stream TEXT,movies_tmdb TEXT,movies_genre TEXT,movies_type TEXT,tmdb_backdrop_path TEXT,tmdb_budget TEXT,tmdb_homepage TEXT,tmdb_original_language TEXT,tmdb_original_title TEXT,tmdb_overview TEXT,tmdb_poster_path TEXT,tmdb_release_date TEXT,tmdb_revenue TEXT,tmdb_runtime TEXT,tmdb_vote_average TEXT,tmdb_vote_count TEXT,tmdb_production_countries TEXT,tmdb_spoken_languages TEXT,movies_position TEXT)");
    }

    public HistoryDatabase(Context context) {
        // The version passed here is 1. Raising it makes existing installs run onUpgrade, which
        // wipes the table.
        super(context, "BSMOVIES", null, 1);
    }

    /**
     * Returns 0 when no row matches. movies_position is a TEXT column read with getInt, so SQLite
     * converts the stored text to a number, and "1500" reads as 1500.
     */
    public int getMoviePosition(int movieId) {
        int position = 0;
        Cursor cursor = null;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT  * FROM tbl_history WHERE movies_id = ");
        sb.append(movieId);
        cursor = getWritableDatabase().rawQuery(sb.toString(), null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // If several rows share the same movies_id, only the first returned row's position is
            // read.
            position = cursor.getInt(cursor.getColumnIndex("movies_position"));
            cursor.close();
        } else if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return position;
    }

    /**
     * Returns an empty list when the table has no rows. Rows come back in SQLite's scan order
     * because there is no ORDER BY. Each MovieItem gets 0 as its final constructor argument
     * instead of the stored movies_position.
     */
    public ArrayList<MovieItem> getAllHistory() {
        ArrayList<MovieItem> history = new ArrayList<>();
        Cursor cursor = getWritableDatabase().rawQuery("SELECT  * FROM tbl_history", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int j = 0;
            // The loop is driven by the row count, not by the result of moveToNext, so with 3 rows
            // j takes the values 0, 1 and 2 and then stops.
            while (j < cursor.getCount()) {
                MovieItem movie = new MovieItem(cursor.getInt(cursor.getColumnIndex("movies_id")), cursor.getInt(cursor.getColumnIndex("movies_cid")), cursor.getString(cursor.getColumnIndex("movies_stream")), cursor.getString(cursor.getColumnIndex("movies_tmdb")), cursor.getString(cursor.getColumnIndex("movies_genre")), cursor.getString(cursor.getColumnIndex("movies_type")), cursor.getString(cursor.getColumnIndex("tmdb_backdrop_path")), cursor.getString(cursor.getColumnIndex("tmdb_budget")), cursor.getString(cursor.getColumnIndex("tmdb_homepage")), cursor.getString(cursor.getColumnIndex("tmdb_original_language")), cursor.getString(cursor.getColumnIndex("tmdb_original_title")), cursor.getString(cursor.getColumnIndex("tmdb_overview")), cursor.getString(cursor.getColumnIndex("tmdb_poster_path")), cursor.getString(cursor.getColumnIndex("tmdb_release_date")), cursor.getString(cursor.getColumnIndex("tmdb_revenue")), cursor.getString(cursor.getColumnIndex("tmdb_runtime")), cursor.getString(cursor.getColumnIndex("tmdb_vote_average")), cursor.getString(cursor.getColumnIndex("tmdb_vote_count")), cursor.getString(cursor.getColumnIndex("tmdb_production_countries")), cursor.getString(cursor.getColumnIndex("tmdb_spoken_languages")), 0);
                history.add(movie);
                cursor.moveToNext();
                j++;
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return history;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is declared INTEGER PRIMARY KEY, which makes it an alias for SQLite's rowid, so an
        // insert that omits id gets a value assigned automatically.
        db.execSQL("CREATE TABLE tbl_history(id INTEGER PRIMARY KEY,movies_id INTEGER,movies_cid INTEGER,movies_stream TEXT,movies_tmdb TEXT,movies_genre TEXT,movies_type TEXT,tmdb_backdrop_path TEXT,tmdb_budget TEXT,tmdb_homepage TEXT,tmdb_original_language TEXT,tmdb_original_title TEXT,tmdb_overview TEXT,tmdb_poster_path TEXT,tmdb_release_date TEXT,tmdb_revenue TEXT,tmdb_runtime TEXT,tmdb_vote_average TEXT,tmdb_vote_count TEXT,tmdb_production_countries TEXT,tmdb_spoken_languages TEXT,movies_position TEXT)");
    }
}
