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
import app.presentation.common.TabsViewModel
import app.profile.UserProfileNavigator
import com.belronex.passengerapp.presentation.profile.presentation.fenvolia.FenvoLiaFragment
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.m7ride.passengerapp.R
import dagger.hilt.android.EntryPointAccessors

/**
 * Host of the profile flow (nav_graph_profile): the profile, then its names, e-mail and
 * communication language screens. It hands each screen its view model factory.
 */
class ProfileActivity : BaseViewModelActivity<TabsViewModel>(TabsViewModel::class.java), UserProfileNavigator {

    lateinit var binding: ActivityProfileBinding

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_profile, null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The nav host is added once; after a restore the fragment manager brings it back.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_graph_profile)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    // The flow's own model only carries the tabs; the screens' view models come from injectFragment.
    override fun injectActivity() {
        viewModelFactory = ViewModelFactory { TabsViewModel(application) }
    }

    override fun injectFragment(fragment: Fragment) {
        val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
        when (fragment) {
            is UserProfileFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.userProfileViewModel(::goToUserEmailEntry, ::goToEditNames) { fragment.viewModel().refresh() }
            }
            is EditNamesFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.editNamesViewModel(::goBackToUserProfile)
            }
            is FenvoLiaFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.fenvoLiaViewModel(::goBackToUserProfile)
            }
        }
    }

    override fun goToEditNames() = navController.navigate(R.id.edit_names_fragment)

    override fun goToUserEmailEntry() = navController.navigate(R.id.email_fragment)

    override fun goToFenvoLia() = navController.navigate(R.id.fenvo_lia_fragment)

    override fun goBackToUserProfile() {
        navController.popBackStack(R.id.user_profile_fragment, false)
    }

    override fun dismissProfile() = finish()
}
