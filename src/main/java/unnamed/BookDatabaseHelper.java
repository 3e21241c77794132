/*
 * Stores bookmarks in a single SQLite table that is created when the database is first opened at
 * version 1. Each row holds a main title, a subtitle and the page id it points to. addMarker
 * inserts a row, renameMarker changes a row's main title by id, and getMarkedPages lists the page
 * id of every row.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The bookmarks database: table Marker(id, Main_title, Sub_title, page_id). */
public final class BookDatabaseHelper extends SQLiteOpenHelper {

    public BookDatabaseHelper(Context context) {
        super(context, "book_markers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Marker (id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT, Sub_title TEXT, page_id TEXT)");
    }

    /**
     * This method has no upgrade steps, so raising the version number leaves the schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long addMarker(String mainTitle, String subTitle, String pageId) {
        ContentValues values = new ContentValues();
        values.put("Main_title", mainTitle);
        values.put("Sub_title", subTitle);
        values.put("page_id", pageId);
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert("Marker", null, values);
    }

    public void renameMarker(String id, String mainTitle) {
        // Bound arguments keep titles that contain quotes from breaking the statement. An id with
        // no matching row changes nothing.
        getWritableDatabase().execSQL("UPDATE Marker SET Main_title = ? WHERE id = ?", new Object[]{mainTitle, id});
    }

    /** The page ids that carry a marker. */
    public ArrayList<String> getMarkedPages() {
        ArrayList<String> pages = new ArrayList<>();
        // try-with-resources closes the cursor. A page appears once per marker, so the result can
        // hold the same page id more than once.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT page_id FROM Marker", null)) {
            while (c.moveToNext()) pages.add(c.getString(0));
        }
        return pages;
    }
}
