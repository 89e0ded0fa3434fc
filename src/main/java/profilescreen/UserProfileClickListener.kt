package profilescreen

import android.view.View
import androidx.lifecycle.viewModelScope
import app.net.Resource
import app.userprofile.UserProfileData
import app.userprofile.onLogoutButtonClick
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Clicks of the profile screen; action picks what runs: 0 back, 1 edit e-mail, 2 edit names,
 * 3 logout (tracked, then the confirmation is asked for through the navigation event), 4 the
 * communication language (the view model's fourth callback, which opens the language screen).
 */
class UserProfileClickListener(
    private val fragment: UserProfileFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> viewModel.emailEditCallback()
            2 -> viewModel.nameEditCallback()
            4 -> viewModel.retryCallback()
            else -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onLogoutButtonClick() }
                viewModel.navigationEventLiveData.value = Resource(UserProfileData)
            }
        }
    }
}
