/*
 * Launch entry point that runs the base activity setup and then asks LauncherViewModel to start,
 * on every creation.
 */
package com.belronex.passengerapp.presentation.launcher

import android.os.Bundle
import app.di2.BaseViewModelActivity
import launcher.LauncherViewModel

class LauncherActivity : BaseViewModelActivity<LauncherViewModel>(LauncherViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.start()
    }
}
