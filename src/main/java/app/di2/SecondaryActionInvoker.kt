/*
 * Zero-argument function that runs the event's positiveAction, doing nothing when it is null.
 */
package app.di2

import kotlin.jvm.internal.Lambda

class SecondaryActionInvoker(val event: DialogEvent2): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        event.positiveAction?.invoke()
    }
}
