/*
 * Keeps Snowplow tracker events in a SQLite table named events, storing each event's map as a
 * Java-serialized blob. The database is opened on the tracker executor after construction. Until
 * it is open, add queues payloads in memory, and flushPending later writes them out under the same
 * lock. Stored events are read back oldest first, each with its row id, so the emitter can delete
 * them by id once they are sent.
 */
package events2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.snowplowanalytics.snowplow.tracker.Executor;
import com.snowplowanalytics.snowplow.tracker.emitter.EmitterEvent;
import com.snowplowanalytics.snowplow.tracker.payload.TrackerPayload;
import com.snowplowanalytics.snowplow.tracker.storage.EventStore;
import com.snowplowanalytics.snowplow.tracker.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lr.OpenEventDatabaseRunnable;

public class SqlEventStore implements EventStore {
    public static final int DB_VERSION = 0;

    /**
     * Touched only while holding this object's monitor in add and flushPending.
     */
    public final List<com.snowplowanalytics.snowplow.tracker.payload.Payload> pendingEvents = new ArrayList<>();
    public SQLiteDatabase database;
    public EventDatabaseHelper helper;

    /**
     * The order matters: getEmittableEvents reads index 0 as the row id and index 1 as the data
     * blob.
     */
    public final String[] columns = {"id", "eventData", "dateCreated"};
    /**
     * When the database is closed, insertEvent inserts nothing and returns this value again; it is
     * -1 if no insert has happened yet.
     */
    public long lastEventId = -1;

    public SqlEventStore(Context context) {
        // The constructor returns before the database opens, so isDatabaseOpen reports false at
        // first.
        Executor.execute("SqlEventStore", new OpenEventDatabaseRunnable(this, context));
    }

    public long insertEvent(com.snowplowanalytics.snowplow.tracker.payload.Payload event) {
        if (isDatabaseOpen()) {
            Map eventMap = event.getMap();
            byte[] eventBytes;
            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(os);
                // The whole event map is serialized, so every value in it must be Serializable.
                oos.writeObject(eventMap);
                oos.close();
                os.close();
                eventBytes = os.toByteArray();
            } catch (IOException ioe) {
                // A serialization failure skips the event and inserts no row.
                eventBytes = null;
                ioe.printStackTrace();
                return -1;
            }

            ContentValues values = new ContentValues(2);
            values.put("eventData", eventBytes);
            // SQLiteDatabase.insert returns -1 if the row could not be written.
            lastEventId = database.insert("events", null, values);
        }

        Logger.d("SqlEventStore", "Added event to database: %s", lastEventId);
        return lastEventId;
    }

    public final void flushPending() {
        synchronized (this) {
            // A closed database or an empty queue leaves the pending events untouched.
            if (!isDatabaseOpen() || pendingEvents.size() <= 0) {
                return;
            }
            for (com.snowplowanalytics.snowplow.tracker.payload.Payload event : pendingEvents) {
                insertEvent(event);
            }
            // The queue is cleared only after every pending event has been passed to insertEvent.
            pendingEvents.clear();
        }
    }

    public boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    // The rest of Snowplow's EventStore: events wait in pendingEvents until the database is open.

    @Override
    public void add(com.snowplowanalytics.snowplow.tracker.payload.Payload payload) {
        synchronized (this) {
            if (isDatabaseOpen()) {
                insertEvent(payload);
            } else {
                // Queued events count toward getSize until flushPending writes them.
                pendingEvents.add(payload);
            }
        }
    }

    @Override
    public boolean removeEvent(long id) {
        // The result is true only when exactly one row with that id was deleted.
        return isDatabaseOpen() && database.delete("events", "id=?", new String[]{Long.toString(id)}) == 1;
    }

    @Override
    public boolean removeEvents(List<Long> ids) {
        boolean removed = true;
        for (Long id : ids) {
            // The loop continues past a failed id, so all ids are attempted. For example, ids 1
            // and 99 where 99 is absent give false. An empty list gives true.
            removed &= removeEvent(id);
        }
        return removed;
    }

    @Override
    public boolean removeAllEvents() {
        // Deleting with a null where clause removes every row and returns the count, which is
        // never negative, so the result is true whenever the database is open.
        return isDatabaseOpen() && database.delete("events", null, null) >= 0;
    }

    @Override
    public long getSize() {
        // A closed database reports the number of queued events instead of stored rows.
        return isDatabaseOpen() ? DatabaseUtils.queryNumEntries(database, "events") : pendingEvents.size();
    }

    /**
     * The oldest events first, at most limit of them; a row whose data cannot be read is skipped.
     */
    @Override
    public List<EmitterEvent> getEmittableEvents(int limit) {
        List<EmitterEvent> events = new ArrayList<>();
        if (!isDatabaseOpen()) {
            return events;
        }
        // Sorting by id ascending, together with the limit, gives the oldest rows first. For
        // example, a limit of 10 over 25 rows returns ids 1 to 10.
        try (Cursor cursor = database.query("events", columns, null, null, null, null, "id ASC", Integer.toString(limit))) {
            while (cursor.moveToNext()) {
                byte[] bytes = cursor.getBlob(1);
                // A row without a data blob is skipped and is not counted against anything else.
                if (bytes == null) {
                    continue;
                }
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                    TrackerPayload payload = new TrackerPayload();
                    payload.addMap((Map<String, Object>) in.readObject());
                    // The row id is carried with the payload so that removeEvent can delete this
                    // row after sending.
                    events.add(new EmitterEvent(payload, cursor.getLong(0)));
                } catch (IOException | ClassNotFoundException e) {
                    Logger.e("SqlEventStore", "Unreadable event %s", cursor.getLong(0));
                }
            }
        }
        return events;
    }
}
