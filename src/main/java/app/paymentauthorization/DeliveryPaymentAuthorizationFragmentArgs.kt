/*
 * Holds the two optional string navigation arguments for the delivery authorization screen and
 * rebuilds them from a Bundle. Each value is read only when its key is present; otherwise it falls
 * back to null, the same as the constructor default.
 */
package app.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DeliveryPaymentAuthorizationFragmentArgs(
  public val authorizationPaymentMethodId: String? = null,
  public val authorizationClientSecret: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
    public fun fromBundle(bundle: Bundle): DeliveryPaymentAuthorizationFragmentArgs {
      // The class loader is set before any value is read, so later lookups unpack with this
      // module's loader.
      bundle.setClassLoader(DeliveryPaymentAuthorizationFragmentArgs::class.java.classLoader)
      val __paymentMethodId : String?
      if (bundle.containsKey("authorizationPaymentMethodId")) {
        // getString returns null here if the stored value is null or is not a String, so a present
        // key does not guarantee a value.
        __paymentMethodId = bundle.getString("authorizationPaymentMethodId")
      } else {
        __paymentMethodId = null
      }
      val __clientSecret : String?
      if (bundle.containsKey("authorizationClientSecret")) {
        __clientSecret = bundle.getString("authorizationClientSecret")
      } else {
        __clientSecret = null
      }
      // Positional arguments follow the declared order: payment method id first, client secret
      // second.
      return DeliveryPaymentAuthorizationFragmentArgs(__paymentMethodId, __clientSecret)
    }
  }
}
