package core

import app.navigation.NavigationFlow

/**
 * The flows between activities, by class name.
 */
object Flows {
    val login = NavigationFlow("com.belronex.passengerapp.presentation.login.presentation.LoginActivity")
    val onboarding = NavigationFlow("com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity")
    val booking = NavigationFlow("com.belronex.booking.presentation.BookingActivity")
    val history = NavigationFlow("com.belronex.passengerapp.presentation.history.presentation.HistoryActivity")
    val payments = NavigationFlow("com.belronex.passengerapp.presentation.payments.presentation.PaymentMethodsActivity")
    /** A booking's "add a card": the add-card screen alone; the card saved comes back selected. */
    val addPaymentMethod = NavigationFlow("com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity")
    val tips = NavigationFlow("com.belronex.passengerapp.presentation.tips.presentation.TipsActivity")
    val coupons = NavigationFlow("com.belronex.passengerapp.presentation.coupons.presentation.CouponsActivity")
    val favourites = NavigationFlow("com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity")
    val faq = NavigationFlow("com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity")
    val about = NavigationFlow("com.belronex.passengerapp.presentation.about.presentation.AboutActivity")
    val profile = NavigationFlow("com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity")
    /** The settings: the favourites list the menu's favourites entry opens, from which a favourite is managed or added. */
    val settings = NavigationFlow("com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity")
    val addFavourite = NavigationFlow("com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity")

    /** Where FlowLauncher takes its navigation params (a ride to follow): the booking screen. */
    val targetFlow = booking
}
