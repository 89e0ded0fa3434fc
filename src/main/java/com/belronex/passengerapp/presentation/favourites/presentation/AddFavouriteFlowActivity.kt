/*
 * Runs the add-favourite flow as an activity: onCreate inflates a data-bound container layout,
 * binds it to the activity's view model, shows it and only then starts the model. Screens nested
 * in the flow fragment get their view-model factory from injectFragment, which builds each model
 * from the application component and hands it refs wrapping that flow fragment.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.di2.BaseViewModelActivity as ViewModelActivity
import app.binding.FragmentContainerBindingBase
import com.m7ride.passengerapp.R
import app.favourites.nav.AddFavouriteFlowViewModelFactory
import androidx.fragment.app.Fragment
import app.di2.AppComponent
import app.di2.ViewModelFactory
import app.navigation2.BackFromRendaTixRef
import app.navigation2.DismissFavouriteFlowRef
import app.navigation2.DismissFavouriteScreenRef
import app.navigation2.GoToRendaTixRef
import app.favourites.nav.AddFavouriteRendaTixFragment
import app.favourites.nav.AddLorneTiaFragment
import dagger.hilt.android.EntryPointAccessors
import favourites.AddFavouriteFragment

class AddFavouriteFlowActivity :
    ViewModelActivity<AddFavouriteFlowViewModelFactory>(AddFavouriteFlowViewModelFactory::class.java) {

    lateinit var binding: FragmentContainerBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window neither resizes nor pans when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_add_favourite_flow,
            null,
            false
        )
        // Without a lifecycle owner the layout would not observe the model's LiveData values.
        binding.lifecycleOwner = this
        binding.model = viewModel
        setContentView(binding.root)
        // Started only once the model is bound and the content is set.
        viewModel.start()
    }

    // The flow's screens get their view models from the application component, with the flow
    // fragment hosting them (their parent) as the navigation.
    override fun injectFragment(fragment: Fragment) {
        val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
        // Fragments not placed directly in an AddFavouriteFragment get no factory.
        val flow = fragment.parentFragment as? AddFavouriteFragment ?: return
        when (fragment) {
            is AddLorneTiaFragment -> fragment.viewModelFactory = ViewModelFactory {
                // The component is captured here; the model is built only when the factory lambda
                // runs.
                component.addLorneTiaViewModel(DismissFavouriteFlowRef(flow), GoToRendaTixRef(flow))
            }
            is AddFavouriteRendaTixFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.addFavouriteViewModel(BackFromRendaTixRef(flow), DismissFavouriteScreenRef(flow))
            }
        }
    }
}
