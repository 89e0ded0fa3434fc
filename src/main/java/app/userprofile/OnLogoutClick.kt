package app.userprofile

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The logout confirmation's positive action: the session is dropped, then the profile screen's
 * logout callback leaves for the start of the app.
 */
class OnLogoutClick(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.logout()
            withContext(Dispatchers.Main) { viewModel.logoutCallback() }
        }
    }
}
