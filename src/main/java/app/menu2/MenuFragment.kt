/*
 * Shows the account-switch bottom sheet: it inflates the data-bound layout, binds it to the view
 * model and the view lifecycle, wires the close button and the other-account text, then asks the
 * view model to load the accounts.
 */
package app.menu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.InfoBannerBindingBase
import app.di2.BaseBottomSheetDialog
import app.di2.ViewClickListener
import com.m7ride.passengerapp.R

class MenuFragment : BaseBottomSheetDialog<MenuViewModel>(MenuViewModel::class.java) {

    private companion object {
        private const val defaultPosition = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attach is false because the returned root is added to its parent by the fragment itself.
        return DataBindingUtil.inflate<InfoBannerBindingBase>(
            inflater,
            R.layout.fragment_account_switch_bottom_sheet,
            container,
            false
        ).apply {
            // Ties LiveData observation to the view's lifecycle, so the layout stops updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            model = getViewModel()
            closeButton.setOnClickListener(ViewClickListener(this@MenuFragment))
            // Picking the other account closes the sheet the same way, with that account to switch to.
            secondaryText.setOnClickListener {
                getViewModel().selectedAccount = getViewModel().otherAccountLiveData.value
                closeButton.performClick()
            }
            // Loading starts only after the model and lifecycle owner are set on the binding.
            getViewModel().loadAccounts()
        }.root
    }
}
