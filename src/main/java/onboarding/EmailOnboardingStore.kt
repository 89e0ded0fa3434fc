/*
 * Persists and reads whether the email onboarding has been seen, under a single boolean key in
 * AppPreferences. Writing always reports success. Reading first checks that the key exists and
 * then reads its value, mapping a failure at either step to an Error status.
 */
package onboarding

import app.error.DomainError
import preferences.AppPreferences

import app.result.ActionResult

import app.result.DataResult

class EmailOnboardingStore(private val preferences: AppPreferences) : OnboardingStore {
    override fun setHasSeenEmailOnboarding(hasSeen: Boolean): ActionResult {
        preferences.putBoolean(HAS_SEEN_EMAIL_ONBOARDING, hasSeen)
        return ActionResult.RedirectResultSuccess
    }

    /**
     * A missing key counts as NotSeen, so a fresh install reads NotSeen until
     * setHasSeenEmailOnboarding(true) turns it into Seen; storing false also reads back as
     * NotSeen.
     */
    override fun hasSeenEmailOnboarding(): OnboardingStatus {
        return when (val name = preferences.containsKey(HAS_SEEN_EMAIL_ONBOARDING, null)) {
            is DataResult.Success -> {
                when (name.value) {
                    true -> when (val seen = preferences.getBoolean(HAS_SEEN_EMAIL_ONBOARDING)) {
                        is DataResult.Success -> when (seen.value) {
                            true -> OnboardingStatus.Seen
                            false -> OnboardingStatus.NotSeen
                        }
                        is DataResult.Failure -> OnboardingStatus.Error(DomainError(cause = "Unable to verify if has seen"))
                    }
                    false -> OnboardingStatus.NotSeen
                }
            }
            is DataResult.Failure -> OnboardingStatus.Error(DomainError(cause = "Unable to verify if has seen"))
        }
    }

    companion object {
        private const val HAS_SEEN_EMAIL_ONBOARDING = "HAS_SEEN_EMAIL_ONBOARDING"
    }
}
