/*
 * Puts a subclass's content view inside a Compose menu screen and turns the MenuViewModel's
 * LiveData streams into dialogs, drawer changes, the account-switch sheet and feedback toasts. A
 * subclass must assign menuViewModel before it calls setContentView, because that override
 * registers the observers, builds the Compose host and calls onEnter. Whether the drawer is open
 * is kept in isMenuOpenLiveData, and the back press reads it to close the drawer before it leaves
 * the screen. Each resume refreshes the menu. A result for request code 444 passes its returned
 * intent to redirectCoroutine on the IO dispatcher.
 */
package com.belronex.passengerapp.presentation.menu

import android.content.Intent
import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import accounts.AccountType
import app.di2.BaseViewModelActivity
import app.di2.ChangeAccountBusinessFeedback
import app.di2.ChangeAccountRegularFeedback
import app.di2.showDialog
import app.di2.DialogEvent2
import app.menu.PassengerAppMenu
import app.menu2.AccountSwitchRequest
import app.menu2.AccountSwitchedEvent
import app.menu2.DrawerOpenAction
import app.menu2.MenuFragment
import app.menu2.MenuPlaceholder
import app.menu2.MenuViewModel
import app.menu2.NoneAction
import app.menu2.redirectCoroutine
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.theme.PassengerAppTheme
import app.util.showFeedbackToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
abstract class MenuBaseActivity<T : TabsViewModel>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass) {

    /**
     * Must be set before setContentView or onResume run, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuViewModel: MenuViewModel

    /**
     * The given view is not installed directly; it becomes the content slot of PassengerAppMenu,
     * and the ComposeView is what the activity actually shows.
     */
    override fun setContentView(view: View?) {

        menuViewModel.tripEvents.observe(
            this,
            onNavigationEvent(this)
        )
        menuViewModel.navigateToMenuLiveData.observe(
            this,
            onDrawerStateChanged(this)
        )
        // The observer named for account-switch requests is attached to errorLiveData, so any
        // non-null error payload opens the switch sheet.
        menuViewModel.errorLiveData.observe(this, onAccountSwitchRequested(this))
        menuViewModel.eventLiveData.observe(this, onAccountTypeChanged(this))

        val composeView = ComposeView(this).apply {
            setContent {
                PassengerAppTheme {
                    PassengerAppMenu(menuViewModel) {
                        // requireNotNull makes a null view throw IllegalArgumentException when the
                        // menu is first composed, not when setContentView is called.
                        AndroidView(
                            factory = { requireNotNull(view) },
                            modifier = Modifier.fillMaxHeight().fillMaxWidth()
                        )
                    }
                }
            }
        }
        super.setContentView(composeView)
        // onEnter is called only after all four observers are registered, so events it emits right
        // away are not missed.
        menuViewModel.onEnter()
    }

    private fun openDrawer() {
        // postValue sets the flag later on the main thread, so a back press handled before that
        // still sees the old value.
        menuViewModel.isMenuOpenLiveData.postValue(true)

    }

    private fun closeDrawer() {
        menuViewModel.closeMenu()
    }

    private fun showAccountSwitch() {
        MenuFragment().show(supportFragmentManager, MenuFragment::class.java.name)
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 444 is handled, whatever the resultCode, and data may be null when it
        // is passed on.
        if (requestCode == 444) {
            // The work runs in the view model's scope, so it lives on after the activity is
            // destroyed and stops only when the view model is cleared.
            menuViewModel.viewModelScope.launch(Dispatchers.IO) {
                redirectCoroutine(menuViewModel, data)
            }
        }
    }

    override fun onBackPressed() {
        // A null value counts as closed, so the press goes to the default back handling.
        if (menuViewModel.isMenuOpenLiveData.value == true) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Each factory captures the activity. All four observers ignore resources whose data is
         * null.
         */
        internal fun onDrawerStateChanged(activity: MenuBaseActivity<*>) =
            Observer<Resource<MenuPlaceholder>> { resource ->
                val data = resource.data
                if (data != null) {
                    // Only these two placeholders change the drawer. Any other value leaves it as
                    // it is.
                    if (data == DrawerOpenAction) {
                        activity.openDrawer()
                    } else if (data == NoneAction) {
                        activity.closeDrawer()
                    }
                }
            }

        internal fun onAccountSwitchRequested(activity: MenuBaseActivity<*>) =
            Observer<Resource<AccountSwitchRequest>> { resource ->
                if (resource.data != null) {
                    activity.showAccountSwitch()
                }
            }

        internal fun onAccountTypeChanged(activity: MenuBaseActivity<*>) =
            Observer<Resource<AccountSwitchedEvent>> { resource ->
                val accountSwitchedEvent = resource.data
                if (accountSwitchedEvent != null) {
                    // PERSONAL shows the regular feedback and both business types show the
                    // business feedback. Any other account type shows nothing.
                    when (accountSwitchedEvent.accountType) {
                        AccountType.PERSONAL -> activity.showFeedbackToast(ChangeAccountRegularFeedback)
                        AccountType.LEGACY_BUSINESS,
                        AccountType.BUSINESS_SOLUTION -> activity.showFeedbackToast(
                            ChangeAccountBusinessFeedback
                        )
                        else -> {}
                    }
                }
            }

        internal fun onNavigationEvent(activity: MenuBaseActivity<*>) =
            Observer<Resource<DialogEvent2>> { resource ->
                val dialogEvent = resource.data
                if (dialogEvent != null) {
                    showDialog(activity, dialogEvent)
                }
            }
    }
}
