package messaging

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.EntryPointAccessors
import services.ServiceInjector

/**
 * Base of the app's push service. Like a Hilt service base it injects the service from the
 * application component in onCreate (see AppComponent.inject).
 */
abstract class BaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        EntryPointAccessors.fromApplication(applicationContext, ServiceInjector::class.java).inject(this)
        super.onCreate()
    }
}
