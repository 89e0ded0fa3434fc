package app.util

import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Helpers the app's screens share. */
object AppUtils {
    /** Compose's IntSize, for the vendored layout pieces. */
    fun intSize(width: Int, height: Int): IntSize = IntSize(width, height)

    /** The controller of the NavHostFragment with [hostId] in [activity]; null when there is none. */
    @JvmStatic
    fun findNavController(activity: FragmentActivity, hostId: Int): NavController? =
        (activity.supportFragmentManager.findFragmentById(hostId) as? NavHostFragment)?.navController
}
