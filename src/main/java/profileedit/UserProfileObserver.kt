package profileedit

import android.view.View
import androidx.lifecycle.Observer
import app.binding.FragmentUserProfileBinding2
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment

/** Only a personal account has an e-mail row of its own; a business account's row is hidden. */
class UserProfileObserver(
    private val binding: FragmentUserProfileBinding2,
    @Suppress("unused") private val fragment: UserProfileFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        binding.emailItem.visibility = if (value) View.VISIBLE else View.GONE
    }
}
