/*
 * Works out whether data collection starts enabled for a given persistence key. A value already
 * stored in the preference file wins. Otherwise the app manifest's meta-data under the same key is
 * used, and with neither the setting starts as true.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.events.Publisher;

public class DataCollectionSettings {

    public final Context context;
    public boolean enabled;
    public final SharedPreferences preferences;
    public final Publisher publisher;

    public DataCollectionSettings(Context context, String persistenceKey, Publisher publisher) {
        // Device-protected storage is used on API 24 and above.
        if (Build.VERSION.SDK_INT >= 24) {
            context = context.createDeviceProtectedStorageContext();
        }
        this.context = context;
        // The file name joins a fixed prefix with persistenceKey, so each key reads its own file.
        this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.publisher = publisher;
        boolean contains = preferences.contains("firebase_data_collection_default_enabled");
        boolean enabledByDefault = true;
        if (contains) {
            enabledByDefault = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package lookup throws NameNotFoundException, the exception is swallowed and
            // the default of true stays.
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        Bundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            enabledByDefault = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        enabled = enabledByDefault;
    }

}
