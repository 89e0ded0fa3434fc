/*
 * Contract for storing and reading whether the email onboarding was seen.
 */
package onboarding

import app.result.ActionResult

interface OnboardingStore {
    fun setHasSeenEmailOnboarding(hasSeen: Boolean): ActionResult
    fun hasSeenEmailOnboarding(): OnboardingStatus
}
