package app.booking.ui

import androidx.fragment.app.FragmentManager
import com.belronex.booking.presentation.BookingActivity

/**
 * Registered on the nav host's child fragment manager: whenever its back stack changes, the sheet
 * is set up again for the fragment now on top.
 */
class FragmentLifecycleListener(private val activity: BookingActivity) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        activity.updateBottomSheetForFragment()
    }
}
