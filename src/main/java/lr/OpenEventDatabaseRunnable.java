package lr;

import android.content.Context;

import events2.EventDatabaseHelper;
import events2.SqlEventStore;

/**
 * Opens an SqlEventStore's database off the main thread, then writes the events queued meanwhile.
 */
public final class OpenEventDatabaseRunnable implements Runnable {
    private final SqlEventStore store;
    private final Context context;

    public OpenEventDatabaseRunnable(SqlEventStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public void run() {
        store.helper = new EventDatabaseHelper(context);
        store.database = store.helper.getWritableDatabase();
        store.flushPending();
    }
}
