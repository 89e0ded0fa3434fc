package events2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lr.e_2;
import lr.g_2;

import tr.d_2;

public class SqlEventStore implements EventStore {
    public static final int DB_VERSION = 0;

    public final List<qr.a_2> pendingEvents = new ArrayList<>();
    public SQLiteDatabase database;
    public EventDatabaseHelper helper;

    public final String[] columns = {"id", "eventData", "dateCreated"};
    public long lastEventId = -1;

    public SqlEventStore(Context context) {
        e_2.b(new g_2(this, context));
    }

    /**
     * If the database is not open, nothing is written and the previous insert's id is logged and
     * returned again. That id is -1 before any insert.
     */
    public long insertEvent(qr.a_2 event) {
        if (isDatabaseOpen()) {
            Map eventMap = event.getMap();
            int utilValue = d_2.a;
            byte[] eventBytes;
            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(os);
                oos.writeObject(eventMap);
                oos.close();
                os.close();
                eventBytes = os.toByteArray();
            } catch (IOException ioe) {
                // A serialization failure still inserts a row, with null eventData, instead of
                // skipping the event.
                eventBytes = null;
                ioe.printStackTrace();
            }

            ContentValues values = new ContentValues(2);
            values.put("eventData", eventBytes);
            // SQLiteDatabase.insert returns -1 on failure, so -1 means either a failed insert or
            // no insert at all.
            lastEventId = database.insert("events", null, values);
        }

        tr.c_2.a("c", "Added event to database: %s", lastEventId);
        return lastEventId;
    }

    public final void flushPending() {
        // Nothing is done while the database is closed. Pending events are written in list order
        // and then cleared together.
        if (!isDatabaseOpen() || pendingEvents.size() <= 0) {
            return;
        }
        synchronized (this) {
            for (qr.a_2 event : pendingEvents) {
                insertEvent(event);
            }
            pendingEvents.clear();
        }
    }

    public boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

}
