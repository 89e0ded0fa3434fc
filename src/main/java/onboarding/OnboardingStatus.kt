package onboarding

import app.error.DomainError

/**
 * Whether the email onboarding has been seen, or why that could not be read.
 */
sealed class OnboardingStatus {
    object Seen : OnboardingStatus()
    object NotSeen : OnboardingStatus()
    data class Error(val error: DomainError) : OnboardingStatus()
}
