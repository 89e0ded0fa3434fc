/*
 * Login screen that picks a dark or light login theme, draws LoginScreen with Compose and passes
 * lifecycle events to LoginViewModel. onEnter runs once per creation, refresh on each resume, and
 * results carrying request code 444 go to handleActivityResult. Two LiveData streams, trip events
 * and event state, are observed through LoginObserver, which is told them apart by the integer 0
 * or 1.
 */
package com.belronex.passengerapp.presentation.login.presentation

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.m7ride.passengerapp.R
import kotlinx.coroutines.launch
import login.BaseLoginActivity
import login.LoginObserver
import app.login.LoginViewModel
import app.cardentry.LoginScreen
import kotlinx.coroutines.Dispatchers
import app.theme.PassengerTheme
import app.presentation.common.isNightMode

class LoginActivity : BaseLoginActivity<LoginViewModel>(LoginViewModel::class.java) {
    override fun computeTheme() {
        if (isNightMode()) setTheme(R.style.BaseAppTheme_Login_Dark) else setTheme(R.style.BaseAppTheme_Login_Light)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 444) {
            // Launched in viewModelScope, so the work is cancelled if the view model is cleared;
            // the IO dispatcher keeps it off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.handleActivityResult(data) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this activity's lifecycle, so these observers are removed when it is destroyed.
        viewModel.tripEvents.observe(this, LoginObserver(this, 0))
        viewModel.eventState.observe(this, LoginObserver(this, 1))

        setContentView(
            ComposeView(this).apply {
                setContent {
                    PassengerTheme {
                        LoginScreen(viewModel)
                    }
                }
            }
        )

        viewModel.onEnter()
    }

    override fun onResume() {
        super.onResume()

        viewModel.refresh()
    }
}
