/*
 * Runs the manage-favourites flow the same way as the add flow: onCreate inflates and binds the
 * container layout to the activity's view model, sets it as content and starts the model.
 * injectFragment gives the user settings, edit favourite and EditLorneTiaFragment screens a
 * factory that builds their model from the application component, passing refs built on the parent
 * ManageFavouritesFragment.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.di2.BaseViewModelActivity
import app.binding.FragmentContainerBindingBase as ManageFavouritesFlowBinding
import com.m7ride.passengerapp.R
import app.favourites.nav.ManageFavouritesFlowViewModelFactory
import androidx.fragment.app.Fragment
import app.di2.AppComponent
import app.di2.ViewModelFactory
import app.navigation2.BackFromEditFavouriteScreenRef
import app.navigation2.BackFromEditLorneTiaRef
import app.navigation2.DismissEditLorneTiaRef
import app.navigation2.DismissLorneTiaScreenRef
import app.navigation2.DismissLorneTiaSheetRef
import app.navigation2.GoToEditLorneTiaRef
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.lornetia.EditLorneTiaFragment
import com.belronex.passengerapp.presentation.settings.presentation.usersettings.UserSettingsFragment
import dagger.hilt.android.EntryPointAccessors
import favourites.ManageFavouritesFragment

class ManageFavouritesFlowActivity :
    BaseViewModelActivity<ManageFavouritesFlowViewModelFactory>(ManageFavouritesFlowViewModelFactory::class.java) {

    lateinit var binding: ManageFavouritesFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the layout still when the keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_manage_favourites_flow,
            null,
            false
        )
        // Lets the layout's LiveData bindings follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.model = viewModel
        setContentView(binding.root)
        viewModel.start()
    }

    // The flow's screens get their view models from the application component, with the flow
    // fragment hosting them (their parent) as the navigation.
    override fun injectFragment(fragment: Fragment) {
        val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
        // A fragment whose parent is not the flow fragment, including one hosted directly by the
        // activity, is left without a factory.
        val flow = fragment.parentFragment as? ManageFavouritesFragment ?: return
        // Fragment types not listed here keep whatever factory they already had.
        when (fragment) {
            is UserSettingsFragment -> fragment.viewModelFactory = ViewModelFactory { component.userSettingsViewModel(DismissEditLorneTiaRef(flow)) }
            is EditFavouriteFragment -> fragment.viewModelFactory = ViewModelFactory {
                // Four refs, each wrapping the same flow fragment.
                component.editFavouriteViewModel(BackFromEditFavouriteScreenRef(flow), DismissLorneTiaScreenRef(flow), DismissLorneTiaSheetRef(flow), GoToEditLorneTiaRef(flow))
            }
            is EditLorneTiaFragment -> fragment.viewModelFactory = ViewModelFactory { component.editLorneTiaViewModel(BackFromEditLorneTiaRef(flow)) }
        }
    }
}
