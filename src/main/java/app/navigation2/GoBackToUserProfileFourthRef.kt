/*
 * Binds a UserProfileNavigator into a no-argument callback that calls goBackToUserProfile; the
 * owner, name and descriptor strings must keep naming the method that invoke calls.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReference

internal class GoBackToUserProfileFourthRef(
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
