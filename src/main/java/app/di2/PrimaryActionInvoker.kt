/*
 * Zero-argument function that runs the event's extraAction, doing nothing when it is null.
 */
package app.di2

import kotlin.jvm.internal.Lambda

class PrimaryActionInvoker(val event: DialogEvent2): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        event.extraAction?.invoke()
    }
}
