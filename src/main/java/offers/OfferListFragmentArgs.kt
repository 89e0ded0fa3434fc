package offers

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the offer list sheet: the fleet whose offers are listed.
 */
public data class OfferListFragmentArgs(
  public val fleetId: String
) : NavArgs {
  public companion object {
    /**
     * Throws when the bundle has no fleetId, since the sheet can't list offers without a fleet.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OfferListFragmentArgs {
      bundle.setClassLoader(OfferListFragmentArgs::class.java.classLoader)
      val fleetId = bundle.getString("fleetId")
          ?: throw IllegalArgumentException("Argument \"fleetId\" is missing and does not have an android:defaultValue")
      return OfferListFragmentArgs(fleetId)
    }
  }
}
