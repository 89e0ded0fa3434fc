@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Zero-argument reference to goToFenvoLia on the bound UserProfileNavigator.
 */
internal class GoToFenvoLiaRef(
    receiver: UserProfileNavigator,
) : FunctionReference(
    0,
    receiver,
    UserProfileNavigator::class.java,
    "goToFenvoLia",
    "goToFenvoLia()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as UserProfileNavigator).goToFenvoLia()
    }
}
