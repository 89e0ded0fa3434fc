package app.userprofile

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The logout confirmation's positive button: logs out, then hands over to the logout callback. */
class OnLogoutClick(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.logout()
            launch(Dispatchers.Main) { viewModel.logoutCallback() }
        }
    }
}
