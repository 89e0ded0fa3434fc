package data;

import android.content.Context;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class DataModule {
    public DataRepository provideDataRepository(Context context) {
        return new DataRepository(context);
    }
}
