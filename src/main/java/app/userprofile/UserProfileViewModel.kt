/*
 * Loads the user's account and the supported communication languages, then turns them into
 * observable profile, email and account-type state. refresh starts the flow: it selects the
 * progress tab, fetches both sources concurrently on the IO dispatcher, and hands the results to
 * applyUserProfileResult. That method maps the account, posts the email text, runs
 * fetchEmailValidationState, and only then selects the profile or error tab. Every update uses
 * postValue because the work runs off the main thread.
 */
package app.userprofile

import account.UserAccountRepository
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.m7ride.passengerapp.R
import email.EmailValidator
import analytics.events.UserProfileViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import language.CommunicationLanguagesRepository
import logout.LogoutUseCase
import app.presentation.common.TabsViewModel
import app.presentation.common.getString2 as getString
import user.UserProfile
import app.result.DataResult
import session.SessionRepository
import accounts.AccountType
import useraccount.UserAccountData
import app.net.Resource
import app.net.getDisplayLanguageLower
import app.validation6.StringValidator
import java.util.Locale

/**
 * logoutUseCase and analyticsTracker are public so the logout extension functions in this package
 * can reach them.
 */
class UserProfileViewModel(
    application: Application,
    private val userAccountRepository: UserAccountRepository,
    val logoutUseCase: LogoutUseCase,
    val analyticsTracker: AnalyticsTracker,
    private val languageSupportChecker: SessionRepository,
    private val emailValidator: EmailValidator,
    private val supportedLocaleChecker: StringValidator,
    private val communicationLanguagesRepository: CommunicationLanguagesRepository,
    val emailEditCallback: () -> Unit,
    val nameEditCallback: () -> Unit,
    val logoutCallback: () -> Unit,
    val retryCallback: () -> Unit
) :
    TabsViewModel(application) {
    /**
     * Posted as null when the account fetch fails, together with the error tab.
     */
    val userProfileLiveData = MutableLiveData<UserProfileItem?>()
    val emailTextLiveData = MutableLiveData<String?>()
    /**
     * Cleared at the start of each refresh and each validation pass; set only when validation
     * succeeds and the profile has no email.
     */
    val emailHintLiveData = MutableLiveData<String?>()

    /**
     * Drawable resource id for the email status icon; null hides it.
     */
    val emailIconLiveData = MutableLiveData<Int?>()
    val emailAccessibilityLiveData = MutableLiveData<String?>()
    val navigationEventLiveData = MutableLiveData<Resource<UserProfileData>>()
    /**
     * Starts false, so observers see a non-personal account until data arrives.
     */
    val isPersonalAccountLiveData = MutableLiveData<Boolean>().apply { value = false }

    companion object {
        // Tab identifiers
        const val TAB_INDEX_USER_PROFILE = 0
        const val TAB_INDEX_ERROR = 1
        /**
         * Selected at the start of every refresh until the fetches finish.
         */
        const val TAB_INDEX_PROGRESS = 2
    }


    override fun refresh() {
        emailHintLiveData.postValue(null)

        // Tracked in its own coroutine, so the data load does not wait for analytics.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(UserProfileViewedEvent)
        }

        selectTab(TAB_INDEX_PROGRESS)

        viewModelScope.launch(Dispatchers.IO) {
            // Both requests start before either is awaited, so they run concurrently.
            val result1 = viewModelScope.async(Dispatchers.IO) { communicationLanguagesRepository.fetchCommunicationLanguages() }
            val result2 = viewModelScope.async(Dispatchers.IO) { userAccountRepository.fetchUserAccount(true) }

            val supportedUserLanguages = result1.await()

            val supportedUserLocales = mutableListOf<Locale>()

            // Example: Success with [en, de] gives a two-item list; Failure leaves the list empty,
            // so no user locale can match later.
            if (supportedUserLanguages is DataResult.Success<List<Locale>>) {
                supportedUserLocales.addAll(supportedUserLanguages.value)
            } else if (supportedUserLanguages is DataResult.Failure) {
                supportedUserLocales.clear()
            }

            // Awaited only after the locale list is complete, so the mapper receives the final
            // list.
            applyUserProfileResult(result2.await(), supportedUserLocales)
        }
    }

    suspend fun applyUserProfileResult(
        userProfileResult: DataResult<UserAccountData>,
        supportedUserLocales: MutableList<Locale>
    ) {
        // On success, validation state is posted before the tab switch, so the profile tab appears
        // with its email icon already set.
        when (userProfileResult) {
            is DataResult.Success -> {
                val userAccountData = userProfileResult.value

                // post user profile value
                userProfileLiveData.postValue(
                    mapUserProfileToItemViewModel(
                        userAccountData,
                        supportedUserLocales = supportedUserLocales
                    )
                )
                // True only for PERSONAL; any other account type posts false.
                isPersonalAccountLiveData.postValue(userAccountData.businessAccount.type == AccountType.PERSONAL)

                // post email text value
                emailTextLiveData.postValue(
                    if (userAccountData.userProfile.email.isNotEmpty()) {
                        userAccountData.userProfile.email
                    } else {
                        getString(R.string.profile_screen_button_addEmail)
                    }
                )

                // fetch and post email validation value
                fetchEmailValidationState(userAccountData.userProfile)

                // show user profile tab
                selectTab(TAB_INDEX_USER_PROFILE)
            }

            is DataResult.Failure -> {
                // post user profile value
                userProfileLiveData.postValue(null)

                // show error tab
                selectTab(TAB_INDEX_ERROR)
            }
        }
    }

    /**
     * Example: with an email present, Success(true) gives the confirm icon and verified
     * description, Success(false) the warning icon and not-verified description; an empty email
     * gives the invoice-by-email hint and no icon.
     */
    suspend fun fetchEmailValidationState(userProfile: UserProfile) {
        emailHintLiveData.postValue(null)
        // validate() takes no email argument; the profile is used only to check whether an email
        // exists.
        val emailValidatorResult = emailValidator.validate()

        if (emailValidatorResult is DataResult.Success) {
            if (userProfile.email.isEmpty()) {
                // email field is empty
                emailHintLiveData.postValue(getString(R.string.profile_screen_text_invoiceByEmail))
                emailIconLiveData.postValue(null)
            } else { // email field is not empty, use the email validation state
                val isEmailVerified: Boolean = emailValidatorResult.value as Boolean
                if (isEmailVerified) {
                    emailIconLiveData.postValue(R.drawable.ic_confirm)
                    emailAccessibilityLiveData.postValue(getString(R.string.profile_screen_email_verified_value_accessibility))
                } else {
                    emailIconLiveData.postValue(R.drawable.ic_warning)
                    emailAccessibilityLiveData.postValue(getString(R.string.profile_screen_email_not_verified_value_accessibility))
                }
            }
        } else {
            // Any non-success validator result hides the icon.
            emailIconLiveData.postValue(null)
        }
    }

    /**
     * isSupported() chooses the layout: true builds account details (country, default payment
     * method, subscription) with visibility flags; false builds a communication section with email
     * and language.
     */
    suspend fun mapUserProfileToItemViewModel(
        userAccountData: UserAccountData,
        supportedUserLocales: MutableList<Locale>
    ): UserProfileItem {
        return if (languageSupportChecker.isSupported()) {
            val name = userAccountData.userProfile.name
            val phone = userAccountData.userProfile.phone
            val countryCode = userAccountData.userProfile.getCountry()
            val country = userAccountData.businessAccount.country
            // Each visibility flag is true only when its value is non-null and non-empty, so an
            // empty country hides that row.
            val isCountryVisible = !country.isNullOrEmpty()
            val defaultPaymentMethod = userAccountData.businessAccount.defaultPaymentMethod
            val isDefaultPaymentMethodVisible = !defaultPaymentMethod.isNullOrEmpty()
            val subscription = userAccountData.businessAccount.subscription
            val isSubscriptionPlanVisible = subscription.isNullOrEmpty().not()

            UserProfileItem(
                userName = name,
                phoneNumber = phone,
                countryCode = countryCode,
                accountCountry = country,
                isAccountCountryVisible = isCountryVisible,
                accountDefaultPaymentMethod = defaultPaymentMethod,
                isDefaultPaymentMethodVisible = isDefaultPaymentMethodVisible,
                accountSubscriptionPlan = subscription,
                isSubscriptionPlanVisible = isSubscriptionPlanVisible
            )
        } else {
            val name = userAccountData.userProfile.name
            val phone = userAccountData.userProfile.phone
            val countryCode = userAccountData.userProfile.getCountry()
            val communicationTitle = userAccountData.userProfile.email
            // A null locale becomes an empty tag, which supportedLocaleChecker then judges.
            val languageTag = userAccountData.userProfile.locale?.toLanguageTag() ?: ""
            val isValid = supportedLocaleChecker.isValid(languageTag)

            val containsLocale = if (isValid) {
                val userLocale = userAccountData.userProfile.locale
                // A match is an identical language tag or the same language code. Example: user
                // de-CH against supported de-DE matches on "de"; fr-FR against [de-DE, en] does
                // not.
                supportedUserLocales.any { locale ->
                    (locale.toLanguageTag() == userLocale?.toLanguageTag() && userLocale?.toLanguageTag() != null) ||
                            (locale.language == userLocale?.language && userLocale?.language != null)
                }
            } else {
                false
            }

            UserProfileItem(
                userName = name,
                phoneNumber = phone,
                countryCode = countryCode,
                isCommunicationEmpty = true,
                communicationTitle = communicationTitle,
                isCommunicationSectionVisible = true,
                commLangCheck = containsLocale,
                communicationValue = userAccountData.userProfile.locale?.getDisplayLanguageLower()
            )
        }
    }
}
