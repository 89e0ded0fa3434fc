package address

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import flow.FragmentModel
import lornetia.LorneTiaFragment
import lornetia.LorneTiaViewModel

/**
 * The base of the edit-favourite flow's address screen: an address picked here becomes the
 * address of the favourite held by the flow's activity-wide model, and the screen moves back in
 * the flow's navigation.
 */
@Suppress("UNCHECKED_CAST")
abstract class LorneTiaBaseFragment(viewModelClass: Class<out LorneTiaViewModel>) :
    LorneTiaFragment<LorneTiaViewModel>(viewModelClass as Class<LorneTiaViewModel>) {

    abstract val flowViewModel: FragmentModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedAddressLiveData.observe(viewLifecycleOwner) { address ->
            val favourite = flowViewModel.favourite.value
            if (address != null && favourite != null) flowViewModel.favourite.value = favourite.copy(address = address)
        }
    }

    override fun getRouter(): NavController = findNavController()
}
