/*
 * Declares one injection entry point that takes the application instance.
 */
package app.di2;

import com.belronex.passengerapp.PassengerAppApplication;

public interface AppInjector {
    void injectApplication(PassengerAppApplication passengerAppApplication);
}
