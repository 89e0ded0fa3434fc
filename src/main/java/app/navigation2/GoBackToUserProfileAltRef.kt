/*
 * Wraps UserProfileNavigator.goBackToUserProfile as a Function0<Unit>; GoBackToUserProfileRef and
 * its Second, Third and Fourth variants are built the same way.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReference

internal class GoBackToUserProfileAltRef(
    receiver: UserProfileNavigator,
) : FunctionReference(
    0,
    receiver,
    UserProfileNavigator::class.java,
    "goBackToUserProfile",
    "goBackToUserProfile()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as UserProfileNavigator).goBackToUserProfile()
    }
}
