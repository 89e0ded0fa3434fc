/*
 * Carries two optional string navigation arguments for the booking authorization screen and
 * rebuilds them from a Bundle. A missing key gives null, which matches the constructor defaults,
 * so an empty Bundle yields an instance with both values null.
 */
package app.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

public data class BookingPaymentAuthorizationFragmentArgs(
  public val authorizationPaymentMethodId: String? = null,
  public val authorizationClientSecret: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
    public fun fromBundle(bundle: Bundle): BookingPaymentAuthorizationFragmentArgs {
      // Sets this class's loader on the Bundle so its contents can be unpacked with classes this
      // module can see.
      bundle.setClassLoader(BookingPaymentAuthorizationFragmentArgs::class.java.classLoader)
      val __paymentMethodId : String?
      if (bundle.containsKey("authorizationPaymentMethodId")) {
        // A key that is present can still give null, either when null was stored under it or when
        // its value is not a String.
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
      // Both values are passed by position, in the same order as the constructor parameters.
      return BookingPaymentAuthorizationFragmentArgs(__paymentMethodId, __clientSecret)
    }
  }
}
