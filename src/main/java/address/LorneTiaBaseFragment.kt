package address

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import flow.FragmentModel as FlowViewModel
import lornetia.LorneTiaFragment
import lornetia.LorneTiaViewModel

/**
 * Favourite address screen inside a favourites flow: navigates with the flow's nav controller and
 * reads the flow's model from its activity.
 */
abstract class LorneTiaBaseFragment(viewModelClass: Class<out LorneTiaViewModel>) :
    @Suppress("UNCHECKED_CAST")
    LorneTiaFragment<LorneTiaViewModel>(viewModelClass as Class<LorneTiaViewModel>) {

    abstract val flowViewModel: FlowViewModel

    override fun getRouter(): NavController = findNavController()
}
