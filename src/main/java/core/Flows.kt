package core

import app.navigation.NavigationFlow

/**
 * The flows between activities, by class name.
 */
object Flows {
    val login = NavigationFlow("com.belronex.passengerapp.presentation.login.presentation.LoginActivity")
    val onboarding = NavigationFlow("com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity")
    val booking = NavigationFlow("com.belronex.booking.presentation.BookingActivity")

    /** Where FlowLauncher takes its navigation params (a ride to follow): the booking screen. */
    val targetFlow = booking
}
