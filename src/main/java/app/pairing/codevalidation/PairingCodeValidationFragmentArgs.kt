/*
 * Navigation arguments for the code validation fragment. fromBundle rebuilds them from a Bundle
 * and checks that both required keys exist and hold non-null values before it builds the data
 * class.
 */
package app.pairing.codevalidation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import java.io.Serializable

data class PairingCodeValidationFragmentArgs(
  val pairingInfo: DomainPairingInfo,
  val pairingIntentId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PairingCodeValidationFragmentArgs {
      // Set first so that unparcelling the stored DomainPairingInfo can resolve its class through
      // this class loader.
      bundle.classLoader = PairingCodeValidationFragmentArgs::class.java.classLoader
      val __pairingInfo : DomainPairingInfo?
      if (bundle.containsKey("pairingInfo")) {
        // The type check comes before the read, so a type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException instead of being cast.
        if (Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
          __pairingInfo = bundle.get("pairingInfo") as DomainPairingInfo?
        } else {
          throw UnsupportedOperationException(DomainPairingInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pairingInfo == null) {
          throw IllegalArgumentException("Argument \"pairingInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        // pairingInfo is checked before pairingIntentId, so a bundle missing both reports only
        // pairingInfo.
        throw IllegalArgumentException("Required argument \"pairingInfo\" is missing and does not have an android:defaultValue")
      }
      val __pairingIntentId : String?
      if (bundle.containsKey("pairingIntentId")) {
        __pairingIntentId = bundle.getString("pairingIntentId")
        // A key that is present with a null value fails the same way as a missing key, with a
        // different message.
        if (__pairingIntentId == null) {
          throw IllegalArgumentException("Argument \"pairingIntentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pairingIntentId\" is missing and does not have an android:defaultValue")
      }
      return PairingCodeValidationFragmentArgs(__pairingInfo, __pairingIntentId)
    }
  }
}
