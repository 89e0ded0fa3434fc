/*
 * Application entry point that loads date-time zone data, registers contextProvider for activity
 * lifecycle callbacks and starts the injected initializers. The initializers run on a coroutine
 * scope bound to the main thread. All injected fields must already be set when onCreate reaches
 * the registration and the launch.
 */
package com.belronex.passengerapp

import analytics.InitializeAnalyticsUseCase
import com.jakewharton.threetenabp.AndroidThreeTen
import app.di2.InjectedApplication
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lifecycle.ActivityContextProvider
import monitoring.InitializeUseCase
import notifications.InitializeNotificationsUseCase

class PassengerAppApplication : InjectedApplication() {

    @Inject
    lateinit var contextProvider: ActivityContextProvider

    @Inject
    lateinit var initializeCrashReportingUseCase: InitializeUseCase

    @Inject
    lateinit var initializeDatadogUseCase: InitializeUseCase

    @Inject
    lateinit var initializeAnalyticsUseCase: InitializeAnalyticsUseCase

    @Inject
    lateinit var initializeNotificationsUseCase: InitializeNotificationsUseCase

    lateinit var coroutineScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()

        // Loads the time-zone rules that ThreeTen date-time zone lookups need.
        AndroidThreeTen.init(this)

        coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

        registerActivityLifecycleCallbacks(contextProvider)

        // The four initializers run one after another, in this order, inside a single coroutine.
        // If one throws, the later ones do not run.
        coroutineScope.launch {
            initializeCrashReportingUseCase.initialize()
            initializeDatadogUseCase.initialize()
            initializeAnalyticsUseCase.initialize()
            initializeNotificationsUseCase.initialize()
        }
    }
}
