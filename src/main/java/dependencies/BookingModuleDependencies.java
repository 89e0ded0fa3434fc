package dependencies;

import analytics.AnalyticsTracker;
import app.menu2.MenuViewModel;
import eta.EtaUseCase;

/**
 * Entry point through which the booking module's component reaches the application component
 * (EntryPointAccessors.fromApplication); the application component implements it.
 */
public interface BookingModuleDependencies {

    MenuViewModel menuViewModel();

    AnalyticsTracker analyticsTracker();

    EtaUseCase etaUseCase();
}
