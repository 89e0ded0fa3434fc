/*
 * Backs a menu screen: on entry it publishes an accessibility chip, rebuilds menuItems under a
 * mutex and posts a copy, and loads the user profile to set the toolbar. The add methods each
 * append one MenuItem or none and do no clearing, so they depend on a build that has emptied the
 * list first. Account data from activeAccountUseCase feeds both the header and the account sheet.
 * All results reach the view through MutableLiveData fields, set with value in init and with
 * postValue from coroutines on Dispatchers.Default. Each menu action is constructed with this view
 * model.
 */
package app.menu2

import account.AccountModel
import accounts.AccountType
import account.ProfileModel
import analytics.AnalyticsEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import cell.MenuItem
import com.m7ride.passengerapp.R
import app.presentation.common.TabsViewModel
import androidx.core.content.ContextCompat
import app.presentation.common.getString2
import customer.Customer
import data.DataRepository
import data.getActiveAccount
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import feature.ResultUseCase
import app.ui.cell.IconModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import login.LoginResult
import login.LoginUseCase
import ui.models.ChipModel
import ui.models.ToolbarModel
import preferences.AccountPreferences
import profile.ProfileUseCase
import app.result.DataResult
import session.SessionRepository
import settings.SettingsStore
import store.AccountStore
import analytics.AnalyticsTracker
import app.features.CashOnlyUseCase
import user.UserRepository
import app.util.getViewModelScope

/**
 * navigator is used here only for analytics tracking, and businessChecker only for
 * isBusinessAccount; the three CashOnlyUseCase<Boolean> values gate the account, payment and tip
 * items.
 */
class MenuViewModel(
    application: Application,
    val tokenStore: AccountStore,
    private val userRepository: UserRepository,
    val navigator: AnalyticsTracker,
    private val businessChecker: SessionRepository,
    private val activeAccountUseCase: DataRepository,
    val accountStore: AccountPreferences,
    private val settingsStore: SettingsStore,
    private val profileUseCase: ProfileUseCase,
    private val canAddBusinessAccount: CashOnlyUseCase<Boolean>,
    private val canAddRegularAccount: CashOnlyUseCase<Boolean>,
    private val isPaymentEnabled: CashOnlyUseCase<Boolean>,
    private val promoEnabled: ResultUseCase<Boolean>,
    val loginUseCase: LoginUseCase
) : TabsViewModel(application) {

    /**
     * Returns the same object as navigator under a second name, so tracking through either goes to
     * one tracker.
     */
    val analyticsTracker: AnalyticsTracker get() = navigator

    /**
     * The add methods append without clearing; onEnter clears it under menuBuild before refilling,
     * so repeated loads don't stack duplicate entries.
     */
    val menuItems = mutableListOf<MenuItem>()
    /** Menu builds take turns, so one load at a time clears, fills and publishes menuItems. */
    private val menuBuild = Mutex()
    /**
     * Set by addAccountItems when the active account loads; a later failed lookup leaves the last
     * value in place.
     */
    private var currentAccount: AccountModel? = null

    val headerLiveData = MutableLiveData<SwitchAccountItem>()
    val menuItemsLiveData = MutableLiveData<List<MenuItem>>()

    val errorLiveData = MutableLiveData<Resource<AccountSwitchRequest>>()
    val eventLiveData = MutableLiveData<Resource<AccountSwitchedEvent>>()
    val  isMenuOpenLiveData =  MutableLiveData<Boolean>()
    val toolbarLiveData = MutableLiveData<ToolbarModel>()
    var toolbarTitle = MutableLiveData<String>()
    val accessibilityItemLiveData = MutableLiveData<ChipModel>()
    val navigateToMenuLiveData  = MutableLiveData<Resource<MenuPlaceholder>>()
    /** The same events under the name the menu's click handler posts to. */
    @JvmField val navigationEvent = navigateToMenuLiveData
    /** The account picked in the account switcher; null until one is picked. */
    @JvmField var selectedAccount: AccountModel? = null
    /** The other kind of account, which the account sheet offers to switch to (signing in for it). */
    val otherAccountLiveData = MutableLiveData<AccountModel>()
    /**
     * Runs before any load, so the toolbar has a back arrow that closes the menu even if the
     * profile fetch fails; it uses value rather than postValue, so construction must happen on the
     * main thread.
     */
    init {
        toolbarLiveData.value = ToolbarModel(
            toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left,
                onClick = ::closeMenu)
        )
        toolbarTitle.value = ""
    }

    /**
     * Any result that is not LoginResult.Success posts a generic error dialog event; a success
     * posts nothing.
     */
    fun onLoadResult(result: LoginResult) {
        if (result !is LoginResult.Success) {
            tripEvents.postValue(Resource( GenericDialogErrorEvent()))
        }
    }

    /**
     * Starts up to three independent coroutines on Dispatchers.Default, for the business-customer
     * check, the menu build and the profile fetch; they may finish in any order.
     */
    override fun onEnter() {
        (profileUseCase.getCustomer() as? DataResult.Success)?.let { res ->
            if (res.data is Customer.Business){
                // Runs only for a business customer; any other customer or a failed lookup skips
                // it.
                getViewModelScope().launch(Dispatchers.Default) {
                    checkNavigationParams(res.data)
                }
            }
        }

        // Clicking the chip calls goToMenu, which tracks an event and posts DrawerOpenAction.
        accessibilityItemLiveData.postValue( ChipModel(iconResourceId = R.drawable.ic_menu, contentDescription = getString2(R.string.menu_button_accessibility), onClick = {goToMenu()}, isVisible = true) )
        // The steps run one after another in one coroutine, which fixes the menu order (see
        // initMenuItems).
        getViewModelScope().launch(Dispatchers.Default) {
            // If onEnter is called again before a build finishes, the second build waits here, so
            // clearing never empties a list another build is still filling.
            menuBuild.withLock {
                // Each build starts from an empty list; without this every onEnter would append a
                // second set of items.
                menuItems.clear()
                try {
                    initMenuItems()
                } finally {
                    // Runs on any end, including failure or cancellation, so the list is published
                    // even if a step stops early; a copy, as the next load refills the list.
                    menuItemsLiveData.postValue(menuItems.toList())
                }
            }
        }



        getViewModelScope().launch(Dispatchers.Default) {
            // Both onEnter and refresh pass false for forceRefresh.
            fetchUserProfile(false)
        }
    }
    /**
     * Reloads only the profile and toolbar; the menu items and header are not rebuilt.
     */
    override fun refresh() {
        getViewModelScope().launch(Dispatchers.Default) {
            fetchUserProfile(false)

        }
    }

    /**
     * On failure the toolbar keeps its previous model, for example the init one with only a back
     * arrow; on success it is replaced by the mapped profile. The title is posted as an empty
     * string either way.
     */
    suspend fun fetchUserProfile(forceRefresh: Boolean) {
        val res = userRepository.fetchProfile(forceRefresh)

        if (res !is DataResult.Success) {
            toolbarTitle.postValue("")
        } else {
            toolbarTitle.postValue("")
            toolbarLiveData.postValue(mapToToolbar(res.data))
        }
    }

    /**
     * The account kind comes from businessChecker, not from the profile passed in: a business
     * session shows the account's title, any other shows the customer's full name, each with its
     * own subtitle string, and both keep a back arrow that closes the menu.
     */
    suspend fun mapToToolbar(it: ProfileModel): ToolbarModel {
        val bus = businessChecker.isBusinessAccount()

        return if (bus) {
            ToolbarModel(
                title = it.account.title,
                subtitle = getString2(R.string.menu_screen_button_profile_business),
                toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left,
                    onClick = { closeMenu() }
                )
            )
        } else {
            ToolbarModel(
                title = it.customer.fullName(),
                subtitle = getString2(R.string.menu_screen_button_profile),
                toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left,
                    onClick = { closeMenu() })
            )
        }
    }
    /**
     * Tracking runs in a background coroutine while the navigation event is posted at once, so
     * opening the drawer does not wait for the analytics call.
     */
    fun goToMenu(){
        getViewModelScope().launch(Dispatchers.Default){
            navigator.track(AnalyticsEvent.GO_TO_MENU)
        }
        navigateToMenuLiveData.postValue(Resource(DrawerOpenAction))
    }

    /**
     * Closes the menu first, then opens the profile through accountStore.
     */
    fun onProfileItemSelected() {
        closeMenu()
        accountStore.openProfile()
    }

    fun closeMenu(){
        isMenuOpenLiveData.postValue(false)
    }
    /**
     * With an active account it records it, posts the header and adds a change-account item.
     * Without one it adds at most one item: a business session gated by canAddBusinessAccount gets
     * the add-regular item, any other session gated by canAddRegularAccount gets the add-business
     * item, and a false gate adds nothing.
     */
    internal suspend fun addAccountItems(){
        val result  = activeAccountUseCase.getActiveAccount()
        when (result) {
            is DataResult.Success -> {
                val account = result.data

                this.currentAccount = account

                //modify header
                headerLiveData.postValue(SwitchAccountItem(id = account.id,
                    icon = when (account.type) {
                        // The when is an argument expression and names all three account types, so
                        // it needs no else branch; both business types share one icon.
                        AccountType.PERSONAL -> {
                            ContextCompat.getDrawable(getApplication(), R.drawable.ic_personal_account_outline)
                        }
                        AccountType.LEGACY_BUSINESS, AccountType.BUSINESS_SOLUTION -> {
                            ContextCompat.getDrawable(getApplication(), R.drawable.ic_business_account_outline)
                        }
                    },
                    displayTitle = account.title,
                    displaySubtitle = account.subtitle
                ))


                menuItems.add(
                    MenuItem(
                        IconModel(resourceId = R.drawable.ic_change_account),
                        title = getString2(R.string.menu_screen_button_change_account),
                        action = ChangeAccountReference(this)
                    )
                )
            }
            is DataResult.Failure -> {
                val isBusinessAccount = businessChecker.isBusinessAccount()

                if (isBusinessAccount) {
                    // Only the gate on the branch taken is executed, so each session consults
                    // exactly one of the two checks.
                    val canAdd = canAddBusinessAccount.execute()
                    if (canAdd) {
                        menuItems.add(
                            MenuItem(
                                IconModel(resourceId = R.drawable.ic_menu_account),
                                title = getString2(R.string.menu_screen_button_add_regular_account),
                                action = CreatePersonalAccountReference(this)
                            )
                        )
                    }
                } else {
                    val canAdd = canAddRegularAccount.execute()
                    if (canAdd) {
                        menuItems.add(
                            MenuItem(
                                IconModel(resourceId = R.drawable.ic_menu_account),
                                title = getString2(R.string.menu_screen_button_add_business_account),
                                action = AddBusinessAccountReference(this)
                            )
                        )
                    }
                }
            }
        }

    }
    /** Fills the account sheet: the session's account as the header, and the other kind to switch to. */
    fun loadAccounts() {
        getViewModelScope().launch(Dispatchers.Default) {
            // Ends without posting anything when the active account can't be loaded, so the sheet
            // keeps whatever it showed before.
            val account = (activeAccountUseCase.getActiveAccount() as? DataResult.Success)?.data ?: return@launch
            val personal = account.type == AccountType.PERSONAL
            // A null title falls back to a generic personal or business label; LEGACY_BUSINESS and
            // BUSINESS_SOLUTION both count as not personal and get the business icon and label.
            headerLiveData.postValue(SwitchAccountItem(id = account.id,
                icon = ContextCompat.getDrawable(getApplication(),
                    if (personal) R.drawable.ic_personal_account_outline else R.drawable.ic_business_account_outline),
                displayTitle = account.title ?: getString2(if (personal) R.string.account_switch_personal else R.string.account_switch_business),
                displaySubtitle = account.subtitle))
            // Offers the opposite kind: a personal session gets a LEGACY_BUSINESS model and a
            // business session a PERSONAL one, each with the name of the matching
            // app.account.AccountType constant as its id.
            otherAccountLiveData.postValue(
                if (personal) AccountModel(app.account.AccountType.BUSINESS.name, AccountType.LEGACY_BUSINESS, getString2(R.string.account_switch_business), null)
                else AccountModel(app.account.AccountType.PERSONAL.name, AccountType.PERSONAL, getString2(R.string.account_switch_personal), null))
        }
    }

     internal suspend fun addPromoItem() {
         // A failed lookup counts as false, so the promo item is still added, with isEnabled
         // false, rather than left out.
         val promoCodeEnabled = when (val r = promoEnabled.execute()) {
             is DataResult.Success -> r.data
             is DataResult.Failure -> false
         }
         menuItems.add(
             MenuItem(
                 IconModel(resourceId = R.drawable.ic_menu_promo),
                 title = getString2(R.string.menu_screen_button_promo_codes),
                 action = CouponsMenuAction(this),
                 isEnabled =  promoCodeEnabled
             )
         )
     }

     internal suspend fun addPaymentItem() {
        val isBusinessAccount = businessChecker.isBusinessAccount()
        val isPaymentEnabled = this.isPaymentEnabled.execute()

         // The item is disabled when the session is a business one or isPaymentEnabled returns
         // true; for example a personal session with false gives disable false and isEnabled true.
         val disable = isBusinessAccount || isPaymentEnabled
         menuItems.add(
             MenuItem(
                 icon = IconModel(resourceId = R.drawable.ic_menu_payments),
                 title = getString2(R.string.menu_screen_button_paymentMethods),
                 action = PaymentsMenuAction(this),
                 isEnabled = !disable
             )
         )

     }

     internal suspend fun addTipItem() {
        val isBusinessAccount = businessChecker.isBusinessAccount()
        val isPaymentEnabled = this.isPaymentEnabled.execute()

         // Disabled only for a non-business session where isPaymentEnabled returns true; a
         // business session with true gives disable false, so its tip item stays enabled.
         val disable = !isBusinessAccount && isPaymentEnabled
         menuItems.add(
             MenuItem(
                 icon = IconModel(resourceId = R.drawable.ic_menu_tips),
                 title = getString2(R.string.menu_screen_button_tip),
                 action = TipsMenuAction(this),
                 isEnabled = !disable
             )
         )
     }

}
