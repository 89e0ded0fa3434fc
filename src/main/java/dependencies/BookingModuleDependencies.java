package dependencies;

import analytics.AnalyticsTracker;
import app.lifecycle.ActivityContextProvider;
import app.navigation.FlowNavigator;
import app.menu2.MenuViewModel;
import eta.EtaUseCase;
import retrofit2.Retrofit;

/**
 * Entry point through which the booking module's component reaches the application component
 * (EntryPointAccessors.fromApplication); the application component implements it.
 */
public interface BookingModuleDependencies {

    MenuViewModel menuViewModel();

    AnalyticsTracker analyticsTracker();

    EtaUseCase etaUseCase();

    /** The app's backend client, sending the stored session's access token. */
    Retrofit retrofit();

    /** The activity on screen, for navigation and permission requests. */
    ActivityContextProvider activityContextProvider();

    /** Starts the app's other flows (activities). */
    FlowNavigator flowNavigator();
}
