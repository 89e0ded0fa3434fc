package profileedit

import androidx.lifecycle.Observer
import app.binding.FragmentUserProfileBindingBase
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.m7ride.passengerapp.R

/**
 * Follows the account type: only a personal account edits its names, so the name row is enabled
 * and shows the edit icon only then.
 */
class UserProfileObserver(
    private val binding: FragmentUserProfileBindingBase,
    @Suppress("unused") private val fragment: UserProfileFragment,
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        binding.nameItem.isEnabled = value
        binding.nameItem.setProfileIconEnd(if (value) R.drawable.ic_edit else null)
    }
}
