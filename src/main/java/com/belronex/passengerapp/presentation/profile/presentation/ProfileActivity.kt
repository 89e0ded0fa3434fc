/*
 * Hosts the profile navigation graph in a NavHostFragment and acts as the navigator that every
 * profile screen's view model calls. injectFragment matches the fragment's type and gives it a
 * factory that builds its view model from the app component with references back to this activity.
 * Fragments of other types, the NavHostFragment among them, are left alone. The go-to methods push
 * a destination, goBackToUserProfile pops back to the profile screen and dismissProfile finishes,
 * each on the main thread.
 */
package com.belronex.passengerapp.presentation.profile.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityProfileBinding
import app.di2.AppComponent
import app.di2.BaseViewModelActivity
import app.di2.ViewModelFactory
import app.navigation2.GoBackToUserProfileAltRef
import app.navigation2.GoBackToUserProfileRef
import app.navigation2.GoBackToUserProfileSecondRef
import app.navigation2.GoBackToUserProfileThirdRef
import app.navigation2.GoToEditNamesRef
import app.navigation2.GoToFenvoLiaRef
import app.navigation2.GoToUserEmailEntryRef
import app.profile.UserProfileNavigator
import com.belronex.passengerapp.presentation.profile.presentation.fenvolia.FenvoLiaFragment
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.m7ride.passengerapp.R
import dagger.hilt.android.EntryPointAccessors
import flow.FragmentModel

/**
 * The profile flow: the profile screen (nav_graph_profile's start), from which the names, e-mail and
 * communication-language screens open and return to it.
 */
class ProfileActivity : BaseViewModelActivity<FragmentModel>(FragmentModel::class.java), UserProfileNavigator {

    lateinit var binding: ActivityProfileBinding

    /**
     * Looked up on every read, so it follows the current NavHostFragment after recreation; it must
     * only be read once setContentView has put one in fragment_container, because the cast has no
     * fallback.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_profile, null, false)
        binding.lifecycleOwner = this
        binding.setModel(viewModel)
        setContentView(binding.root)
        viewModel.start()
    }

    /** Each screen's view model gets this flow's moves as its callbacks. */
    override fun injectFragment(fragment: Fragment) {
        // Fetched on every injection, even for fragments that match no branch.
        val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
        when (fragment) {
            is UserProfileFragment -> fragment.viewModelFactory = ViewModelFactory {
                // The profile screen's three moves: e-mail entry, names and communication
                // language.
                component.userProfileViewModel(GoToUserEmailEntryRef(this), GoToEditNamesRef(this), GoToFenvoLiaRef(this))
            }
            is EditNamesFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.editNamesViewModel(GoBackToUserProfileRef(this))
            }
            is EmailFragment -> fragment.viewModelFactory = ViewModelFactory {
                // Both references lead back to the profile screen.
                component.emailViewModel(GoBackToUserProfileSecondRef(this), GoBackToUserProfileThirdRef(this))
            }
            is FenvoLiaFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.fenvoLiaViewModel(GoBackToUserProfileAltRef(this))
            }
        }
    }

    /**
     * Navigating by destination id puts the screen on top of the profile screen in the back stack.
     */
    override fun goToEditNames() = runOnUiThread { navController.navigate(R.id.edit_names_fragment) }

    override fun goToUserEmailEntry() = runOnUiThread { navController.navigate(R.id.email_fragment) }

    override fun goToFenvoLia() = runOnUiThread { navController.navigate(R.id.fenvo_lia_fragment) }

    /**
     * The false keeps the profile screen and pops only what is above it; if the profile screen is
     * not on the stack, nothing is popped.
     */
    override fun goBackToUserProfile() = runOnUiThread { navController.popBackStack(R.id.user_profile_fragment, false) }

    override fun dismissProfile() = runOnUiThread { finish() }
}
