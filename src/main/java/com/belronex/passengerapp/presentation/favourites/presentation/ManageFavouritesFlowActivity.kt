package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.di2.BaseViewModelActivity
import bindings.ManageFavouritesFlowBinding
import com.m7ride.passengerapp.R
import app.favourites.nav.ManageFavouritesFlowViewModelFactory

class ManageFavouritesFlowActivity :
    BaseViewModelActivity<ManageFavouritesFlowViewModelFactory>(ManageFavouritesFlowViewModelFactory::class.java) {

    lateinit var binding: ManageFavouritesFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window neither resizes nor pans when the soft keyboard shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Inflated detached, with no parent; setContentView attaches it afterwards.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_manage_favourites_flow,
            null,
            false
        )
        // Needed so LiveData bindings in the layout refresh while the activity is alive.
        binding.lifecycleOwner = this
        binding.model = viewModel
        setContentView(binding.root)
        viewModel.start()
    }
}
