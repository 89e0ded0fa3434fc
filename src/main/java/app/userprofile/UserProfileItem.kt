package app.userprofile

/**
 * The rows of the profile screen; a business account shows its details, a personal one its
 * communication language.
 */
data class UserProfileItem(
    val userName: String? = null,
    val phoneNumber: String? = null,
    val countryCode: String? = null,
    val accountCountry: String? = null,
    val isAccountCountryVisible: Boolean = false,
    val accountDefaultPaymentMethod: String? = null,
    val isDefaultPaymentMethodVisible: Boolean = false,
    val accountSubscriptionPlan: String? = null,
    val isSubscriptionPlanVisible: Boolean = false,
    val isCommunicationEmpty: Boolean = false,
    val communicationTitle: String? = null,
    val isCommunicationSectionVisible: Boolean = false,
    val commLangCheck: Boolean = false,
    val communicationValue: String? = null
)
