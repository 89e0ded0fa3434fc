package pairinfo

import android.view.View
import app.net.hideKeyboard
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment

/**
 * One listener type for the two controls of the pairing search screen: type 0 (the toolbar's
 * navigation) leaves the flow, any other type (the search button) hides the keyboard and searches
 * for the reference typed.
 */
class InfoSelectionClickListener(
    private val fragment: PairingInfoSelectionFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.viewModel.onExit()
            else -> {
                view.hideKeyboard()
                fragment.viewModel.search()
            }
        }
    }
}
