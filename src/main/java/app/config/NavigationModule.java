package app.config;

import android.content.Context;

import app.navigation.FlowNavigator;
import app.navigation3.ActivityFlowNavigator;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class NavigationModule {
    public FlowNavigator provideFlowNavigator(Context context) {
        return new ActivityFlowNavigator(context);
    }
}
