/*
 * Base BroadcastReceiver that gives subclasses an atomic registered flag, initially false.
 */
package app.receiver

import android.content.BroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

abstract class OneShotReceiver : BroadcastReceiver() {
    protected val registered = AtomicBoolean(false)
}
