/*
 * Opens the SQLite database of stored event payloads and creates its single events table on first
 * use.
 */
package events2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The events database: one table of serialized event payloads.
 */
public class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context) {
        // Database file snowplowEvents.sqlite at version 1.
        super(context, "snowplowEvents.sqlite", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // dateCreated defaults to the time the row is inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT, eventData BLOB, dateCreated TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
